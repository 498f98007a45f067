package com.syvovik.paybutler.model.data.login;

/**
 * The user the server answers on login and registration; isRegister 1 means verified.
 */
public class LoginBean {
    private String id;
    private String telephone;
    private Integer isRegister;

    public String getId() {
        return id;
    }

    public String getTelephone() {
        return telephone;
    }

    public Integer getIsRegister() {
        return isRegister;
    }
}
