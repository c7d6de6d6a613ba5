/*
 * Document holder whose projectDocumentType tells the two kinds apart; pdfFilePath and direction
 * are plain Strings not checked against that type.
 */
package com.lorravex.bean;

import com.lorravex.enumclass.ProjectDocumentType;

/**
 * 项目文档：在线浏览的 PDF 或需下载的文件
 */
public class ProjectDocument {

	private String name;
	/**
	 * Enum field, null until set, so a switch on it must handle null first, or it throws
	 * NullPointerException.
	 */
	private ProjectDocumentType projectDocumentType;
	private String pdfFilePath;
	private String direction;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ProjectDocumentType getProjectDocumentType() {
		return projectDocumentType;
	}

	public void setProjectDocumentType(ProjectDocumentType projectDocumentType) {
		this.projectDocumentType = projectDocumentType;
	}

	public String getPdfFilePath() {
		return pdfFilePath;
	}

	public void setPdfFilePath(String pdfFilePath) {
		this.pdfFilePath = pdfFilePath;
	}

	public String getDirection() {
		return direction;
	}

	public void setDirection(String direction) {
		this.direction = direction;
	}
}
