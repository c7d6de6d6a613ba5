/*
 * Types a project step as general, order flow or customer entry; isNormal is true only for Normal,
 * so it is false for both Order and Customer.
 */
package com.lorravex.enumclass;

/**
 * @Name: ProjectStepType
 * @Description: 项目步骤的类型：通用、下单流程、客户录入
 */
public enum ProjectStepType {
    Normal("通用"), Order("下单流程"), Customer("客户录入");

    private String name;

    ProjectStepType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isNormal() {
        return this.equals(ProjectStepType.Normal);
    }
}
