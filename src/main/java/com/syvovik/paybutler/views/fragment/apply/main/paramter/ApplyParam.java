/*
 * Holds the single list adapter the presenter creates in initialize, so that later network results
 * land in the same adapter the RecyclerView shows.
 */
package com.syvovik.paybutler.views.fragment.apply.main.paramter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.model.data.apply.ApplyBean;

public class ApplyParam {

    private BaseQuickAdapter<ApplyBean, BaseViewHolder> adapter;

    public BaseQuickAdapter<ApplyBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<ApplyBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }
}
