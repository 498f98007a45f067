/*
 * Shows one applied task: actionStart puts the ApplyBean into the intent as "bean", and
 * initialize, run by BaseActivity once the views are bound, reads it back and fills the text
 * views. The screen has no presenter, and its back button leaves through finishActivity.
 */
package com.syvovik.paybutler.views.activity.apply.detail;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.model.data.apply.ApplyBean;

/**
 * The task that the user applied for, as the Apply tab lists it.
 */
public class DetailActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_content)
    TextView tvContent;

    public static void actionStart(Context context, ApplyBean bean) {
        Intent intent = new Intent(context, DetailActivity.class);
        // The key must match the one initialize reads; ApplyBean goes as a Serializable, so the
        // screen gets its own copy.
        intent.putExtra("bean", bean);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_home_detail;
    }

    @Override
    public BasePresenter initPresenter() {
        // No presenter; BaseActivity checks for null before detaching.
        return null;
    }

    @Override
    public void initialize() {
        // The cast holds because actionStart put an ApplyBean under this key.
        ApplyBean bean = (ApplyBean) getIntent().getSerializableExtra("bean");
        title.setText("报名详情");
        tvTitle.setText(bean.getType());
        tvCompany.setText("企业名：" + bean.getCompany());
        tvDate.setText("有效期：" + bean.getDeadline());
        // The status text, such as 进行中 or 已完成, goes into the hint view.
        tvHint.setText(bean.getStatus());
        tvContent.setText(bean.getTaskExplain());
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finishActivity();
    }
}
