/*
 * Shows the dialog_loading layout with no window title and with cancelling turned off, so back and
 * outside taps don't close it. It closes only when code dismisses it.
 */
package com.syvovik.paybutler.views.customize;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvovik.paybutler.R;

/**
 * A spinner with an optional message; it can't be cancelled by the user.
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_loading);
        setCancelable(false);
        TextView text = findViewById(R.id.text);
        text.setText(message);
        // TextUtils.isEmpty is true for both null and "", so either one hides the message line.
        text.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
