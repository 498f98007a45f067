/*
 * Shows the home screen: three count labels and a vertical list with dividers. The fragment
 * creates a HomePresenter wired to itself, calls its initialize once set up, and calls its
 * doNetWork each time onVisibleToRefresh fires. The IHomeView setters below are how the counts and
 * the list adapter reach the screen.
 */
package com.syvovik.paybutler.views.fragment.home.main;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.fragment.BaseFragment;
import com.syvovik.paybutler.model.data.home.HomeListBean;
import com.syvovik.paybutler.views.fragment.home.main.presenter.HomePresenter;
import com.syvovik.paybutler.views.fragment.home.main.view.IHomeView;

public class HomeFragment extends BaseFragment<HomePresenter> implements IHomeView {

    @BindView(R.id.tv_marker)
    TextView tvMarker;
    @BindView(R.id.tv_enterprise)
    TextView tvEnterprise;
    @BindView(R.id.tv_project)
    TextView tvProject;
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
        return R.layout.fragment_home;
    }

    @Override
    public HomePresenter initPresenter() {
        return new HomePresenter(this, this);
    }

    @Override
    public void setTvMarkerView(Integer markerNum) {
        // A null count shows as 0 and any other value as its decimal text, so 12 shows 12. The two
        // setters below follow the same rule.
        tvMarker.setText(markerNum == null ? "0" : String.valueOf(markerNum));
    }

    @Override
    public void setTvEnterpriseView(Integer enterpriseNum) {
        tvEnterprise.setText(enterpriseNum == null ? "0" : String.valueOf(enterpriseNum));
    }

    @Override
    public void setTvProjectView(Integer projectNum) {
        tvProject.setText(projectNum == null ? "0" : String.valueOf(projectNum));
    }

    @Override
    public void setRecyclerView(final BaseQuickAdapter<HomeListBean, BaseViewHolder> adapter) {
        // Returns without touching the list if the fragment is no longer attached to an activity.
        if (getActivity() == null) return;
        recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(getActivity(), R.drawable.recycler_line_5);
        // If the divider drawable can't be loaded, the method returns before adding the divider or
        // setting the adapter, so no adapter is attached to the list.
        if (drawable == null) return;
        dividerItemDecoration.setDrawable(drawable);
        recycler.addItemDecoration(dividerItemDecoration);
        recycler.setAdapter(adapter);
    }
}
