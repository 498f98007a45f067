package com.syvovik.paybutler.utils;

import android.os.SystemClock;

/**
 * Drops a repeat click on the same view within a short time.
 */
public class PreventClicksUtil {
    private static final long INTERVAL = 500;
    private static int lastId;
    private static long lastTime;

    /**
     * @return true when this click repeats the last one on the same id within the interval
     */
    public static boolean check(int id) {
        long now = SystemClock.elapsedRealtime();
        boolean repeat = id == lastId && now - lastTime < INTERVAL;
        lastId = id;
        lastTime = now;
        return repeat;
    }
}
