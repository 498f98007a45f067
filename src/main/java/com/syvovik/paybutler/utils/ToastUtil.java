/*
 * Shows a short toast through the app's context, so no screen is needed; call it on the main
 * thread.
 */
package com.syvovik.paybutler.utils;

import android.widget.Toast;

import com.syvovik.paybutler.app.App;

public class ToastUtil {

    public static void showMessage(String message) {
        Toast.makeText(App.getContext(), message, Toast.LENGTH_SHORT).show();
    }
}
