/*
 * Receives a ScanBean through the "bean" extra and lets FinishPresenter build a preview URL from
 * it. It offers two buttons: one closes the screen, the other opens PDFActivity on that URL.
 */
package com.syvovik.paybutler.views.activity.verify.finish;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.views.activity.pdf.PDFActivity;
import com.syvovik.paybutler.views.activity.verify.finish.presenter.FinishPresenter;
import com.syvovik.paybutler.views.activity.verify.finish.view.IFinishView;

public class FinishActivity extends BaseActivity<FinishPresenter> implements IFinishView {

    public static void actionStart(Context context, ScanBean data) {
        Intent intent = new Intent(context, FinishActivity.class);
        // getSerializableExtra in FinishPresenter reads the bean back under this same key, so the
        // two keys must stay in sync.
        intent.putExtra("bean", data);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_verify_finish;
    }

    @Override
    public FinishPresenter initPresenter() {
        return new FinishPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @OnClick({R.id.tv_go, R.id.tv_look})
    public void onViewClicked(View view) {
        // Both buttons share this handler, and the view id decides the action.
        switch (view.getId()) {
            case R.id.tv_go:
                finishActivity();
                break;
            case R.id.tv_look:
                // The URL is built in FinishPresenter.initialize, so this relies on that method
                // having run first.
                PDFActivity.actionStart(this, mPresenter.getUrlPath());
                break;
        }
    }
}
