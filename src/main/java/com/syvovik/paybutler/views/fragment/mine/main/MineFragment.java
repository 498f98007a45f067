/*
 * Shows the "mine" page, where the presenter pushes the avatar URL, name and balance into the
 * bound views through the IMineView setters. A data reload runs through the presenter each time
 * the base class calls onVisibleToRefresh. Taps on six views all arrive at onViewClicked, where a
 * repeat-click guard runs first. Only the tv_layout entry calls into the presenter; the others
 * show a toast or do nothing.
 */
package com.syvovik.paybutler.views.fragment.mine.main;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.fragment.BaseFragment;
import com.syvovik.paybutler.utils.GlideUtil;
import com.syvovik.paybutler.utils.PreventClicksUtil;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.customize.CircleImageView;
import com.syvovik.paybutler.views.fragment.mine.main.presenter.MinePresenter;
import com.syvovik.paybutler.views.fragment.mine.main.view.IMineView;

/**
 * 类名: MineFragment
 * 包名: com.syvovik.paybutler.views.fragment.mine.main
 * 类描述: 我的-主页
 */

public class MineFragment extends BaseFragment<MinePresenter> implements IMineView {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    @Override
    public int contentLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    @Override
    public void initialize() {
        mPresenter.initialize();
    }

    @Override
    public void onVisibleToRefresh() {
        mPresenter.doNetWork();
    }

    /**
     * The fragment serves both as the view interface and as the fragment reference the presenter
     * takes.
     */
    @Override
    public MinePresenter initPresenter() {
        return new MinePresenter(this, this);
    }

    @Override
    public void setIvHeadView(String url) {
        // Skips the load when detached, since Glide needs the host Activity.
        if (getActivity() == null) {
            return;
        }
        Glide.with(getActivity())
                .load(url)
                .apply(GlideUtil.getHeadOptions())
                .into(ivHead);
    }

    @Override
    public void setTvNameView(String name) {
        tvName.setText(name);
    }

    @Override
    public void setTvMoneyView(String money) {
        tvMoney.setText(money);
    }

    @OnClick({R.id.iv_head, R.id.tv_set, R.id.u_customer_service, R.id.u_task, R.id.u_team, R.id.tv_layout})
    public void onViewClicked(View view) {
        // When PreventClicksUtil.check returns true, the tap on that id is dropped before any
        // branch runs.
        if (PreventClicksUtil.check(view.getId())) {
            return;
        }

        switch (view.getId()) {
            // The avatar tap is consumed with no action.
            case R.id.iv_head:
                break;
            case R.id.tv_set:
                ToastUtil.showMessage("设置");
                break;
            case R.id.u_customer_service:
                ToastUtil.showMessage("暂未开通我的客服");
                break;
            case R.id.u_task:
                ToastUtil.showMessage("暂未开通我的任务");
                break;
            case R.id.u_team:
                ToastUtil.showMessage("暂未开通我的团队");
                break;
            // Only this entry reaches the presenter; the others show toasts.
            case R.id.tv_layout:
                mPresenter.layout();
                break;
            default:
                break;
        }
    }
}
