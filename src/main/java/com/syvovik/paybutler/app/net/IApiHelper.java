/*
 * Retrofit declaration of the server API, resolved against URL.BASE_SERVER by RetrofitHelper. Most
 * calls return an RxJava Observable of ModelHelper wrapping the payload, which
 * RxHelper.handleResult or SubscriberHelper unwrap by checking isSuccess. Query parameters go in
 * the URL; the two multipart calls take parts built by MultipartBodyHelper, and createTask sends
 * its param as a JSON body through the Gson converter. download takes a full URL and returns a
 * plain Call so the raw response body can be read directly.
 */
package com.syvovik.paybutler.app.net;

import com.syvovik.paybutler.model.data.apply.ApplyBean;
import com.syvovik.paybutler.model.data.home.HomeBean;
import com.syvovik.paybutler.model.data.login.LoginBean;
import com.syvovik.paybutler.model.data.verify.CompanyBean;
import com.syvovik.paybutler.model.data.verify.GetSignBeforeProtocolBean;
import com.syvovik.paybutler.model.data.verify.IDCardBean;
import com.syvovik.paybutler.model.data.verify.SiteBean;
import com.syvovik.paybutler.model.request.apply.CreateTaskParam;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit Api接口
 */
public interface IApiHelper {

    @GET("xgj/app/login/verificationCode")
    Observable<ModelHelper<String>> getSMSCode(@Query("phoneNum") String phoneNum);

    @GET("xgj/app/login/verificationCodeLogin")
    Observable<ModelHelper<LoginBean>> loginApp(@Query("phoneNum") String phoneNum, @Query("verificationCode") String verificationCode);

    @GET("xgj/verify/verifyRealName")
    Observable<ModelHelper<Object>> verifyRealName(@Query("name") String name,@Query("idno") String idno);

    @GET("xgj/app/task/getHomeFunctions")
    Observable<ModelHelper<HomeBean>> getHomeData();

    /**
     * Unlike the other paths this one has no xgj prefix, so it resolves directly under the base
     * address.
     */
    @GET("getEnterpriseAllList")
    Observable<ModelHelper<List<CompanyBean>>> getCompanyList();

    @Multipart
    @POST("xgj/app/user/completeAppPersonMsg") //完善信息
    Observable<ModelHelper<LoginBean>> perfectInformation(@Part List<MultipartBody.Part> params);

    @GET("xgj/verify/electronicSign")
    Observable<ModelHelper<String>> electronicSign(@Query("name") String name,@Query("idno") String idno,
                                                   @Query("filename")String fileName);

    @GET("xgj/task/getAllStation")
    Observable<ModelHelper<List<SiteBean>>> getSiteList();


    @GET("xgj/app/task/getXgjTasksByUserId")
    Observable<ModelHelper<List<ApplyBean>>> getTaskByUserId(@Query("userId") String userId);

    @GET("xgj/verify/getPdfnameAndUrl")
    Observable<ModelHelper<GetSignBeforeProtocolBean>> getSignBeforeProtocol(@Query("name")String name, @Query("idno")String idno, @Query("address") String address, @Query("phone")String phone);

    @Multipart
    @POST("xgj/app/getIdCardMsg")
    Observable<ModelHelper<IDCardBean>> identifyInvoice(@Part List<MultipartBody.Part> params);

    @POST("xgj/app/task/createXgjTask")
    Observable<ModelHelper<Object>> createTask(@Body CreateTaskParam param);


    @GET
    Call<ResponseBody> download(@Url String url);

}
