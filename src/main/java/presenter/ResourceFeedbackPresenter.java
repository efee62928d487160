/*
 * Sends a complaint about one tip, as a map of resource_id and content, and reports the outcome to
 * a ResourceFeedbackView. Code 200 calls onFeedbackSubmitted. Any other code is logged with its
 * message and passed to onRequestFailed.
 */
package presenter;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;

import contract.ResourceFeedbackView;

/**
 * Sends a user's report about a tip.
 */
public class ResourceFeedbackPresenter extends BasePresenter<ResourceFeedbackView> {

    public ResourceFeedbackPresenter(ResourceFeedbackView view) {
        super(view);
    }

    /**
     * 举报方案
     */
    public void submitFeedback(int resourceId, String content) {
        // The body is a plain map, so these keys are the field names the server sees.
        Map<String, Object> map = new HashMap<>();
        map.put("resource_id", resourceId);
        map.put("content", content);
        addSubscription(apiService.submitComplaint(map),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String message = jsonObject.optString("message");
                            if (code == 200) {
                                ResourceFeedbackPresenter.this.view.onFeedbackSubmitted();
                            } else {
                                DebugLog.logInfo("message=" + message);
                                ResourceFeedbackPresenter.this.view.onRequestFailed(message, String.valueOf(code));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // An unreadable answer still reaches the view, as a failure carrying
                            // the parser's message and the code "-1".
                            ResourceFeedbackPresenter.this.view.onRequestFailed(e.getMessage(), "-1");
                        }
                    }
                });
    }
}
