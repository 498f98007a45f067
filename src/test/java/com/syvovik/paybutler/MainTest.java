/*
 * Robolectric tests of MainActivity against the local server started by Screens, each opened with
 * the home data loaded. They check that every gated entry asks the user to log in, then to get
 * verified, and that the Mine tab shows the profile, its placeholder entries and a confirmed
 * logout. They also cover the double-back exit, removal of the screen's observer on destroy, and
 * how the loading dialog is shown and hidden.
 */
package com.syvovik.paybutler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.app.observer.CustomObservable;
import com.syvovik.paybutler.views.activity.login.LoginActivity;
import com.syvovik.paybutler.views.activity.main.MainActivity;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.fragment.home.main.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The main screen: the tab gates, the Mine tab and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {
    private MainActivity activity;

    @Before
    public void setUp() {
        Screens.startServer();
        activity = Robolectric.setupActivity(MainActivity.class);
        TextView marker = activity.findViewById(R.id.tv_marker);
        Screens.waitFor(() -> marker.getText().length() > 0);
    }

    private void click(int id) {
        Screens.click(activity.findViewById(id));
    }

    /**
     * This returns the first clickable view whose text tree contains the text, and throws if there
     * is none.
     */
    private View row(String text) {
        for (View view : activity.getWindow().getDecorView().getTouchables()) {
            if (Screens.texts(view).contains(text)) {
                return view;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private void assertAsks(String title, Class<?> next) {
        Dialog dialog = Screens.dialog();
        assertTrue(dialog.isShowing());
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(title));
        // Confirming the dialog must start the expected screen, and the last started intent shows
        // which screen it was.
        Screens.tap(dialog, true);
        assertEquals(next.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void everyGateAsksToLogInThenToVerify() {
        click(R.id.apply);
        assertAsks("需要先登录哦", LoginActivity.class);
        click(R.id.mine);
        assertAsks("需要先登录哦", LoginActivity.class);
        Screens.click(row("同城配送"));
        assertAsks("需要先登录哦", LoginActivity.class);
        click(R.id.iv_res);
        assertAsks("需要先登录哦", LoginActivity.class);

        // Passing false logs the user in without verification, so the same gates now ask for
        // verification.
        Screens.logIn(activity, "U1", "13800000001", false);
        click(R.id.apply);
        assertAsks("需要提交认证哦", ScanActivity.class);
        click(R.id.mine);
        assertAsks("需要提交认证哦", ScanActivity.class);
        Screens.click(row("同城配送"));
        assertAsks("需要提交认证哦", ScanActivity.class);
        // the tabs stayed on Home
        assertTrue(activity.findViewById(R.id.tv_marker).isShown());
    }

    @Test
    public void mineTabShowsTheProfileAndLogsOut() {
        Screens.logIn(activity, "U1", "13800000001", true);
        click(R.id.mine);
        List<String> texts = Screens.texts(activity.getWindow().getDecorView());
        assertTrue(texts.contains("Super Man"));
        // The balance is shown with two decimals and the unit.
        assertTrue(texts.contains("0.00元"));
        assertFalse(activity.findViewById(R.id.tv_marker).isShown());

        int[] entries = {R.id.tv_set, R.id.u_customer_service, R.id.u_task, R.id.u_team};
        String[] messages = {"设置", "暂未开通我的客服", "暂未开通我的任务", "暂未开通我的团队"};
        for (int i = 0; i < entries.length; i++) {
            click(entries[i]);
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
        }

        click(R.id.tv_layout);
        assertTrue(Screens.texts(Screens.dialog().getWindow().getDecorView()).contains("是否退出应用？"));
        // Cancelling only shows a toast and keeps the login, while confirming clears it.
        Screens.tap(Screens.dialog(), false);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertTrue(APPHelper.isLogin(activity));

        click(R.id.tv_layout);
        Screens.tap(Screens.dialog(), true);
        assertFalse(APPHelper.isLogin(activity));
        // After logout the stored phone is an empty string, not null.
        assertEquals("", APPHelper.getPhone(activity));
        // Stored user rows are removed after the dialog closes, so the count is polled until it
        // reaches zero.
        Screens.waitFor(() -> Screens.userRows(activity) == 0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // the rule reads the wall clock, which Robolectric leaves running
        Thread.sleep(2100);
        ShadowToast.reset();
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A second press right after the first, inside the window, closes the screen.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aClosedMainScreenNoLongerListensForOtherScreens() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // A newly built main screen adds one observer, and destroying it must remove exactly that
        // one.
        int listening = CustomObservable.getInstance().countObservers();
        controller.pause().stop().destroy();
        assertEquals(listening - 1, CustomObservable.getInstance().countObservers());
    }

    @Test
    public void hidingTheLoadingAfterTwoShowsLeavesNoneShowing() {
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().getFragments().get(0);
        home.showLoading();
        Dialog first = Screens.dialog();
        // A second show while one dialog is already open must not leave the first dialog on screen
        // once hideLoading is called.
        home.showLoading();
        home.hideLoading();
        assertFalse(first.isShowing());
        assertFalse(Screens.dialog().isShowing());
    }
}
