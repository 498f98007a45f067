/*
 * Drives the apply list. initialize builds a row adapter and hands it to the view. doNetWork
 * fetches the current user's tasks on a new thread and loads them into that same adapter, hiding
 * the loading indicator on either success or failure. The adapter lives in ApplyParam, so
 * initialize must run before doNetWork, because until then param holds no adapter for onSuccess to
 * use.
 */
package com.syvovik.paybutler.views.fragment.apply.main.presenter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.http.HttpApplyHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.apply.ApplyBean;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.apply.detail.DetailActivity;
import com.syvovik.paybutler.views.fragment.apply.main.ApplyFragment;
import com.syvovik.paybutler.views.fragment.apply.main.paramter.ApplyParam;
import com.syvovik.paybutler.views.fragment.apply.main.view.IApplyView;

import java.util.List;

public class ApplyPresenter extends BasePresenter<IApplyView> implements IApply{

    private ApplyFragment fragment;
    ApplyParam param;


    public ApplyPresenter(IApplyView iView, ApplyFragment fragment) {
        this.iView = iView;
        this.fragment = fragment;
        param = new ApplyParam();
    }

    @Override
    public void initialize() {
        // getAdapter builds a new adapter on every call, so one instance is stored here and both
        // the view and the network callback use that stored one.
        param.setAdapter(getAdapter());
        iView.setRecyclerView(param.getAdapter());
    }

    @Override
    public void doNetWork() {
        iView.showLoading("");
        new Thread(() -> HttpApplyHelper.getTaskByUserId(iView.bindToLife(), APPHelper.getUserId(fragment.getActivity()), new IHttpCallback<List<ApplyBean>>() {
            @Override
            public void onSuccess(List<ApplyBean> data) {
                iView.hideLoading();
                // setNewInstance replaces the whole list with the fetched data rather than
                // appending to it.
                param.getAdapter().setNewInstance(data);
            }

            @Override
            public void onFailure(String error) {
                iView.hideLoading();
                ToastUtil.showMessage(error);
            }
        })).start();
    }

    @Override
    public BaseQuickAdapter<ApplyBean, BaseViewHolder> getAdapter() {
        return new BaseQuickAdapter<ApplyBean, BaseViewHolder>(R.layout.item_apply_list) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyBean bean) {

                // Rows are left unbound once the fragment has no activity, since the colour lookup
                // and click handler below need it.
                if (fragment.getActivity() == null) return;

                helper.setText(R.id.tv_name, bean.getType() == null ? "" : bean.getType());
                helper.setText(R.id.tv_company, bean.getCompany() == null ? "" : "企业名：" + bean.getCompany());
                helper.setText(R.id.tv_deadline, bean.getDeadline() == null ? "" : "有效期：" + bean.getDeadline());
                // A task counts as done only when its status is present and differs from 进行中. A
                // null status or exactly 进行中 shows 进行中 in c_50be64, and any other value shows 已完成
                // in c_b.
                boolean isDone = bean.getStatus() != null && !bean.getStatus().equals("进行中");
                TextView tvStates = helper.itemView.findViewById(R.id.tv_states);
                tvStates.setTextColor(ContextCompat.getColor(fragment.getActivity(), isDone ? R.color.c_b : R.color.c_50be64));
                tvStates.setText(isDone ? "已完成" : "进行中");

                helper.itemView.setOnClickListener(view -> DetailActivity.actionStart(fragment.getActivity(), bean));
            }
        };
    }
}
