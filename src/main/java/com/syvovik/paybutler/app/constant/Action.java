/*
 * Request codes for choosing, scanning, recording video and shooting photos, each distinct from
 * the others.
 */
package com.syvovik.paybutler.app.constant;

public class Action {

    public static final int RESULT_CODE_CHOOSE_IMAGE = 1;
    public static final int RESULT_CODE_SCAN_IMAGE = 2;
    public static final int RESULT_CODE_RECORD_VIDEO = 3;
    public static final int RESULT_CODE_SHOOT_PHOTO = 4;

}
