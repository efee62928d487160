/*
 * Loads the report categories and submits a filled-in report, telling a ReportView about each
 * outcome. Both requests read the raw answer with org.json. A code of 200 counts as success. Any
 * other code goes to onRequestFailed with the server's message and the code as text. A body that
 * can't be read as JSON, or that lacks an integer code, is only printed.
 */
package presenter;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;
import com.callatra.qiudashitiyu.news.bean.SubmitReportRequestBean;
import com.google.gson.reflect.TypeToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;

import app.base.BaseObserver;
import app.base.BasePresenter;
import contract.ReportView;
import request.EmptyRequestBean;

public class ReportPresenter extends BasePresenter<ReportView> {

    public ReportPresenter(ReportView view) {
        super(view);
    }

    /**
     * The kinds of report a user can choose from.
     */
    public void requestReportTypes() {
        addSubscription(apiService.getReportCategory(new EmptyRequestBean()), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // Only on code 200 must data be a JSON array. If it is missing or not an
                        // array, getJSONArray throws and the catch below swallows the exception,
                        // so the view gets neither a list nor a failure.
                        List<ReportTypeResultBean.ReportType> types = GsonUtils.fromJson(jsonObject.getJSONArray("data").toString(),
                                new TypeToken<List<ReportTypeResultBean.ReportType>>() {
                                }.getType());
                        ReportPresenter.this.view.onReportTypes(types);
                    } else {
                        ReportPresenter.this.view.onRequestFailed(jsonObject.optString("message"), String.valueOf(code));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Files the report.
     */
    public void submitReport(SubmitReportRequestBean reportInfo) {
        addSubscription(apiService.submitReport(reportInfo), new BaseObserver<String>(view, true) {
            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        // The server's message is passed on as the confirmation text.
                        ReportPresenter.this.view.onReportSubmitted(jsonObject.optString("message"));
                    } else {
                        ReportPresenter.this.view.onRequestFailed(jsonObject.optString("message"), String.valueOf(code));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
