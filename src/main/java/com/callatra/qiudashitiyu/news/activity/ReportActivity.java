/*
 * Loads the report kinds through the presenter into a list shared with the adapter. The submit
 * button files the report from the "reportInfo" extra with the chosen kind, and the screen closes
 * once the presenter reports success.
 */
package com.callatra.qiudashitiyu.news.activity;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;

import java.util.ArrayList;
import java.util.List;

import app.adapter.ReportTypeAdapter;
import app.common2.ToastUtils;
import contract.ReportView;
import presenter.ReportPresenter;

/**
 * 举报: the report "reportInfo" (whom, by whom, which news item) gets the kind the user picks
 * (report_cate) and is filed.
 */
public class ReportActivity extends BaseActivity<ReportPresenter> implements ReportView {
    /**
     * The adapter is given this same list, so onReportTypes refills it in place and a notify is
     * enough for the rows to change; final keeps the reference that the adapter holds.
     */
    private final List<ReportTypeResultBean.ReportType> reportTypes = new ArrayList<>();
    private ReportTypeAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected ReportPresenter createPresenter() {
        return new ReportPresenter(this);
    }

    @Override
    protected void initViews() {
        mainTitle.setText(R.string.report);
        RecyclerView recyclerView = findViewById(R.id.recyclerView_report_type);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ReportTypeAdapter(R.layout.item_report_type, reportTypes);
        recyclerView.setAdapter(adapter);
        presenter.requestReportTypes();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.button_report_submit).setOnClickListener(v -> {
            // Before any kinds have arrived there is nothing to pick, so a tap does nothing.
            if (reportTypes.isEmpty()) {
                return;
            }
            SubmitReportRequestBean reportInfo = (SubmitReportRequestBean) getIntent().getSerializableExtra("reportInfo");
            // The id of the kind at the adapter's selected position becomes report_cate on the
            // extra's bean before the report is submitted.
            reportInfo.setReport_cate(reportTypes.get(adapter.getSelectedPosition()).getId());
            presenter.submitReport(reportInfo);
        });
    }

    @Override
    public void onReportTypes(List<ReportTypeResultBean.ReportType> types) {
        reportTypes.clear();
        reportTypes.addAll(types);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onReportSubmitted(String message) {
        // A null or empty message from the presenter falls back to the report_success text; the
        // screen then closes.
        ToastUtils.showShortToast(TextUtils.isEmpty(message) ? getString(R.string.report_success) : message);
        finish();
    }
}
