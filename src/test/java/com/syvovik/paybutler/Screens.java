package com.syvovik.paybutler;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.model.db.RoomDatabase;

import org.robolectric.shadows.ShadowDialog;

/**
 * Test helpers: the stand-in server, waiting on the main looper, and what a screen shows.
 */
public final class Screens {

    public static String startServer() {
        return BackendServer.start();
    }

    /**
     * Runs the main looper until the condition holds; network answers arrive there.
     */
    public static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out");
    }

    /**
     * The texts of the visible text views under the root, in layout order.
     */
    public static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /**
     * Stores a login as LoginPresenter does and waits for the user row.
     */
    public static void logIn(Context context, String userId, String phone, boolean verified) {
        APPHelper.setIsLogin(context, phone);
        APPHelper.setIsVerify(context, verified);
        APPHelper.login(context, userId, phone);
        waitFor(() -> userId.equals(inBackground(() -> APPHelper.getUserId(context))));
    }

    /**
     * Room refuses the main thread, so reads for the tests run on another.
     */
    public static <T> T inBackground(java.util.concurrent.Callable<T> read) {
        try {
            return java.util.concurrent.Executors.newSingleThreadExecutor().submit(read).get();
        } catch (Exception e) {
            return null;
        }
    }

    public static int userRows(Context context) {
        return inBackground(() -> RoomDatabase.getInstance(context).getUserDao().getUsers().size());
    }

    /**
     * The dialog on screen, its texts, and a tap on its yes or no button.
     */
    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static void tap(Dialog dialog, boolean yes) {
        dialog.findViewById(yes ? R.id.tv_yes : R.id.tv_no).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
