/*
 * Holds the customer service phone number the presenter dials; it stays null until
 * setCustomerServicePhone is called.
 */
package com.syvovik.paybutler.views.fragment.mine.main.paramter;

public class MineParam {

    private String customerServicePhone;

    public String getCustomerServicePhone() {
        return customerServicePhone;
    }
    public void setCustomerServicePhone(String customerServicePhone) {
        this.customerServicePhone = customerServicePhone;
    }
}
