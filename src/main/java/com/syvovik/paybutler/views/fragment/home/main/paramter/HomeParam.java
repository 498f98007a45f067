/*
 * Holds the home screen's list adapter so the presenter can create it once in initialize and reach
 * that same instance later, when network data arrives.
 */
package com.syvovik.paybutler.views.fragment.home.main.paramter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.model.data.home.HomeListBean;

/**
 * 类名: HomeParam
 * 包名: com.syvovik.paybutler.views.fragment.home.main.paramter
 * 类描述: 首页-参数
 */

public class HomeParam {

    /**
     * Null until setAdapter is called.
     */
    private BaseQuickAdapter<HomeListBean, BaseViewHolder> adapter;

    public BaseQuickAdapter<HomeListBean, BaseViewHolder> getAdapter() {
        return adapter;
    }

    public void setAdapter(BaseQuickAdapter<HomeListBean, BaseViewHolder> adapter) {
        this.adapter = adapter;
    }
}
