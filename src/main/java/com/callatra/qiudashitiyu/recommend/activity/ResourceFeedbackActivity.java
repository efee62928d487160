/*
 * Shows a feedback form for one tip and sends the user's text through the presenter. initData
 * reads the tip id and title from the launching intent's extras, and initViews shows that title.
 * The submit button's listener trims the typed text and either shows a centred toast for empty
 * input or calls presenter.submitFeedback with the id and the trimmed text. The presenter is built
 * with this activity as its view, so it can call onFeedbackSubmitted back; that method shows the
 * success toast and closes the screen.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;

import app.common2.ToastUtils;

import presenter.ResourceFeedbackPresenter;

import contract.ResourceFeedbackView;

/**
 * 方案举报: the user writes what is wrong with a tip (resource_id, resource_title) and sends it.
 */
public class ResourceFeedbackActivity extends BaseActivity<ResourceFeedbackPresenter> implements ResourceFeedbackView {

    /**
     * Stays 0 when there are no extras or no "resource_id" key, because Bundle.getInt falls back
     * to 0, and the submit would then send 0.
     */
    private int resourceId;
    /**
     * Stays null without extras; initViews reads it, so this works only if initData has already
     * run.
     */
    private String resourceTitle;
    private EditText editText_feedback_content;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_resource_feedback;
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            resourceId = bundle.getInt("resource_id");
            resourceTitle = bundle.getString("resource_title");
        }
    }

    @Override
    protected void initViews() {
        // mainTitle is declared outside this class; here it only gets the fixed screen title.
        mainTitle.setText(getResources().getString(R.string.resource_feedback));
        ((TextView) findViewById(R.id.textView_feedback_title)).setText(resourceTitle);
        editText_feedback_content = findViewById(R.id.editText_feedback_content);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.button_feedback_submit).setOnClickListener(v -> {
            // Trimming makes whitespace-only input count as empty: "   " becomes "", which gets
            // the toast and sends nothing.
            String content = editText_feedback_content.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showCenterToast(this, getResources().getString(R.string.feedback_content_empty));
                return;
            }
            // Sends the trimmed text, not the raw field contents.
            presenter.submitFeedback(resourceId, content);
        });
    }

    @Override
    protected ResourceFeedbackPresenter createPresenter() {
        // Passes this activity as the ResourceFeedbackView, which is how the presenter reaches
        // onFeedbackSubmitted.
        return new ResourceFeedbackPresenter(this);
    }

    @Override
    public void onFeedbackSubmitted() {
        ToastUtils.showCenterToast(this, getResources().getString(R.string.feedback_success));
        // The screen closes only on this success callback; nothing in this class handles a failed
        // submit.
        finish();
    }
}
