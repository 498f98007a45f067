/*
 * Hosts the three-tab main screen and hands setup, tab clicks and back-key handling to a
 * MainPresenter, which sees the bottom bar through IMainView. The presenter is built with this
 * activity as both its view and its host, and initialize only forwards to it so that it can wire
 * the bar listeners and fragments. While the activity is registered with CustomObservable, a
 * GO_APPLY_PAGE message asks the presenter for the apply tab, and that request still runs the
 * tab's login and verification checks. Registration happens in onResume and removal in onDestroy.
 */
package com.syvovik.paybutler.views.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.KeyEvent;

import butterknife.BindView;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BasePermissionActivity;
import com.syvovik.paybutler.app.constant.ObserverType;
import com.syvovik.paybutler.app.observer.CustomObservable;
import com.syvovik.paybutler.views.activity.main.presenter.MainPresenter;
import com.syvovik.paybutler.views.activity.main.view.IMainView;
import com.syvovik.paybutler.views.activity.main.view.UnitMainBottomView;

import java.util.Observable;
import java.util.Observer;

public class MainActivity extends BasePermissionActivity<MainPresenter> implements IMainView, Observer {

    @BindView(R.id.bottom)
    UnitMainBottomView bottom;

    @Override
    public int contentLayout() {
        return R.layout.activity_main;
    }

    @Override
    public MainPresenter initPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed, so the default handling never closes the activity. The
        // presenter's double-press rule decides instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mPresenter.logoutKeyDown();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts this screen from any context, with no extras.
     */
    public static void actionStart(Context context){
        Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void setBottomListener(UnitMainBottomView.OnBtnClickListener homeListener, UnitMainBottomView.OnBtnClickListener applyListener, UnitMainBottomView.OnBtnClickListener mineListener) {
        bottom.setOnBtnClickListener(homeListener, applyListener, mineListener);
    }

    @Override
    public void switchButton(int index) {
        bottom.switchButton(index);
    }

    /**
     * Public entry point for requesting the apply tab. It goes through the same presenter checks
     * as a bottom-bar tap.
     */
    public void clickApply(){
        mPresenter.clickApply();
    }


    @Override
    public void update(Observable o, Object arg) {
        // Only the GO_APPLY_PAGE message triggers a tab switch; other notifications are ignored.
        if (arg instanceof String) {
            if (ObserverType.GO_APPLY_PAGE.equals(arg)) {
                // 延迟后再切换到报名页
                new Handler().postDelayed(() -> mPresenter.clickApply(),100);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so repeated registrations depend on how CustomObservable
        // treats an observer it already holds.
        CustomObservable.getInstance().addObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removed only here, since other screens notify while this one is paused.
        CustomObservable.getInstance().deleteObserver(this);
    }
}
