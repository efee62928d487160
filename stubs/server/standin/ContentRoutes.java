// Stand-in for the app's API server: content routes (banners).
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import org.json.JSONObject;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register() {
        // Banners in their sort order; a "type" field in the request keeps only that kind
        // (1 expert, 2 tip, 3 news, 4 match).
        ApiStandIn.route("app/banner/lists", req -> {
            int type = req.integer(0, "type");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject banner : ApiStandIn.table("banners")) {
                if (type == 0 || banner.optInt("type") == type) rows.add(banner);
            }
            rows.sort(Comparator.comparingInt(b -> b.optInt("sort")));
            return rows;
        });
    }
}
