package com.syvovik.paybutler.model.data.verify;

/**
 * A station, matched by id against the QR code.
 */
public class SiteBean {
    private int id;
    private String city;
    private String teamName;

    public int getId() {
        return id;
    }

    public String getCity() {
        return city;
    }

    public String getTeamName() {
        return teamName;
    }
}
