// Stand-in for the app's API server: reports on comments (the kinds of report, and filing one).
package standin;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

final class ReportRoutes {

    private ReportRoutes() {
    }

    static void register() {
        ApiStandIn.route("app/report/getReportCate", req -> {
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject type : ApiStandIn.table("report_types")) rows.add(ApiStandIn.copy(type));
            return rows;
        });
        // A signed-in user files a report of one of the known kinds; it is kept in "reports".
        ApiStandIn.route("app/report/submitReport", req -> {
            JSONObject user = req.requireUser();
            int cate = req.integer(0, "report_cate");
            if (ApiStandIn.find("report_types", "id", cate) == null) {
                throw new ApiStandIn.Fail(0, "\u8bf7\u9009\u62e9\u4e3e\u62a5\u7c7b\u578b");
            }
            ApiStandIn.table("reports").add(new JSONObject()
                    .put("id", ApiStandIn.nextId("reports", "id"))
                    .put("user_id", user.getInt("user_id"))
                    .put("to_user_id", req.integer(0, "to_user_id"))
                    .put("topic_id", req.integer(0, "topic_id"))
                    .put("report_cate", cate));
            return "";
        });
    }
}
