/*
 * Holds the file name used for the app database.
 */
package com.syvovik.paybutler.app.constant;

public class Constant {

    public static final String DB_NAME = "PayButler.db";

}
