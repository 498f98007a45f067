/*
 * Drives the home screen. initialize builds the outer list adapter, stores it in a HomeParam and
 * hands it to the view. doNetWork later fetches home data, fills three counters and pushes the
 * category list into that same adapter. Each outer row builds its own nested list of child tasks,
 * and a tap on a child row leads to seeDetails, which checks login and then verification before
 * opening the task. initialize must run before doNetWork, because the success callback reads the
 * stored adapter.
 */
package com.syvovik.paybutler.views.fragment.home.main.presenter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.app.helper.APPHelper;
import com.syvovik.paybutler.http.HttpHomeHelper;
import com.syvovik.paybutler.http.httpImpl.IHttpCallback;
import com.syvovik.paybutler.model.data.home.HomeBean;
import com.syvovik.paybutler.model.data.home.HomeListBean;
import com.syvovik.paybutler.utils.GlideUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.home.detail.DetailActivity;
import com.syvovik.paybutler.views.activity.login.LoginActivity;
import com.syvovik.paybutler.views.activity.main.MainActivity;
import com.syvovik.paybutler.views.activity.verify.scan.ScanActivity;
import com.syvovik.paybutler.views.customize.HintDialog;
import com.syvovik.paybutler.views.fragment.home.main.HomeFragment;
import com.syvovik.paybutler.views.fragment.home.main.paramter.HomeParam;
import com.syvovik.paybutler.views.fragment.home.main.view.IHomeView;

/**
 * 类名: HomePresenter
 * 包名: com.syvovik.paybutler.views.fragment.home.main.presenter
 * 类描述: 首页-主导器
 */

public class HomePresenter extends BasePresenter<IHomeView> implements IHome {

    /**
     * Supplies the Activity used for Glide, dialogs and navigation; only convert and seeMore check
     * it for null.
     */
    private HomeFragment fragment;
    private HomeParam param;

    /**
     * iView is the field inherited from BasePresenter, and HomeParam holds no adapter until
     * initialize runs.
     */
    public HomePresenter(IHomeView iView, HomeFragment fragment) {
        this.iView = iView;
        this.fragment = fragment;
        param = new HomeParam();
    }

    @Override
    public void initialize() {
        //初始化适配器
        param.setAdapter(getAdapter());

        //设置适配器
        iView.setRecyclerView(param.getAdapter());
    }

    @Override
    public void doNetWork() {
        // The loading indicator is hidden in both callbacks, so it closes whether the request
        // succeeds or fails.
        iView.showLoading("");
        HttpHomeHelper.getHomeData(iView.bindToLife(), new IHttpCallback<HomeBean>() {
            @Override
            public void onSuccess(HomeBean bean) {
                iView.hideLoading();
                iView.setTvMarkerView(bean.getAuthenticationChuangKe());
                iView.setTvEnterpriseView(bean.getAuthenticationCompany());
                iView.setTvProjectView(bean.getTransactionNumber());
                // setNewInstance swaps in the returned category list as the adapter's data,
                // replacing whatever an earlier call showed.
                param.getAdapter().setNewInstance(bean.getXgjTaskDics());
            }

            @Override
            public void onFailure(String message) {
                iView.hideLoading();
                ToastUtil.showMessage(message);
            }
        });
    }

    /**
     * Each call builds a new adapter, so only the instance stored by initialize is the one the
     * view and doNetWork share.
     */
    @Override
    public BaseQuickAdapter<HomeListBean, BaseViewHolder> getAdapter() {
        return new BaseQuickAdapter<HomeListBean, BaseViewHolder>(R.layout.item_home_list) {
            @Override
            protected void convert(BaseViewHolder helper, HomeListBean item) {
                // Rows bound while the fragment is detached are left as they were, since Glide,
                // the layout manager and the divider all need the Activity.
                if (fragment.getActivity() == null) {
                    return;
                }
                //名称
                helper.setText(
                        R.id.tv_title,
                        item.getName() == null ? "" : item.getName()
                );
                //图片
                ImageView ivHead = helper.itemView.findViewById(R.id.iv_res);
                // Glide is bound to the host Activity, so the image load follows that Activity's
                // lifecycle.
                Glide.with(fragment.getActivity()).load(item.getPictureLocation()).apply(GlideUtil.getOptions()).into(ivHead);

                // Tapping the row image calls seeMore, which hands off to MainActivity.clickApply
                // instead of opening this category.
                helper.itemView
                        .findViewById(R.id.iv_res)
                        .setOnClickListener(v -> seeMore());

                // A fresh child adapter and layout manager are set on every bind, so a recycled
                // row never keeps the previous category's child tasks.
                BaseQuickAdapter<HomeListBean, BaseViewHolder> adapter = getMinorAdapter();
                RecyclerView recyclerView = helper.itemView.findViewById(R.id.recycler);
                recyclerView.setLayoutManager(
                        new LinearLayoutManager(
                                fragment.getActivity(),
                                LinearLayoutManager.VERTICAL,
                                false
                        )
                );
                DividerItemDecoration divider = new DividerItemDecoration(
                        fragment.getActivity(),
                        LinearLayoutManager.VERTICAL
                );
                Drawable lineDrawable = ContextCompat.getDrawable(
                        fragment.getActivity(),
                        R.drawable.recycler_line_1
                );
                // When the divider drawable cannot be loaded, the bind stops here, before the
                // nested adapter is set.
                if (lineDrawable == null) {
                    return;
                }
                divider.setDrawable(lineDrawable);
                // A recycled row keeps the divider of its earlier bind, so only a new row gets one.
                if (recyclerView.getItemDecorationCount() == 0) {
                    recyclerView.addItemDecoration(divider);
                }
                recyclerView.setAdapter(adapter);
                adapter.setNewInstance(item.getChildXgjTasks());
            }
        };
    }

    /**
     * Child rows show the task name, or blank when it is null, and a yen price: a null price shows
     * as ¥0 and a price of 25 as ¥25. Tapping anywhere on the row calls seeDetails for that item.
     */
    @Override
    public BaseQuickAdapter<HomeListBean, BaseViewHolder> getMinorAdapter() {
        return new BaseQuickAdapter<HomeListBean, BaseViewHolder>(R.layout.item_home_minor_list) {
            @Override
            protected void convert(BaseViewHolder helper, HomeListBean item) {
                //名称
                helper.setText(
                        R.id.tv_name,
                        item.getName() == null ? "" : item.getName()
                );
                //金额
                helper.setText(
                        R.id.tv_money,
                        "¥" + (item.getPrice() == null ? "0" : item.getPrice())
                );
                //查看详情
                helper.itemView.setOnClickListener(v -> seeDetails(item));
            }
        };
    }

    @Override
    public void seeMore() {
        // The cast expects the fragment to sit in MainActivity; a null Activity, as after detach,
        // makes the tap do nothing.
        MainActivity activity = (MainActivity) fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.clickApply();
    }

    /**
     * Login is checked before verification, so a user who is neither logged in nor verified sees
     * only the login dialog; the detail screen opens only when both checks pass.
     */
    @Override
    public void seeDetails(HomeListBean bean) {
        if (!APPHelper.isLogin(fragment.getActivity())) {
            login();
            return;
        }
        if (!APPHelper.isVerify(fragment.getActivity())) {
            verify();
            return;
        }
        DetailActivity.actionStart(fragment.getActivity(), bean);
    }

    @Override
    public void login() {
        // The dialog takes a title, a message, and confirm and cancel labels; confirm opens the
        // login screen and cancel adds no action of its own.
        new HintDialog(
                fragment.getActivity(),
                "需要先登录哦",
                "需要登录才能报名领取任务哦",
                "去登录",
                "取消",
                new HintDialog.OnButtonClickListener() {
                    @Override
                    public void onYesClick() {
                        LoginActivity.actionStart(fragment.getActivity());
                    }

                    @Override
                    public void onNoClick() {

                    }
                }
        )
                .show();
    }

    @Override
    public void verify() {
        // Same dialog shape as login; confirm opens ScanActivity so the user can submit
        // verification details.
        new HintDialog(
                fragment.getActivity(),
                "需要提交认证哦",
                "还未提交认证资料或者个人信息有误",
                "去完善",
                "取消",
                new HintDialog.OnButtonClickListener() {
                    @Override
                    public void onYesClick() {
                        ScanActivity.actionStart(fragment.getActivity());
                    }

                    @Override
                    public void onNoClick() {

                    }
                }
        )
                .show();
    }
}
