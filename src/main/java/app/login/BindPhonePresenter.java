/*
 * Runs the phone-binding requests for a BindPhoneView: sending the SMS code, fetching a signature,
 * and binding. Each request goes through addSubscription with a BaseObserver whose onSuccess gets
 * the reply as a JSON string holding code, data and message, where code 200 means success. A
 * 1000203 reply to sendVerificationCode triggers fetchAutograph once per presenter, and the result
 * reaches the view through onAutographResult. A successful bind stores the token under head_token
 * in sp_user_info, which ApiClient's interceptor sends as the token header on later requests.
 */
package app.login;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.BindPhoneRequestBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;
import app.common2.ToastUtils;

import app.view.BindPhoneView;

public class BindPhonePresenter extends BasePresenter<BindPhoneView> {
    /**
     * Set to true before any signature request and never cleared in this class, so a 1000203 reply
     * starts at most one automatic fetch.
     */
    boolean autographRequested = false;

    public BindPhonePresenter(BindPhoneView view) {
        super(view);
    }

    /**
     * 签名
     */
    public void fetchAutograph() {
        autographRequested = true;
        addSubscription(apiService.autograph(),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // A missing code, data or message key throws JSONException, which is
                            // passed to the view as a failure.
                            int code = jsonObject.getInt("code");
                            String body = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                AutographResultBean autograph = GsonUtils.fromJson(body, AutographResultBean.class);
                                BindPhonePresenter.this.view.onAutographResult(autograph);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                BindPhonePresenter.this.view.onRequestFailed(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            BindPhonePresenter.this.view.onRequestFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 绑定手机号
     */
    public void bindPhone(BindPhoneRequestBean bean) {
        addSubscription(apiService.bindPhone(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                // Here the token arrives inside the user info, unlike the one-key
                                // and WeChat logins, which strip it out first.
                                UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
                                SPUtils.getInstance("sp_user_info").put("head_token", userInfo.getToken());
                                UserManager.getInstence().updateUserInfo(userInfo);
                                // Only an is_reg of 1 sends the __register analytics event; the
                                // view is told of success either way.
                                if (userInfo.getIs_reg() == 1) {
                                    Analytics.onEvent(BaseApplication.getInstance(), "__register", null);
                                }
                                BindPhonePresenter.this.view.onBindPhoneSuccess();
                            } else {
                                // A non-200 code only shows the server message as a toast, and the
                                // view gets no callback.
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            BindPhonePresenter.this.view.onRequestFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void sendVerificationCode(SendMessageRequestBean bean) {
        addSubscription(apiService.sendMessage(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // Once a signature has been requested, a later 1000203 reply falls to
                            // the last branch and is reported as a failure; a 200 reply needs no
                            // action.
                            if (code == 1000203 && !autographRequested) {
                                fetchAutograph();
                            } else if (code == 200) {
                            } else {
                                BindPhonePresenter.this.view.onRequestFailed(message);
                            }

                        } catch (JSONException e) {
                            // A malformed reply is only printed; the view is not told.
                            e.printStackTrace();
                        }

                    }
                });
    }
}
