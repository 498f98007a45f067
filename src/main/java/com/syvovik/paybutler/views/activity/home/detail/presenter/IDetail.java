/*
 * Actions of the task detail presenter: setup, the button press, and task creation.
 */
package com.syvovik.paybutler.views.activity.home.detail.presenter;

public interface IDetail {


    void initialize();

    void clickButton();

    void createTask();

}
