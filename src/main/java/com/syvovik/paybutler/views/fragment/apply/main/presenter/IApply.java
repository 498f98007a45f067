/*
 * Contract the apply-list presenter implements, called by the fragment to set up the list and to
 * refresh it from the network.
 */
package com.syvovik.paybutler.views.fragment.apply.main.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.model.data.apply.ApplyBean;

public interface IApply {

    // 启动组件
    void initialize();
    // 请求网络
    void doNetWork();
    // 获取Adapter
    BaseQuickAdapter<ApplyBean, BaseViewHolder> getAdapter();

}
