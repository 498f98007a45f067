/*
 * Draws one filled circle and turns touches into the listener's onStart and onEnd calls. A press
 * sets pressed and repaints the circle in the held colour, and a release or cancel repaints it in
 * the idle colour. While no listener is set, touches are left unhandled for the views behind it.
 */
package com.syvovik.paybutler.views.customize;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The hold-to-record button: pressing it starts, releasing it ends. It shows red while held.
 */
public class CircleProgressView extends View {
    /**
     * Anti-aliasing smooths the circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnClickListener listener;
    private boolean pressed;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A null listener turns the button off.
     */
    public void setOnButtonClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false here refuses the gesture, so its later events don't come back to this
        // view.
        if (listener == null) {
            return false;
        }
        // Returning true for the press is what keeps the same gesture's release arriving here. If
        // the listener is cleared while the button is held, the release hits the check above and
        // onEnd is not called.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            pressed = true;
            invalidate();
            listener.onStart();
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            pressed = false;
            invalidate();
            listener.onEnd();
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Both colours are opaque ARGB values.
        paint.setColor(pressed ? 0xFFB73400 : 0xFFFFFFFF);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    /**
     * Inside this class the name OnClickListener means this nested interface, not
     * View.OnClickListener.
     */
    public interface OnClickListener {
        void onStart();

        void onEnd();
    }
}
