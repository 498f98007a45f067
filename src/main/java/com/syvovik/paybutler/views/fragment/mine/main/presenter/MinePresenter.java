/*
 * Drives the screen behind IMineView: initialize pushes fixed avatar, name and balance values to
 * the view, callPhone opens the dialer with the number held in MineParam, and layout asks for
 * confirmation before telling the hosting MainActivity to leave. The fragment is kept only to
 * reach its activity, which is null once the fragment is detached, so callPhone and the confirm
 * handler both check for that before using it.
 */
package com.syvovik.paybutler.views.fragment.mine.main.presenter;

import android.content.Intent;
import android.net.Uri;

import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.utils.ToastUtil;
import com.syvovik.paybutler.views.activity.main.MainActivity;
import com.syvovik.paybutler.views.customize.HintDialog;
import com.syvovik.paybutler.views.fragment.mine.main.MineFragment;
import com.syvovik.paybutler.views.fragment.mine.main.paramter.MineParam;
import com.syvovik.paybutler.views.fragment.mine.main.view.IMineView;

public class MinePresenter extends BasePresenter<IMineView> implements IMine {

    private MineFragment fragment;
    private MineParam  param;

    public MinePresenter(IMineView iView,MineFragment fragment) {
        this.iView = iView;
        this.fragment = fragment;
        // Each presenter gets its own MineParam, whose phone number is null until something sets
        // it.
        param = new MineParam();
    }

    @Override
    public void initialize() {
        iView.setIvHeadView("https://tse2-mm.cn.bing.net/th/id/OIP.BiS73OXRCWwEyT1aajtTpAAAAA?pid=Api&rs=1");
        iView.setTvNameView("Super Man");
        iView.setTvMoneyView("0.00元");
    }

    @Override
    public void doNetWork() {
        //网络请求
    }

    @Override
    public void callPhone() {
        if(fragment.getActivity()==null){
            return;
        }
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        fragment.getActivity().startActivity(new Intent(Intent.ACTION_DIAL
                , Uri.parse("tel:"+param.getCustomerServicePhone())));
    }

    @Override
    public void layout() {
        HintDialog hintDialog = new HintDialog(
                fragment.getActivity()
                , null
                , "是否退出应用？"
                , "确认"
                , "取消", new HintDialog.OnButtonClickListener() {
            @Override
            public void onYesClick() {
                // The cast relies on the fragment being hosted by MainActivity; the null check
                // covers a fragment detached while the dialog was still open.
                MainActivity activity = (MainActivity) fragment.getActivity();
                if(activity==null){
                    return;
                }
                activity.layoutActivity();
            }
            @Override
            public void onNoClick() {
                ToastUtil.showMessage("已取消");
            }
        });
        hintDialog.show();
    }
}
