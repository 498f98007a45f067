/*
 * Shows the apply task list. The fragment builds an ApplyPresenter wired to itself and calls its
 * initialize, which builds the list adapter and hands it back through setRecyclerView to be
 * attached to a vertical list. Each time onVisibleToRefresh fires, the fragment asks the presenter
 * to fetch the data again.
 */
package com.syvovik.paybutler.views.fragment.apply.main;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.fragment.BaseFragment;
import com.syvovik.paybutler.model.data.apply.ApplyBean;
import com.syvovik.paybutler.views.fragment.apply.main.presenter.ApplyPresenter;
import com.syvovik.paybutler.views.fragment.apply.main.view.IApplyView;

public class ApplyFragment extends BaseFragment<ApplyPresenter> implements IApplyView {

    @BindView(R.id.recycler)
    RecyclerView recycler;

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


    @Override
    public int contentLayout() {
        return R.layout.fragment_apply;
    }

    @Override
    public ApplyPresenter initPresenter() {
        // The fragment is passed twice: once as the view contract, and once as the concrete
        // fragment whose getActivity() the presenter uses.
        return new ApplyPresenter(this, this);
    }

    @Override
    public void setRecyclerView(BaseQuickAdapter<ApplyBean, BaseViewHolder> adapter) {
        if (getActivity() == null) return;
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(adapter);
    }
}
