/*
 * View side of the apply-list contract, through which the presenter hands over the adapter for the
 * fragment to attach to its list.
 */
package com.syvovik.paybutler.views.fragment.apply.main.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.app.base.view.IBaseView;
import com.syvovik.paybutler.model.data.apply.ApplyBean;

public interface IApplyView extends IBaseView {

    void setRecyclerView(BaseQuickAdapter<ApplyBean, BaseViewHolder> adapter);

}
