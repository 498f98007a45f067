/*
 * Drives the task detail screen: initialize reads the list item passed in the launching intent,
 * fills the view's text fields and decides from the item's deadline whether applying is allowed.
 * clickButton goes on only when that flag is set, and createTask then sends the item's fields to
 * the server on a background thread. On success it broadcasts a page-change message and closes the
 * activity; on failure it shows the server message. The DetailParam is shared state, so initialize
 * must run before clickButton or createTask.
 */
package com.syvovik.paybutler.views.activity.home.detail.presenter;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.constant.ObserverType;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.app.observer.CustomObservable;
import com.syvovik.paybutler.http.HttpApplyHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.home.HomeListBean;
import com.syvovik.paybutler.model.request.apply.CreateTaskParam;
import com.syvovik.paybutler.utils.DateUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.home.detail.DetailActivity;
import com.syvovik.paybutler.views.activity.home.detail.parameter.DetailParam;
import com.syvovik.paybutler.views.activity.home.detail.view.IDetailView;

import java.util.Date;

public class DetailPresenter extends BasePresenter<IDetailView> implements IDetail {

    DetailActivity activity;
    private DetailParam param;

    public DetailPresenter(IDetailView iView, DetailActivity activity) {
        this.iView = iView;
        this.activity = activity;
        param = new DetailParam();
    }

    @Override
    public void initialize() {
        // The item arrives as the serializable extra "bean", and the later steps read it from
        // param.
        param.setBean((HomeListBean) activity.getIntent().getSerializableExtra("bean"));

        iView.setTitleView("任务详情");
        iView.setTvTitleView(param.getBean().getName() == null ? "" : param.getBean().getName());
        iView.setTvCompanyView(param.getBean().getCompany() == null ? "" : param.getBean().getCompany());
        iView.setTvDateView(DateUtil.dateToString(param.getBean().getDate(), "yyyy-MM-dd HH:mm:ss"));
        iView.setTvMoneyView(param.getBean().getPrice() == null ? "" : param.getBean().getPrice());
        iView.setTvHintView (DateUtil.dateToString(param.getBean().getDeadline(), "yyyy-MM-dd HH:mm:ss") + "截至任务报名");
        iView.setTvContentView(param.getBean().getDetail() == null ? "" : param.getBean().getDetail());

        // Applying is open only while the current time is strictly before the deadline; at or
        // after it the button state is off and clickButton does nothing.
        param.setApply(new Date().before(param.getBean().getDeadline()));
        iView.setTvBtnView(param.isApply());
    }

    @Override
    public void clickButton() {
        if (!param.isApply()) return;
        createTask();
    }

    @Override
    public void createTask() {
        iView.showLoading("");
        new Thread(() -> {
            // This local shadows the field, so the item's data is read through this.param.
            CreateTaskParam param = new CreateTaskParam();
            param.setFkXgjUserId(APPHelper.getUserId(activity));//用户ID
            param.setType(this.param.getBean().getName());//任务类型
            param.setCompany(this.param.getBean().getCompany());//公司名称
            // The list item's id becomes the task dictionary id of the request.
            param.setTaskDicId(this.param.getBean().getId());
            param.setTaskExplain(this.param.getBean().getDetail());//任务描述

            HttpApplyHelper.createTask(iView.bindToLife(), param, new IHttpCallback<Object>() {
                @Override
                public void onSuccess(Object data) {
                    iView.hideLoading();
                    // Sends GO_APPLY_PAGE through CustomObservable so subscribers can react to the
                    // new task before this screen closes.
                    CustomObservable.getInstance().sendMessage(ObserverType.GO_APPLY_PAGE);
                    activity.finishActivity();
                }

                @Override
                public void onFailure(String message) {
                    iView.hideLoading();
                    ToastUtil.showMessage(message);
                }
            });
        }).start();
    }

}
