/*
 * Robolectric tests that drive MainActivity against a local server started through Screens. Each
 * test waits for the home counter to fill, and most log in with their own phone number so their
 * server-side tasks don't mix. The tests follow a home row into the task's DetailActivity, apply,
 * land on the Apply tab and open the applied task's own detail screen. They also check that a task
 * past its deadline can't be applied, that the Apply tab and Home reload cleanly when shown again,
 * and how statuses are coloured. The 1200dp height gives the lists room, so the rows the tests
 * look up are laid out as real views.
 */
package com.syvovik.paybutler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.syvovik.paybutler.model.data.apply.ApplyBean;
import com.syvovik.paybutler.views.activity.home.detail.DetailActivity;
import com.syvovik.paybutler.views.activity.main.MainActivity;
import com.syvovik.paybutler.views.fragment.apply.main.ApplyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Home, a task's detail and applying for it, and the Apply tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class HomeApplyTest {
    private MainActivity main;
    /**
     * userId is set by logIn and used by tests that ask the server about this user's tasks.
     */
    private String userId;

    @Before
    public void setUp() {
        Screens.startServer();
        main = Robolectric.setupActivity(MainActivity.class);
        TextView marker = main.findViewById(R.id.tv_marker);
        // The marker stays empty until the home data has arrived, so waiting on it keeps the tests
        // from looking at an unfilled screen.
        Screens.waitFor(() -> marker.getText().length() > 0);
    }

    private void logIn(String phone) {
        userId = Screens.register(phone);
        // The final true logs the user in as already verified. MainTest shows that false makes the
        // gates ask for verification instead.
        Screens.logIn(main, userId, phone, true);
    }

    private List<String> shown() {
        return Screens.texts(main.getWindow().getDecorView());
    }

    private void click(View view) {
        Screens.click(view);
    }

    private View row(String text) {
        // getTouchables lists clickable views in hierarchy order, so the first one whose text tree
        // contains the text wins.
        for (View view : main.getWindow().getDecorView().getTouchables()) {
            if (Screens.texts(view).contains(text)) {
                return view;
            }
        }
        throw new AssertionError("no row " + text);
    }

    private DetailActivity openDetail(String task) {
        click(row(task));
        // Under Robolectric the click only records the start intent, so the detail activity is
        // built from that intent by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(DetailActivity.class, next).setup().get();
    }

    private RecyclerView openApplyTab() {
        click(main.findViewById(R.id.apply));
        // The tab is ready once the home marker is hidden and the loading dialog has closed.
        Screens.waitFor(() -> !main.findViewById(R.id.tv_marker).isShown() && !Screens.dialog().isShowing());
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ApplyFragment) {
                // The fragment's root view is taken to be the RecyclerView itself.
                return (RecyclerView) fragment.getView();
            }
        }
        throw new AssertionError("no Apply tab");
    }

    @Test
    public void homeShowsTheServersCountsAndTaskGroups() {
        JsonObject home = Screens.call("xgj/app/task/getHomeFunctions", null).getAsJsonObject("data");
        // The marker is compared with the server's field, while the enterprise count is checked
        // against the fixed "2".
        assertEquals(home.get("authenticationChuangKe").getAsString(), ((TextView) main.findViewById(R.id.tv_marker)).getText().toString());
        assertEquals("2", ((TextView) main.findViewById(R.id.tv_enterprise)).getText().toString());
        assertEquals(home.get("transactionNumber").getAsString(), ((TextView) main.findViewById(R.id.tv_project)).getText().toString());
        // The list holds group titles, task names and prices together, for example a delivery
        // group whose first task is priced ¥25.
        assertTrue(shown().containsAll(Arrays.asList("配送任务", "同城配送", "¥25", "夜间配送", "¥40", "地推任务", "商场地推", "¥12.5")));
    }

    @Test
    public void applyingStoresTheTaskAndOpensTheApplyTabWhoseRowOpensIt() {
        logIn("13900000001");
        DetailActivity detail = openDetail("同城配送");
        List<String> texts = Screens.texts(detail.getWindow().getDecorView());
        assertTrue(texts.containsAll(Arrays.asList("任务详情", "同城配送", "杭州众包服务有限公司", "25", "在西湖区内完成同城快递配送。", "立即报名")));
        // The pattern allows any day from 30 to 39 and any two-digit hour. For example,
        // "2099-12-31 23:00:00" followed by the deadline wording matches.
        assertTrue(((TextView) detail.findViewById(R.id.tv_hint)).getText().toString().matches("2099-12-3\\d \\d\\d:00:00截至任务报名"));

        click(detail.findViewById(R.id.tv_btn));
        // Applying closes the detail screen, after which the main screen switches to the Apply tab
        // and the new row appears.
        Screens.waitFor(detail::isFinishing);
        Screens.waitFor(() -> shown().contains("企业名：杭州众包服务有限公司"));
        assertFalse(main.findViewById(R.id.tv_marker).isShown());
        assertTrue(shown().containsAll(Arrays.asList("同城配送", "有效期：2099-12-31", "进行中")));

        click(row("企业名：杭州众包服务有限公司"));
        Intent next = shadowOf(main).getNextStartedActivity();
        // The Apply tab row opens a different DetailActivity from the apply package, so the fully
        // qualified class is compared.
        assertEquals(com.syvovik.paybutler.views.activity.apply.detail.DetailActivity.class.getName(), next.getComponent().getClassName());
        List<String> applied = Screens.texts(Robolectric.buildActivity(com.syvovik.paybutler.views.activity.apply.detail.DetailActivity.class, next)
                .setup().get().getWindow().getDecorView());
        assertTrue(applied.containsAll(Arrays.asList("同城配送", "企业名：杭州众包服务有限公司", "进行中", "在西湖区内完成同城快递配送。")));
    }

    @Test
    public void aTaskPastItsDeadlineCanNotBeApplied() {
        logIn("13900000002");
        DetailActivity detail = openDetail("夜间配送");
        TextView button = detail.findViewById(R.id.tv_btn);
        assertEquals("报名已截止", button.getText().toString());
        click(button);
        // Two seconds of fake time let any posted work run before checking that nothing happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(detail.isFinishing());
        // The server has no task for this user, so the click on the closed button sent no request.
        assertEquals(0, Screens.call("xgj/app/task/getXgjTasksByUserId?userId=" + userId, null).getAsJsonArray("data").size());
    }

    @Test
    public void applyTabRefreshesWhenItShowsAgain() {
        logIn("13900000003");
        openApplyTab();
        assertFalse(shown().contains("商场地推"));
        // The task is created directly on the server while the Apply tab is showing. Only a reload
        // on the next visit can make it appear.
        Screens.call("xgj/app/task/createXgjTask", RequestBody.create("{\"fkXgjUserId\":\"" + userId
                + "\",\"type\":\"商场地推\",\"company\":\"上海灵活用工科技有限公司\",\"taskDicId\":\"T201\"}", MediaType.get("application/json")));
        click(main.findViewById(R.id.home));
        click(main.findViewById(R.id.apply));
        Screens.waitFor(() -> shown().contains("商场地推"));
    }

    /**
     * Showing Home again must not add a second divider to a group's inner list.
     */
    @Test
    public void aGroupsChildListKeepsOneDividerWhenHomeShowsAgain() {
        logIn("13900000005");
        openApplyTab();
        click(main.findViewById(R.id.home));
        Screens.waitFor(() -> main.findViewById(R.id.tv_marker).isShown() && !Screens.dialog().isShowing());
        // Home is the first fragment, and each group row holds its own inner RecyclerView with the
        // same id.
        RecyclerView groups = main.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler);
        RecyclerView children = groups.getChildAt(0).findViewById(R.id.recycler);
        assertEquals(1, children.getItemDecorationCount());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void statusShowsItsWordInItsColour() {
        logIn("13900000004");
        RecyclerView recycler = openApplyTab();
        Gson gson = new Gson();
        ((BaseQuickAdapter<ApplyBean, ?>) recycler.getAdapter()).setNewInstance(Arrays.asList(
                gson.fromJson("{\"type\":\"a\",\"status\":\"进行中\"}", ApplyBean.class),
                gson.fromJson("{\"type\":\"b\"}", ApplyBean.class),
                gson.fromJson("{\"type\":\"c\",\"status\":\"已完成\"}", ApplyBean.class)));
        // Idling the main looper lets the RecyclerView lay out the new rows before getChildAt
        // reads them.
        shadowOf(Looper.getMainLooper()).idle();
        // The task with no status is shown with the same word and green as the running one, while
        // the finished one uses c_b.
        String[] words = {"进行中", "进行中", "已完成"};
        int[] colours = {R.color.c_50be64, R.color.c_50be64, R.color.c_b};
        for (int i = 0; i < 3; i++) {
            TextView states = recycler.getChildAt(i).findViewById(R.id.tv_states);
            assertEquals(words[i], states.getText().toString());
            assertEquals(ContextCompat.getColor(main, colours[i]), states.getCurrentTextColor());
        }
    }
}
