package com.syvovik.paybutler.views.fragment.home.main.view;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.syvovik.paybutler.app.base.view.IBaseView;
import com.syvovik.paybutler.model.data.home.HomeListBean;

/**
 * 类名: IHomeView
 * 包名: com.syvovik.paybutler.views.fragment.home.main.view
 * 类描述: 首页-显示层接口
 */

public interface IHomeView extends IBaseView {

    /**
     * 设置创客的数量
     * @param num 数量
     */
    void setTvMarkerView(Integer num);

    /**
     * 设置企业的数量
     * @param num 数量
     */
    void setTvEnterpriseView(Integer num);

    /**
     * 设置项目的数量
     * @param num 数量
     */
    void setTvProjectView(Integer num);

    /**
     * 设置适配器
     * @param adapter 适配器
     */
    void setRecyclerView(BaseQuickAdapter<HomeListBean, BaseViewHolder> adapter);
}
