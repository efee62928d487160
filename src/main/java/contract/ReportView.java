package contract;

import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;

import java.util.List;

import base.BaseView;

/**
 * What ReportPresenter hands to the report screen.
 */
public interface ReportView extends BaseView {

    void onReportTypes(List<ReportTypeResultBean.ReportType> reportTypes);

    void onReportSubmitted(String message);
}
