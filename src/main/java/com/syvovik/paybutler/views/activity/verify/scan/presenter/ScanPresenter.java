/*
 * Drives the QR flow for ScanActivity: it sets the title, opens a one-photo album, and turns
 * either an album photo or a scanner reply into a decoded string. That string goes through
 * processData, which reads query-style key=value pairs into a ScanBean, starts IdentityActivity
 * with it and closes the scan screen. The activity must forward onActivityResult here for any of
 * this to complete.
 */
package com.syvovik.paybutler.views.activity.verify.scan.presenter;

import android.app.Activity;
import android.content.Intent;

import com.google.zxing.Result;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.constant.Action;
import com.syvovik.paybutler.model.data.verify.ScanBean;
import com.syvovik.paybutler.quote.glide.GlideEngine;
import com.syvovik.paybutler.utils.ImageUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.verify.identity.main.IdentityActivity;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.activity.verify.scan.parameter.ScanParam;
import com.syvovik.paybutler.views.activity.verify.scan.view.IScanView;

import java.util.ArrayList;

/**
 * 功能描述: ScanPresenter
 *
 */
public class ScanPresenter extends BasePresenter<IScanView> implements IScan {
    /////////////////////////////////////////////////////////////////////
    //////////////////////Private
    /////////////////////////////////////////////////////////////////////
    private ScanActivity activity;
    private ScanParam param;

    /////////////////////////////////////////////////////////////////////
    //////////////////////CONSTRUCTORS
    /////////////////////////////////////////////////////////////////////
    public ScanPresenter(IScanView iView, ScanActivity activity) {
        // Both references are the same ScanActivity passed by initPresenter; iView is used for
        // view updates, activity for Android calls.
        this.iView = iView;
        this.activity = activity;
        this.param = new ScanParam();
    }

    @Override
    public void initialize() {
        iView.setTitleView("二维码识别");
    }

    /**
     * Opens the album for exactly one photo, under the request code that disposeActivityResult
     * checks. The authority is the package name plus ".fileProvider" and must match
     * the declared FileProvider.
     */
    @Override
    public void chooseImage() {
        // 选择图片
        EasyPhotos.createAlbum(activity, true, GlideEngine.getInstance())
                .setFileProviderAuthority(activity.getPackageName() + ".fileProvider")
                .setPuzzleMenu(false)
                .setCount(1)
                .setCameraLocation(0)
                .setCleanMenu(false)
                .start(Action.RESULT_CODE_CHOOSE_IMAGE);
    }

    @Override
    public void disposeActivityResult(int requestCode, int resultCode, Intent intent) {
        // A cancelled album or scanner can return no intent, and both branches below need its
        // extras, so nothing is done.
        if (null == intent) {
            return;
        }
        // 选择图片
        if (resultCode == Activity.RESULT_OK && requestCode == Action.RESULT_CODE_CHOOSE_IMAGE) {
            // The album returns its picks under this key as Photo objects; only the first is
            // decoded, since setCount(1) allows one pick.
            ArrayList<Photo> resultPhotos = intent.getParcelableArrayListExtra("keyOfEasyPhotosResult");
            if (null != resultPhotos && 0 != resultPhotos.size()) {
                // A null Result is treated as unreadable: a toast is shown and the screen stays
                // open so another image can be chosen.
                Result result = ImageUtil.scanningImage(resultPhotos.get(0).path);
                if (null == result) {
                    ToastUtil.showMessage("当前图片无法识别，请更换图片");
                    return;
                }
                processData(result.getText());
            }
        }
        // 识别二维码
        if (resultCode == Activity.RESULT_OK && requestCode == Action.RESULT_CODE_SCAN_IMAGE) {
            // The scanner's reply carries the decoded text in the "result" extra.
            if (null == intent.getExtras()) {
                return;
            }
            String result = intent.getExtras().getString("result");
            processData(result);
        }
    }

    @Override
    public void processData(String resource) {
        if (null == resource) {
            return;
        }
        // Keeps the text after the first '?'; with no '?', indexOf gives -1 and the whole string
        // is parsed. For example "p?enterprise=A&code=7" leaves "enterprise=A&code=7", which
        // splits into two rows.
        String substring = resource.substring(resource.indexOf("?") + 1);
        ScanBean scan = new ScanBean();
        // Keys are matched by substring and the first matching check wins, so the order
        // enterprise, registerType, code, siteId, city decides where a row goes; the value is
        // everything after the first '='.
        for (String row : substring.split("&")) {
            // Rows without '=' are skipped; fields with no matching row stay unset in the bean,
            // and IdentityActivity still starts.
            if (!row.contains("=")) {
                continue;
            }
            //企业名称
            if (row.contains("enterprise")) {
                scan.setEnterprise(row.substring(row.indexOf("=") + 1));
                continue;
            }
            //注册类型
            if (row.contains("registerType")) {
                scan.setRegisterType(row.substring(row.indexOf("=") + 1));
                continue;
            }
            //报名码
            if (row.contains("code")) {
                scan.setCode(row.substring(row.indexOf("=") + 1));
                continue;
            }
            //站点ID
            if (row.contains("siteId")) {
                scan.setSiteId(row.substring(row.indexOf("=") + 1));
                continue;
            }
            //城市
            if (row.contains("city")) {
                scan.setCity(row.substring(row.indexOf("=") + 1));
            }
        }
        // Reached for any non-null text, even one with no recognised keys; the scan screen then
        // finishes so back does not return to it.
        IdentityActivity.actionStart(activity, scan);
        activity.finishActivity();
    }
}
