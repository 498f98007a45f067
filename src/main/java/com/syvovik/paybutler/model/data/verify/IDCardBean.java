package com.syvovik.paybutler.model.data.verify;

/**
 * Fields read from the front of an ID card; birth starts with the year.
 */
public class IDCardBean {
    private String name;
    private String num;
    private String sex;
    private String birth;
    private String address;

    public String getName() {
        return name;
    }

    public String getNum() {
        return num;
    }

    public String getSex() {
        return sex;
    }

    public String getBirth() {
        return birth;
    }

    public String getAddress() {
        return address;
    }
}
