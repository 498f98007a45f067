/*
 * Sends the verification-related requests. These cover an image upload answered with IDCardBean, a
 * name and certificate check, company and site lists, a protocol fetch, electronic signing and a
 * multipart profile submission answered with LoginBean. Each method builds a Retrofit observable,
 * applies the shared scheduler transformer and then the caller's lifecycle transformer, and
 * forwards SubscriberHelper's onNextT and onErrorT to the IHttpCallback. identifyIDCard and
 * perfectInformation first turn local file paths into multipart parts, compressing images with
 * ImageUtil. That file work runs synchronously on the calling thread before any subscription, so
 * an exception thrown there goes to the caller instead of onFailure.
 */
package com.syvovik.paybutler.http;

import android.text.TextUtils;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.syvovik.paybutler.app.net.MultipartBodyHelper;
import com.syvovik.paybutler.app.net.RequestHelper;
import com.syvovik.paybutler.app.net.RetrofitHelper;
import com.syvovik.paybutler.app.net.RxHelper;
import com.syvovik.paybutler.app.net.SubscriberHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.login.LoginBean;
import com.syvovik.paybutler.model.data.verify.CompanyBean;
import com.syvovik.paybutler.model.data.verify.GetSignBeforeProtocolBean;
import com.syvovik.paybutler.model.data.verify.IDCardBean;
import com.syvovik.paybutler.model.data.verify.SiteBean;
import com.syvovik.paybutler.model.request.verify.PerfectInformationParam;
import com.syvovik.paybutler.utils.ImageUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class HttpVerifyHelper {

    public static void identifyIDCard(LifecycleTransformer lifecycle, String img, IHttpCallback<IDCardBean> http) {
        // The multipart helper takes a list of files, so the single image is wrapped in a
        // one-element list.
        List<File> imgFiles = new ArrayList<>();
        // The bitmap loaded from path img is compressed, and the resulting File is uploaded in
        // place of the original.
        imgFiles.add(ImageUtil.compressImage(ImageUtil.getBitmap(img)));
        List<MultipartBody.Part> imgParts = MultipartBodyHelper.imageToMultipartBodyParts(imgFiles);
        // The converted parts go to the API's identifyInvoice method, and its reply is read as an
        // IDCardBean.
        new RetrofitHelper().getIApiHelper().identifyInvoice(imgParts)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<IDCardBean>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(IDCardBean idCardBean) {
                        http.onSuccess(idCardBean);
                    }
                });
    }

    /**
     * name and certNo go to the API unchanged, with no local format or empty check before the
     * request.
     */
    public static void verifyRealName(LifecycleTransformer lifecycle, String name, String certNo, IHttpCallback<Object> http) {
        new RetrofitHelper().getIApiHelper().verifyRealName(name, certNo)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<Object>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(Object o) {
                        http.onSuccess(o);
                    }
                });
    }

    /**
     * Takes no input, and the company list reaches the callback exactly as received.
     */
    public static void getCompanyList(LifecycleTransformer lifecycle, IHttpCallback<List<CompanyBean>> http) {
        new RetrofitHelper().getIApiHelper().getCompanyList()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<List<CompanyBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(List<CompanyBean> companyBeans) {
                        http.onSuccess(companyBeans);
                    }
                });
    }

    /**
     * Takes no input, and the site list reaches the callback exactly as received.
     */
    public static void getSiteList(LifecycleTransformer lifecycle, IHttpCallback<List<SiteBean>> http) {
        new RetrofitHelper().getIApiHelper().getSiteList()
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<List<SiteBean>>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(List<SiteBean> siteBeans) {
                        http.onSuccess(siteBeans);
                    }
                });
    }

    /**
     * All four string arguments are passed straight to the API in this order, and none is checked
     * for null or empty here.
     */
    public static void getSignBeforeProtocol(LifecycleTransformer lifecycle, String id, String taskType, String userId, String telephone, IHttpCallback<GetSignBeforeProtocolBean> http) {
        new RetrofitHelper().getIApiHelper().getSignBeforeProtocol(id, taskType, userId, telephone)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<GetSignBeforeProtocolBean>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(GetSignBeforeProtocolBean getSignBeforeProtocolBean) {
                        http.onSuccess(getSignBeforeProtocolBean);
                    }
                });
    }

    /**
     * protocol is sent as a plain String together with userId and telephone, and the String reply
     * goes to onSuccess.
     */
    public static void electronicSign(LifecycleTransformer lifecycle, String userId, String telephone, String protocol, IHttpCallback<String> http) {
        new RetrofitHelper().getIApiHelper().electronicSign(userId, telephone, protocol)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<String>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(String s) {
                        http.onSuccess(s);
                    }
                });
    }

    /**
     * Builds one multipart form from the param, attaches a compressed image and an optional video,
     * posts the parts, and reports the returned LoginBean.
     */
    public static void perfectInformation(LifecycleTransformer lifecycle, PerfectInformationParam param, IHttpCallback<LoginBean> http) {
        // Every text field is added unconditionally and in this fixed order, whether or not the
        // param has a value for it.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("telephone", param.getTelephone())
                .addFormDataPart("id", param.getId())
                .addFormDataPart("name", param.getName())
                .addFormDataPart("idNumber", param.getIdNumber())
                .addFormDataPart("sex", param.getSex())
                .addFormDataPart("age", param.getAge())
                .addFormDataPart("address", param.getAddress())
                .addFormDataPart("city", param.getCity())
                .addFormDataPart("registerType", param.getRegisterType())
                .addFormDataPart("fkXgjStationDicId", param.getFkXgjStationDicId())
                .addFormDataPart("teamName", param.getTeamName())
                .addFormDataPart("addressCode", param.getAddressCode())
                .addFormDataPart("company", param.getCompany())
                .addFormDataPart("fileName", param.getFileName())
                .addFormDataPart("result", param.getResult());
        // The image path is always used, unlike the video, so perfectInformation expects param to
        // carry an image.
        File file = ImageUtil.compressImage(ImageUtil.getBitmap(param.getFilePathImg()));
        // The compressed file goes under part name file, keeping its own file name and using the
        // RequestHelper.PNG type.
        builder.addFormDataPart("file", file.getName(), RequestHelper.getFileRequestBody(file, RequestHelper.PNG));
        // TextUtils.isEmpty treats both null and the empty string as absent, so in either case no
        // video part is sent.
        if (!TextUtils.isEmpty(param.getFilePathVideo())) {
            // The video file is sent as it is; only the image goes through ImageUtil.
            File video = new File(param.getFilePathVideo());
            builder.addFormDataPart("video", video.getName(), RequestHelper.getFileRequestBody(video, RequestHelper.VIDEO));
        }
        // The built form is used only to pull out its parts, which are handed to
        // perfectInformation as a list.
        List<MultipartBody.Part> parts = builder.build().parts();
        // Nothing is sent until this subscription. All file reading and compression above has
        // already finished by this point.
        new RetrofitHelper().getIApiHelper().perfectInformation(parts)
                .compose(RxHelper.rxSchedulerHelper())
                .compose(lifecycle)
                .subscribe(new SubscriberHelper<LoginBean>() {
                    @Override
                    public void onErrorT(String e) {
                        http.onFailure(e);
                    }

                    @Override
                    public void onNextT(LoginBean loginBean) {
                        http.onSuccess(loginBean);
                    }
                });
    }
}
