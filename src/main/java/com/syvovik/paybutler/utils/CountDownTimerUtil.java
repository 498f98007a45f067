package com.syvovik.paybutler.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Counts the code button down in seconds; it can't be pressed until the count ends.
 */
public class CountDownTimerUtil extends CountDownTimer {
    private final TextView view;

    public CountDownTimerUtil(TextView view, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.view = view;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        view.setEnabled(false);
        view.setText(millisUntilFinished / 1000 + "s");
    }

    @Override
    public void onFinish() {
        view.setEnabled(true);
        view.setText("重新获取");
    }
}
