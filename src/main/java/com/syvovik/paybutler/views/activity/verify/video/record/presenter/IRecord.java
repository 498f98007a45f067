/*
 * Recording presenter lifecycle: set up, start and end a recording, return its file, release
 * resources.
 */
package com.syvovik.paybutler.views.activity.verify.video.record.presenter;

public interface IRecord {

    void initialize();

    void startRecord();

    void endRecord();

    void setResult();

    void destroy();
}
