/*
 * Request body for applying to a task, filled through setters; with no getters, its fields are
 * only read by whatever turns it into the request.
 */
package com.syvovik.paybutler.model.request.apply;

/**
 * Body of the apply request.
 */
public class CreateTaskParam {
    private String fkXgjUserId;
    private String type;
    private String company;
    private String taskDicId;
    private String taskExplain;

    public void setFkXgjUserId(String fkXgjUserId) {
        this.fkXgjUserId = fkXgjUserId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setTaskDicId(String taskDicId) {
        this.taskDicId = taskDicId;
    }

    public void setTaskExplain(String taskExplain) {
        this.taskExplain = taskExplain;
    }
}
