/*
 * Loads the address carried in a WebParam into a WebView and copies the page's title into the
 * title bar once loading finishes. The screen has no presenter, because initPresenter returns
 * null. The back view is its only control, and it closes the screen.
 */
package com.syvovik.paybutler.views.activity.web;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syvovik.paybutler.R;
import com.syvovik.paybutler.app.base.activity.BaseActivity;
import com.syvovik.paybutler.app.base.presenter.BasePresenter;
import com.syvovik.paybutler.views.activity.web.parameter.WebParam;

/**
 * Shows the page named by WebParam, with the page's title in the title bar.
 */
public class WebViewActivity extends BaseActivity<BasePresenter> {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web)
    WebView web;

    public static void actionStart(Context context, WebParam param) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("param", param);
        context.startActivity(intent);
    }

    @Override
    public int contentLayout() {
        return R.layout.activity_web;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initialize() {
        // The screen must be started with a WebParam under "param", as actionStart does. Without
        // it the extra is null and the getHtml call below fails.
        WebParam param = (WebParam) getIntent().getSerializableExtra("param");
        // The client is installed before loadUrl, so onPageFinished also fires for the first page,
        // and again after every later navigation.
        web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                title.setText(view.getTitle());
            }
        });
        // Despite the getter's name, the value is loaded as a URL. LoginTest passes agreement page
        // addresses here and checks that each one is the last URL loaded.
        web.loadUrl(param.getHtml());
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        finishActivity();
    }
}
