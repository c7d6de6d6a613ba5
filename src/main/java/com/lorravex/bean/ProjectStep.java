/*
 * Holds one step's identity, type and confirmation state, with no logic beyond accessors.
 */
package com.lorravex.bean;

import com.lorravex.enumclass.ProjectStepType;

/**
 * 项目流程中的一步
 */
public class ProjectStep {

	private String id;
	private String name;
	private ProjectStepType projectStepType;
	/**
	 * Primitive, so a step reads as unconfirmed until setIsConfirmed(true); the getter is spelled
	 * isIsConfirmed, as in GetProjectStepInfo.
	 */
	private boolean isConfirmed;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public ProjectStepType getProjectStepType() {
		return projectStepType;
	}

	public void setProjectStepType(ProjectStepType projectStepType) {
		this.projectStepType = projectStepType;
	}

	public boolean isIsConfirmed() {
		return isConfirmed;
	}

	public void setIsConfirmed(boolean isConfirmed) {
		this.isConfirmed = isConfirmed;
	}
}
