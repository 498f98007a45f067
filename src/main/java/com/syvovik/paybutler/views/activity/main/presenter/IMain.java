/*
 * Lists the main presenter's actions: setup, creating and switching fragments, tab clicks guarded
 * by login and verification prompts, and the back-key exit rule.
 */
package com.syvovik.paybutler.views.activity.main.presenter;

public interface IMain {

    void initialize();

    void addFragment();

    void switchFragment(int index);

    void clickHome();

    void clickApply();

    void clickMine();

    void logoutKeyDown();

    void verify();
    
    void login();
}
