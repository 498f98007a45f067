/*
 * Robolectric tests of LoginActivity against the local server started by Screens. They toggle the
 * agreement row and open its three links, each of which leads to a WebViewActivity that loads the
 * matching page. They then check the get-code button's phone checks and countdown, the order of
 * the login checks, and what a wrong code, an unregistered phone and a registered phone each lead
 * to.
 */
package com.syvovik.paybutler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.views.activity.login.LoginActivity;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.activity.web.WebViewActivity;
import com.syvovik.paybutler.views.activity.web.parameter.WebParam;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private LoginActivity activity;

    @Before
    public void setUp() {
        Screens.startServer();
        activity = Robolectric.setupActivity(LoginActivity.class);
    }

    /**
     * Typing an empty string clears a field, which is how the tests produce the "missing" cases.
     */
    private void type(String phone, String code) {
        ((EditText) activity.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) activity.findViewById(R.id.et_code)).setText(code);
    }

    private void click(int id) {
        Screens.click(activity.findViewById(id));
    }

    private int protocolIcon() {
        // The icon is identified by the resource id its drawable was created from, since the
        // drawable itself can't be compared directly.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_protocol)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agreementRowTogglesItsIconAndOpensItsThreePages() {
        // The first click turns the icon blue and the second turns it grey again, so the row
        // starts unticked.
        click(R.id.cl_protocol);
        assertEquals(R.mipmap.ic_login_check_blue, protocolIcon());
        click(R.id.cl_protocol);
        assertEquals(R.mipmap.ic_login_check_gray, protocolIcon());

        TextView protocol = activity.findViewById(R.id.tv_protocol);
        Spanned text = (Spanned) protocol.getText();
        // getSpans returns the three link spans in text order, so link i is expected to carry
        // titles[i] and to open the page numbered i + 1. For example, the second link opens
        // Clause2.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        String[] titles = {"《薪管家平台须知》", "《隐私权政策》", "《薪管家平台注册协议》"};
        assertEquals(3, links.length);
        for (int i = 0; i < links.length; i++) {
            assertEquals(titles[i], text.subSequence(text.getSpanStart(links[i]), text.getSpanEnd(links[i])).toString());
            links[i].onClick(protocol);
            Intent next = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
            String page = "https://www.terms.example/Clause" + (i + 1) + ".html";
            assertEquals(page, ((WebParam) next.getSerializableExtra("param")).getHtml());
            WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, next).setup().get();
            // This checks that the web screen actually loaded the same address that was passed in
            // the extra.
            assertEquals(page, shadowOf((WebView) web.findViewById(R.id.web)).getLastLoadedUrl());
        }
    }

    @Test
    public void getCodeChecksThePhoneThenCountsDown() {
        click(R.id.tv_code);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        // Ten digits are one short of a valid phone number, so this triggers the "wrong number"
        // toast.
        type("1380000000", "");
        click(R.id.tv_code);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type("13800000002", "");
        click(R.id.tv_code);
        // The toast appears only after the server answers, so the test waits for it.
        Screens.waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        TextView code = activity.findViewById(R.id.tv_code);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // One second into the countdown the label reads from 50s to 59s, and the button stays
        // disabled while it runs.
        assertTrue(code.getText().toString().matches("5\\ds"));
        assertFalse(code.isEnabled());
        // Sixty more seconds take the countdown past its end, leaving the "get again" label and
        // the button enabled.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals("重新获取", code.getText().toString());
        assertTrue(code.isEnabled());
    }

    @Test
    public void loginChecksPhoneThenCodeThenAgreement() {
        // Each row fails on exactly one check, which pins the order: empty phone, short phone,
        // empty code, code not six digits, then the unticked agreement. The agreement is never
        // ticked in this test, so even the last row is refused.
        String[][] cases = {
                {"", "", "请输入手机号"},
                {"138", "123456", "请输入正确的手机号"},
                {"13800000003", "", "请输入验证码"},
                {"13800000003", "123", "请输入六位验证码"},
                {"13800000003", "123456", "请勾选用户协议和隐私政策"}};
        for (String[] c : cases) {
            type(c[0], c[1]);
            click(R.id.login);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        assertFalse(activity.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        String code = Screens.smsCode("13800000004");
        // A different six-digit code is typed, and 111111 is used only when the real code is
        // 000000, so the code is always wrong.
        type("13800000004", code.equals("000000") ? "111111" : "000000");
        click(R.id.cl_protocol);
        click(R.id.login);
        Screens.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertFalse(APPHelper.isLogin(activity));
    }

    @Test
    public void unregisteredPhoneGoesOnToScanning() {
        // The phone was never registered on the server, so login succeeds but the user is stored
        // as unverified and is sent on to scanning.
        type("13800000005", Screens.smsCode("13800000005"));
        click(R.id.cl_protocol);
        click(R.id.login);
        Screens.waitFor(activity::isFinishing);
        assertEquals(ScanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(APPHelper.isLogin(activity));
        assertFalse(APPHelper.isVerify(activity));
    }

    @Test
    public void registeredPhoneIsStoredAsLoggedInAndVerified() {
        String userId = Screens.register("13800000006");
        type("13800000006", Screens.smsCode("13800000006"));
        click(R.id.cl_protocol);
        click(R.id.login);
        Screens.waitFor(activity::isFinishing);
        assertTrue(APPHelper.isLogin(activity));
        assertTrue(APPHelper.isVerify(activity));
        assertEquals("13800000006", APPHelper.getPhone(activity));
        // The user id is read through Screens.inBackground and polled, since it may be stored
        // after the screen has finished.
        Screens.waitFor(() -> userId.equals(Screens.inBackground(() -> APPHelper.getUserId(activity))));
    }
}
