/*
 * Picks a document by the integer "type" extra, which defaults to 1 when absent, and looks up its
 * title and HTML body among the string resources by a built name. For type 2 the names are
 * "doc_title_2" and "doc_body_2".
 */
package com.callatra.qiudashitiyu.mine.activity;

import android.webkit.WebView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;

import app.base.BasePresenter;
import app.common2.ResourceIds;

/**
 * Shows one of the app's documents, chosen by the "type" extra: 1 privacy policy, 2 user
 * agreement, 3 recharge agreement.
 */
public class WebViewActivity extends BaseActivity<BasePresenter> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initViews() {
        int type = getIntent().getIntExtra("type", 1);
        mainTitle.setText(ResourceIds.getStringRes("doc_title_" + type, this));
        WebView webView = findViewById(R.id.webView);
        // The body is rendered as UTF-8 HTML with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, getString(ResourceIds.getStringRes("doc_body_" + type, this)), "text/html", "utf-8", null);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {
    }
}
