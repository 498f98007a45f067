/*
 * Shows one task picked on the home screen. actionStart passes the task in as a HomeListBean under
 * the key "bean", and the overrides give BaseActivity this screen's layout, its DetailPresenter
 * and its start-up step. initialize hands all filling of the screen to the presenter, which writes
 * through the IDetailView setters below. A click on back closes the screen, and a click on the
 * button goes to the presenter, which decides what applying does.
 */
package com.syvovik.paybutler.views.activity.home.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.model.data.home.HomeListBean;
import com.syvovik.paybutler.views.activity.home.detail.presenter.DetailPresenter;
import com.syvovik.paybutler.views.activity.home.detail.view.IDetailView;

/**
 * Task detail; its button applies for the task while the deadline has not passed.
 */
public class DetailActivity extends BaseActivity<DetailPresenter> implements IDetailView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn)
    TextView tvBtn;

    /**
     * The key "bean" is the only link between the caller and the screen, so any reader of the
     * extra must use the same string. putExtra accepts the bean only because HomeListBean is
     * Serializable or Parcelable.
     */
    public static void actionStart(Context context, HomeListBean bean) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_home_detail;
    }

    @Override
    public DetailPresenter initPresenter() {
        // The activity is passed in both argument positions, so the presenter reaches the screen
        // only through this object.
        return new DetailPresenter(this, this);
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    /**
     * Both ids share one handler. A view id outside the two cases falls through the switch and
     * does nothing.
     */
    @OnClick({R.id.back, R.id.tv_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finishActivity();
                break;
            case R.id.tv_btn:
                mPresenter.clickButton();
                break;
        }
    }

    @Override
    public void setTitleView(String value) {
        title.setText(value);
    }

    @Override
    public void setTvTitleView(String value) {
        tvTitle.setText(value);
    }

    @Override
    public void setTvCompanyView(String value) {
        tvCompany.setText(value);
    }

    @Override
    public void setTvDateView(String value) {
        tvDate.setText(value);
    }

    @Override
    public void setTvMoneyView(String value) {
        tvMoney.setText(value);
    }

    @Override
    public void setTvHintView(String value) {
        tvHint.setText(value);
    }

    @Override
    public void setTvContentView(String value) {
        tvContent.setText(value);
    }

    /**
     * Only the look changes with isApply: true gives the blue background, white text and the
     * "apply now" label, and false gives the grey look and the "closed" label. The button still
     * takes clicks either way, so keeping a closed task from being applied is left to the
     * presenter's clickButton. HomeApplyTest checks that clicking the closed button neither closes
     * the screen nor creates a task.
     */
    @Override
    public void setTvBtnView(boolean isApply) {
        tvBtn.setBackgroundColor(ContextCompat.getColor(this, isApply ? R.color.c_6177ff : R.color.c_f7));
        tvBtn.setTextColor(ContextCompat.getColor(this, isApply ? R.color.app_white : R.color.c_6));
        tvBtn.setText(isApply ? "立即报名" : "报名已截止");
    }
}
