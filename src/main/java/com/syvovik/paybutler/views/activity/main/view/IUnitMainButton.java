/*
 * Operations for one bar button: toggling its selection and refreshing its icon, label and label
 * color.
 */
package com.syvovik.paybutler.views.activity.main.view;

public interface IUnitMainButton {

    void changeSelected(boolean isSelected);

    void setIconView();

    void setTextView(String text);

    void setTextColorView();

}
