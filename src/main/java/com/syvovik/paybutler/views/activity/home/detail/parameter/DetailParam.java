/*
 * Holds the state of the task detail screen: the list item being shown and whether its sign-up
 * deadline has not yet passed.
 */
package com.syvovik.paybutler.views.activity.home.detail.parameter;

import com.syvovik.paybutler.model.data.home.HomeListBean;

public class DetailParam {

    private HomeListBean bean;
    private boolean isApply = false;


    public HomeListBean getBean() {
        return bean;
    }

    public void setBean(HomeListBean bean) {
        this.bean = bean;
    }

    public boolean isApply() {
        return isApply;
    }

    public void setApply(boolean apply) {
        isApply = apply;
    }

}
