/*
 * Drives the main screen: it wires the bottom bar to the three tab handlers, keeps one fragment
 * per tab in MainParam, swaps which fragment is visible and applies a status-bar style per tab.
 * initialize must run first, because switchFragment reads the fragments array that addFragment
 * creates. The apply and mine tabs open only when APPHelper reports the user as logged in and
 * verified. Otherwise a dialog offers to start the login or scan screen, and the tab stays
 * unchanged. The back key needs two presses before the view is asked to finish.
 */
package com.syvovik.paybutler.views.activity.main.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.gyf.immersionbar.ImmersionBar;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.login.LoginActivity;
import com.syvovik.paybutler.views.activity.main.MainActivity;
import com.syvovik.paybutler.views.activity.main.parameter.MainParam;
import com.syvovik.paybutler.views.activity.main.view.IMainView;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.customize.HintDialog;
import com.syvovik.paybutler.views.fragment.apply.main.ApplyFragment;
import com.syvovik.paybutler.views.fragment.home.main.HomeFragment;
import com.syvovik.paybutler.views.fragment.mine.main.MineFragment;

public class MainPresenter extends BasePresenter<IMainView> implements IMain {

    private MainActivity activity;

    private MainParam param;

    public MainPresenter(IMainView iView, MainActivity activity) {
        this.iView = iView;
        this.activity = activity;
        param = new MainParam();
    }

    @Override
    public void initialize() {
        // The bar buttons call back into this presenter, so a tab change from a tap and one from
        // MainActivity take the same path.
        iView.setBottomListener(this::clickHome, this::clickApply, this::clickMine);
        addFragment();
        // currentIndex is already 0 here, so switchFragment(0) runs no transaction. This call only
        // highlights the home button and sets the status bar.
        clickHome();
    }

    @Override
    public void clickHome() {
        iView.hideLoading();
        iView.switchButton(0);
        switchFragment(0);
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.app_white)
                .init();
    }

    @Override
    public void clickApply() {
        iView.hideLoading();
        // Login is checked before verification, so a user who is neither logged in nor verified
        // sees only the login prompt.
        if (!APPHelper.isLogin(activity)) {
            login();
            return;
        }

        if (!APPHelper.isVerify(activity)) {
            verify();
            return;
        }

        // The button and fragment switch only after both checks pass, which keeps the bar
        // highlight in step with the visible fragment.
        iView.switchButton(1);
        switchFragment(1);
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.c_6177ff)
                .init();
    }

    @Override
    public void clickMine() {
        iView.hideLoading();
        if (!APPHelper.isLogin(activity)) {
            login();
            return;
        }

        if (!APPHelper.isVerify(activity)) {
            verify();
            return;
        }

        iView.switchButton(2);
        switchFragment(2);
        ImmersionBar.with(activity)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.c_6177ff)
                .init();
    }

    @Override
    public void addFragment() {
        HomeFragment homeFragment = new HomeFragment();
        ApplyFragment applyFragment = new ApplyFragment();
        MineFragment mineFragment = new MineFragment();
        // The fragments are stored in tab order, so each array index matches the index passed to
        // switchButton.
        param.setFragments(new Fragment[]{homeFragment, applyFragment, mineFragment});

        // Only home is attached now. Apply and mine are added the first time switchFragment
        // selects them, and after that every fragment is toggled with hide and show rather than
        // replaced.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .add(R.id.fragment, homeFragment)
                .show(homeFragment)
                .commit();
    }

    @Override
    public void switchFragment(int index) {
        // Selecting the current tab skips the transaction entirely, so repeated calls add and show
        // nothing.
        if (param.getCurrentIndex() != index) {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
            transaction.hide(param.getFragment(param.getCurrentIndex()));
            // The isAdded check keeps a fragment from being added to the FragmentManager a second
            // time on later visits.
            if (!param.getFragment(index).isAdded()) {
                transaction.add(R.id.fragment, param.getFragment(index));
            }
            transaction.show(param.getFragment(index)).commit();
        }
        param.setCurrentIndex(index);
    }

    @Override
    public void login() {
        // The dialog only navigates to another screen. No tab is switched here, so the bar and
        // fragment stay as they were.
        new HintDialog(activity, "需要先登录哦", "需要登录才能报名领取任务哦", "去登录", "取消", new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                LoginActivity.actionStart(activity);
            }

            @Override
            public void onNoClick() {
            }
        }).show();
    }

    @Override
    public void verify(){
        new HintDialog(activity, "需要提交认证哦", "还未提交认证资料或者个人信息有误", "去完善", "取消", new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                ScanActivity.actionStart(activity);
            }

            @Override
            public void onNoClick() {
            }
        }).show();
    }

    @Override
    public void logoutKeyDown() {
        // Example: exitTime is 0 and a press comes at t=50000 ms. 50000 > 2000, so the toast shows
        // and exitTime becomes 50000. A press at 51500 gives 1500 and finishes the activity; a
        // press at 52500 gives 2500, shows the toast again and restarts the window.
        if ((System.currentTimeMillis() - param.getExitTime()) > 2000) {
            ToastUtil.showMessage("再按一次退出程序");
            param.setExitTime(System.currentTimeMillis());
        } else {
            iView.finishActivity();
        }
    }
}
