/*
 * Marks a project document as viewed online or downloaded; isOnline is true only for Online, so
 * Download is the only other outcome.
 */
package com.lorravex.enumclass;

/**
 * @Name: ProjectDocumentType
 * @Description: 项目文档的类型：在线浏览、下载
 */
public enum ProjectDocumentType {
    Online("在线浏览"), Download("下载");

    private String name;

    ProjectDocumentType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return this.equals(ProjectDocumentType.Online);
    }
}
