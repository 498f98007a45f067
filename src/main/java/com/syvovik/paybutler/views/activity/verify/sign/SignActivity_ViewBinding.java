/*
 * Binds SignActivity's title, detail and protocol views and routes clicks on tv_protocol, tv_sign,
 * back and cl_protocol to onViewClicked, as ButterKnife expects. Views that are both fields and
 * click targets are found once and then cast. Every clicked view is kept so unbind can remove its
 * listener; unbind nulls each field and throws if called a second time.
 */
package com.syvovik.paybutler.views.activity.verify.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.syvovik.paybutler.R;

public class SignActivity_ViewBinding implements Unbinder {
    private SignActivity target;

    private View tvProtocolView;
    private View tvSignView;
    private View backView;
    private View clProtocolView;

    public SignActivity_ViewBinding(SignActivity target) {
        // Uses the window's decor view, so the content layout must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    public SignActivity_ViewBinding(final SignActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.tvCity = Utils.findRequiredViewAsType(source, R.id.tv_city, "field 'tvCity'", TextView.class);
        target.tvSite = Utils.findRequiredViewAsType(source, R.id.tv_site, "field 'tvSite'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivProtocol = Utils.findRequiredViewAsType(source, R.id.iv_protocol, "field 'ivProtocol'", ImageView.class);
        // The description names both the field and the method so that a missing tv_protocol
        // reports both uses in ButterKnife's exception.
        view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onViewClicked'");
        // castView checks the type separately, so a wrong view class fails with the field name
        // instead of a bare ClassCastException.
        target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        tvProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
        target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
        tvSignView = view;
        // All debouncing listeners share one flag, so a tap on tv_sign right after any other bound
        // tap can be dropped; this sits alongside PreventClicksUtil in the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cl_protocol, "method 'onViewClicked'");
        clProtocolView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SignActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields means a second unbind throws at the check above
        // instead of touching already-cleared views.
        this.target = null;

        target.title = null;
        target.tvCity = null;
        target.tvSite = null;
        target.tvCompany = null;
        target.tvPhone = null;
        target.ivProtocol = null;
        target.tvProtocol = null;
        target.tvSign = null;

        // Listeners are removed so the views stop holding this binding's anonymous listeners,
        // which reference the activity.
        tvProtocolView.setOnClickListener(null);
        tvProtocolView = null;
        tvSignView.setOnClickListener(null);
        tvSignView = null;
        backView.setOnClickListener(null);
        backView = null;
        clProtocolView.setOnClickListener(null);
        clProtocolView = null;
    }
}
