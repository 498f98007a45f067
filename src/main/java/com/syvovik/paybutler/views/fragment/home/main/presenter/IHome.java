package com.syvovik.paybutler.views.fragment.home.main.presenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.model.data.home.HomeListBean;

/**
 * 类名: IHome
 * 包名: com.syvovik.paybutler.views.fragment.home.main.presenter
 * 类描述: 首页-主导器-接口
 */

public interface IHome {

    /**
     * 初始化
     */
    void initialize();

    /**
     * 网络请求
     */
    void doNetWork();

    /**
     * 获取适配器
     */
    BaseQuickAdapter<HomeListBean, BaseViewHolder> getAdapter();

    /**
     * 获取小适配器
     */
    BaseQuickAdapter<HomeListBean, BaseViewHolder> getMinorAdapter();

    /**
     * 查看更多
     */
    void seeMore();

    /**
     * 查看详情
     */
    void seeDetails(HomeListBean bean);

    /**
     * 登录
     */
    void login();

    /**
     * 认证
     */
    void verify();
}
