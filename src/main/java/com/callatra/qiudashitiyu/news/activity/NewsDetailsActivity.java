/*
 * Asks the presenter for one news item once the views are found, and fills in the title and
 * content when the presenter answers through onNewsInfo.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.view.View;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;

import contract.NewsDetailsView;

import presenter.NewsDetailsPresenter;

/**
 * 资讯详情: the news item "nid"; "showComment" 1 shows its comment count.
 */
public class NewsDetailsActivity extends BaseActivity<NewsDetailsPresenter> implements NewsDetailsView {
    private TextView titleView;
    private TextView contentView;
    private TextView commentView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter(this);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.news_details);
        titleView = findViewById(R.id.textView_news_title);
        contentView = findViewById(R.id.textView_news_content);
        commentView = findViewById(R.id.textView_news_comment);
        // A missing "nid" extra requests item 0; the views are looked up first because onNewsInfo
        // writes to them.
        presenter.requestNewsInfo(getIntent().getIntExtra("nid", 0));
    }

    @Override
    public void onNewsInfo(String title, String content, int commentNum) {
        titleView.setText(title);
        contentView.setText(content);
        // Unless "showComment" is 1, the count view keeps the visibility its layout gives it; the
        // count is formatted into the news_comment_num string.
        if (getIntent().getIntExtra("showComment", 0) == 1) {
            commentView.setText(getString(R.string.news_comment_num, commentNum));
            commentView.setVisibility(View.VISIBLE);
        }
    }
}
