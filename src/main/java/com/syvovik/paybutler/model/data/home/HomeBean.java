/*
 * Holds the home screen's answer: three counts, each a boxed Integer that stays null when the
 * value is absent, plus the list of task groups.
 */
package com.syvovik.paybutler.model.data.home;

import java.util.List;

/**
 * Home data: the three counts and the task groups.
 */
public class HomeBean {
    private Integer authenticationChuangKe;
    private Integer authenticationCompany;
    private Integer transactionNumber;
    /**
     * Each group carries its own tasks in its child list.
     */
    private List<HomeListBean> xgjTaskDics;

    public Integer getAuthenticationChuangKe() {
        return authenticationChuangKe;
    }

    public Integer getAuthenticationCompany() {
        return authenticationCompany;
    }

    public Integer getTransactionNumber() {
        return transactionNumber;
    }

    public List<HomeListBean> getXgjTaskDics() {
        return xgjTaskDics;
    }
}
