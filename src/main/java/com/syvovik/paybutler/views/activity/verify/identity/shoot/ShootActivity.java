package com.syvovik.paybutler.views.activity.verify.identity.shoot;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.TextureView;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.app.constant.Action;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.presenter.ShootPresenter;
import com.syvovik.paybutler.views.activity.verify.identity.shoot.view.IShootView;

/**
 * Camera screen for one side of the ID card. It is started for result with
 * RESULT_CODE_SHOOT_PHOTO and shows the outline for that side.
 */
@SuppressWarnings("ALL")
public class ShootActivity extends BaseActivity<ShootPresenter> implements IShootView {

    @BindView(R.id.bg)  // 拍摄
            ConstraintLayout bg;
    @BindView(R.id.view)  // 拍摄
            TextureView view;

    @Override
    protected void onPause() {
        super.onPause();
        // Calls stopCamera whenever the screen goes into the background.
        mPresenter.stopCamera();
    }

    /**
     * Action 开始
     *
     * @param context Context
     * @param isBack  是否是背面
     */
    public static void actionStart(Context context, boolean isBack) {
        Intent intent = new Intent(context, ShootActivity.class);
        // Only the side flag is sent. IdentityPresenter reads the chosen path from the "result"
        // extra of the reply.
        intent.putExtra("isBack", isBack);
        ((Activity) context).startActivityForResult(intent, Action.RESULT_CODE_SHOOT_PHOTO);
    }

    /**
     * 初始化 Presenter
     *
     * @return Presenter
     */
    @Override
    public ShootPresenter initPresenter() {
        return new ShootPresenter(this, this);
    }

    /**
     * 初始化子类界面 实际应用
     */
    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    /**
     * Activity 的 Result
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode  The integer result code returned by the child activity
     *                    through its setResult().
     * @param data        An Intent, which can return result data to the caller
     *                    (various data can be attached to Intent "extras").
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of activities started from this screen are passed to the presenter.
        mPresenter.disposeActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_verify_identity_shoot;  // 根据不同的 Activity 返回不同的布局
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed so it never closes the camera screen. Other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.iv_shoot, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_shoot:
                mPresenter.takePicture();
                break;
            case R.id.iv_image:
                mPresenter.openImage();
                break;
        }
    }

    /**
     * Shows the front or back outline image, matching the side being shot.
     */
    @Override
    public void setBgView(boolean isBack) {
        //获取背景图
        Drawable front = ContextCompat.getDrawable(this, R.mipmap.ic_verify_identity_shoot_bg_front);
        Drawable back = ContextCompat.getDrawable(this, R.mipmap.ic_verify_identity_shoot_bg_back);
        bg.setBackground(isBack ? back : front);
    }

    @Override
    public void setTextureViewListener(TextureView.SurfaceTextureListener mListener) {
        // The presenter's listener gets the surface lifecycle callbacks of the TextureView.
        view.setSurfaceTextureListener(mListener);
    }

    @Override
    public SurfaceTexture getSurfaceTexture() {
        // This is null until the TextureView's surface is available.
        return view.getSurfaceTexture();
    }
}
