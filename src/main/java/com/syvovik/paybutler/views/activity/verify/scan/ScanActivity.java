/*
 * Screen that lets the user pick a QR image from the album or open the camera scanner, then hands
 * every result to its presenter. Clicks reach onViewClicked through the ButterKnife binding for
 * the back, choose and scan views. Album and scanner replies come back through onActivityResult
 * and go straight to ScanPresenter.disposeActivityResult, which decodes the text, opens the next
 * screen and closes this one.
 */
package com.syvovik.paybutler.views.activity.verify.scan;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.quote.zxing.app.CaptureActivity;
import com.syvovik.paybutler.views.activity.verify.scan.presenter.ScanPresenter;
import com.syvovik.paybutler.views.activity.verify.scan.view.IScanView;

public class ScanActivity extends BaseActivity<ScanPresenter> implements IScanView {
    @BindView(R.id.title)
    TextView title;

    /**
     * startActivity
     *
     * @param context 上下文
     */
    public static void actionStart(Context context) {
        // No extras are added; the screen needs no input and sets its own title once the presenter
        // initializes.
        Intent intent = new Intent(context, ScanActivity.class);
        context.startActivity(intent);
    }

    @Override
    public ScanPresenter initPresenter() {
        return new ScanPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every request code and result is passed on unfiltered; the presenter decides which ones
        // it handles and ignores the rest.
        mPresenter.disposeActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back, R.id.u_choose, R.id.u_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.u_choose:
                mPresenter.chooseImage();
                break;
            case R.id.u_scan:
                CaptureActivity.actionStart(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void setTitleView(String title) {
        this.title.setText(title);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_verify_scan;
    }
}
