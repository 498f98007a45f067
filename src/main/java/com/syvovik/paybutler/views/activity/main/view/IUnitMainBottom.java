/*
 * Lets callers highlight a bottom-bar tab by its index.
 */
package com.syvovik.paybutler.views.activity.main.view;

public interface IUnitMainBottom {
    void switchButton(int index);
}
