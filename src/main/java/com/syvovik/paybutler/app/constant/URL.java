/*
 * Server base address, overridable by the paybutler.server system property, and three clause pages
 * built from it.
 */
package com.syvovik.paybutler.app.constant;

public final class URL {
    /**
     * Retrofit's baseUrl needs a trailing slash, so an override must end in one too.
     */
    public static final String BASE_SERVER = System.getProperty("paybutler.server", "https://www.payservice.example/");

    public static final String CLAUSE1 = BASE_SERVER + "Clause1.html";
    public static final String CLAUSE2 = BASE_SERVER + "Clause2.html";
    public static final String CLAUSE3 = BASE_SERVER + "Clause3.html";
}
