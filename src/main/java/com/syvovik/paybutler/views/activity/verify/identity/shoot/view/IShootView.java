/*
 * Declares what a shoot screen must offer its presenter: registering a TextureView surface
 * listener, handing back the preview SurfaceTexture, and switching the background between front
 * and back side.
 */
package com.syvovik.paybutler.views.activity.verify.identity.shoot.view;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import com.syvovik.paybutler.app.base.view.IBaseView;

public interface IShootView extends IBaseView {
    /**
     * 设置预览监听
     *
     * @param listener 监听器
     */
    void setTextureViewListener(TextureView.SurfaceTextureListener listener);

    /**
     * 获取预览SurfaceTexture。
     *
     * @return 预览SurfaceTexture
     */
    SurfaceTexture getSurfaceTexture();

    /**
     * 设置背景视图
     *
     * @param isBack 是否是背面
     */
    void setBgView(boolean isBack);
}
