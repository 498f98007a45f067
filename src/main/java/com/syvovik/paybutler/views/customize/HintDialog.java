/*
 * Builds a dialog with no window title from the dialog_hint layout, filling the title, message and
 * two button labels from the arguments. Each button first closes the dialog and then calls the
 * matching listener method.
 */
package com.syvovik.paybutler.views.customize;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.syvovik.paybutler.R;

/**
 * A question with a yes and a no button; a null title is not shown. Either button closes it.
 */
public class HintDialog extends Dialog {

    public HintDialog(Context context, String title, String content, String yes, String no, OnButtonClickListener listener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_hint);
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText(title);
        // Only a null title hides the title line. An empty string leaves it visible but blank.
        tvTitle.setVisibility(title == null ? View.GONE : View.VISIBLE);
        ((TextView) findViewById(R.id.tv_content)).setText(content);
        TextView tvYes = findViewById(R.id.tv_yes);
        tvYes.setText(yes);
        // listener is only used on a click, so a null listener fails at the first click, not when
        // the dialog is built. The dialog is dismissed before the callback, so the callback runs
        // with the dialog already closed.
        tvYes.setOnClickListener(v -> {
            dismiss();
            listener.onYesClick();
        });
        TextView tvNo = findViewById(R.id.tv_no);
        tvNo.setText(no);
        tvNo.setOnClickListener(v -> {
            dismiss();
            listener.onNoClick();
        });
    }

    public interface OnButtonClickListener {
        void onYesClick();

        void onNoClick();
    }
}
