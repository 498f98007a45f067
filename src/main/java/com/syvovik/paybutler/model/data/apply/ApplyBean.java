package com.syvovik.paybutler.model.data.apply;

import java.io.Serializable;

/**
 * A task that the user applied for; status is 进行中 or 已完成.
 */
public class ApplyBean implements Serializable {
    private String type;
    private String company;
    private String deadline;
    private String status;
    private String taskExplain;

    public String getType() {
        return type;
    }

    public String getCompany() {
        return company;
    }

    public String getDeadline() {
        return deadline;
    }

    public String getStatus() {
        return status;
    }

    public String getTaskExplain() {
        return taskExplain;
    }
}
