/*
 * Lets the user fill two image slots, front and back, and then submit them through the button.
 * IdentityPresenter owns the logic. Clicks on either slot ask it to choose an image, and results
 * of activities started from here are forwarded to it through onActivityResult. It pushes updates
 * back through the IIdentityView setters, which reload the images with Glide and enable or disable
 * the submit button. A ScanBean arrives under the "bean" extra.
 */
package com.syvovik.paybutler.views.activity.verify.identity.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.utils.GlideUtil;
import com.syvovik.paybutler.utils.PreventClicksUtil;
import com.syvovik.paybutler.views.activity.verify.identity.main.presenter.IdentityPresenter;
import com.syvovik.paybutler.views.activity.verify.identity.main.view.IIdentityView;

public class IdentityActivity extends BaseActivity<IdentityPresenter> implements IIdentityView {

    public static void actionStart(Context context, ScanBean data) {
        Intent intent = new Intent(context, IdentityActivity.class);
        intent.putExtra("bean", data);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    @Override
    public int contentLayout() {
        return R.layout.activity_verify_identity;
    }

    @Override
    public IdentityPresenter initPresenter() {
        return new IdentityPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is forwarded without filtering by request code, so the presenter must match
        // the codes it used itself.
        super.onActivityResult(requestCode, resultCode, data);
        mPresenter.disposeActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.back, R.id.iv_back, R.id.iv_front, R.id.tv_btn})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true for this id, the click is dropped. This
        // throttle sits on top of the debounce applied by the binding class.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            // iv_back passes true and iv_front passes false, so the flag tells the presenter which
            // slot the chosen image is for.
            case R.id.iv_back:
                mPresenter.chooseImage(true);
                break;
            case R.id.iv_front:
                mPresenter.chooseImage(false);
                break;
            case R.id.tv_btn:
                mPresenter.identifyIDCard();
                break;
        }
    }

    @Override
    public void setTitleView(String value) {
        title.setText(value);
    }

    @Override
    public void setIvFrontView(String url) {
        // Both slot setters use the same shared GlideUtil options, so the two slots look alike.
        Glide.with(this).load(url).apply(GlideUtil.getOptions()).into(ivFront);
    }

    @Override
    public void setIvBackView(String url) {
        Glide.with(this).load(url).apply(GlideUtil.getOptions()).into(ivBack);
    }

    @Override
    public void setIvTopView(boolean isHaveVideo) {
        // Picks one of two header drawables by whether a video is present, then loads it through
        // Glide with the shared options.
        Drawable top = ContextCompat.getDrawable(this,
                isHaveVideo ? R.mipmap.ic_verify_identity_top_3 : R.mipmap.ic_verify_identity_top_2);
        Glide.with(this).load(top).apply(GlideUtil.getOptions()).into(ivTop);
    }

    @Override
    public void setTvBtnView(boolean isEnable) {
        // When enabled, the button uses the first colour of each pair and accepts taps. When
        // disabled, it uses the second pair and turns off both clickable and enabled, so no tap
        // reaches onViewClicked and identifyIDCard cannot be called.
        tvBtn.setBackgroundColor(ContextCompat.getColor(this, isEnable ? R.color.c_6177ff : R.color.c_f7));
        tvBtn.setTextColor(ContextCompat.getColor(this, isEnable ? R.color.app_white : R.color.c_6));
        tvBtn.setClickable(isEnable);
        tvBtn.setEnabled(isEnable);
    }
}
