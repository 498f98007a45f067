/*
 * Row of the user table: an id the caller sets, the server's user id and the phone number.
 */
package com.syvovik.paybutler.model.db.model;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The logged-in user; APPHelper keeps a single row with id 1.
 */
@Entity(tableName = "user")
public class User {
    @PrimaryKey
    private int id;
    private String userId;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
