/*
 * Loads one news article and flattens it for the view: the title, the comment count, and the text
 * of every content block of type 1 joined with a blank line between paragraphs. A non-200 answer
 * is reported through onRequestFailed; a malformed answer is only printed.
 */
package presenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.NewsDetailsView;

public class NewsDetailsPresenter extends BasePresenter<NewsDetailsView> {

    public NewsDetailsPresenter(NewsDetailsView view) {
        super(view);
    }

    /**
     * 资讯详情: the title, the text blocks of the content (one paragraph each) and the comment count
     */
    public void requestNewsInfo(int nid) {
        Map<String, Object> map = new HashMap<>();
        map.put("nid", nid);
        addSubscription(apiService.getNewsInfo(map),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                // getJSONObject throws when data is missing or is not an object,
                                // which lands in the catch, so the view hears nothing.
                                JSONObject news = jsonObject.getJSONObject("data");
                                JSONArray blocks = news.optJSONArray("content");
                                StringBuilder content = new StringBuilder();
                                // A missing or non-array content field makes blocks null and the
                                // loop stops at once, giving an empty content string.
                                for (int i = 0; blocks != null && i < blocks.length(); i++) {
                                    JSONObject block = blocks.getJSONObject(i);
                                    // Blocks of any other type are skipped; for blocks of type 1
                                    // with texts A and B around a block of type 2, the result is
                                    // A, a blank line, then B.
                                    if (block.optInt("type") == 1) {
                                        // The separator is added only before the second and later
                                        // paragraphs, so the text never starts with blank lines.
                                        content.append(content.length() == 0 ? "" : "\n\n").append(block.optString("text"));
                                    }
                                }
                                // optInt gives 0 when comment_num is missing or not a number.
                                NewsDetailsPresenter.this.view.onNewsInfo(news.optString("title"), content.toString(),
                                        news.optInt("comment_num"));
                            } else {
                                DebugLog.logInfo("message=" + message);
                                NewsDetailsPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
