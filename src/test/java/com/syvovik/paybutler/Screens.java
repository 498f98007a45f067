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
import com.syvovik.paybutler.utils.PreventClicksUtil;

import org.robolectric.shadows.ShadowDialog;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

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
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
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
     * A tap as a user makes it, a second after the last one, so no repeat-click guard drops it.
     * Each test's clock starts anew, so the guard first forgets the tap of an earlier test.
     */
    public static void click(View view) {
        PreventClicksUtil.check(View.NO_ID);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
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

    /**
     * A call to the stand-in server, as the user's phone or another client would make it.
     */
    public static JsonObject call(String path, RequestBody post) {
        Request.Builder request = new Request.Builder().url(System.getProperty(BackendServer.SETTING) + path);
        if (post != null) {
            request.post(post);
        }
        try (okhttp3.Response response = new OkHttpClient().newCall(request.build()).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The SMS code the server sends to the phone.
     */
    public static String smsCode(String phone) {
        return call("xgj/app/login/verificationCode?phoneNum=" + phone, null).get("data").getAsString();
    }

    /**
     * Registers the phone's owner on the server as the signing screen does; returns the user id.
     */
    public static String register(String phone) {
        String person = "name=" + "张三" + "&idno=11010519491231002X";
        String fileName = call("xgj/verify/getPdfnameAndUrl?" + person + "&address=x&phone=" + phone, null)
                .getAsJsonObject("data").get("fileName").getAsString();
        String result = call("xgj/verify/electronicSign?" + person + "&filename=" + fileName, null).get("data").getAsString();
        RequestBody form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("telephone", phone).addFormDataPart("fileName", fileName).addFormDataPart("result", result)
                .addFormDataPart("file", "id.jpg", RequestBody.create(new byte[]{1, 2, 3}, null)).build();
        return call("xgj/app/user/completeAppPersonMsg", form).getAsJsonObject("data").get("id").getAsString();
    }
}
