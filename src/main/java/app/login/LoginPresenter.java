/*
 * Runs the login flows for a LoginView: one-key login, WeChat login, account login, SMS code and
 * signature requests, user-info refresh and push registration upload. Every reply reaches a
 * BaseObserver as a JSON string with code, data and message, where code 200 is success. The three
 * login paths store the returned token under head_token in sp_user_info, where ApiClient's
 * interceptor reads it for the token header. They then hand a UserInfo to UserManager and call
 * onLoginSuccess. A 1000102 reply from one-key or WeChat login sends the view to phone binding.
 */
package app.login;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.AutographResultBean;
import com.callatra.qiudashitiyu.bean.OneKeyLoginRequestBean;
import com.callatra.qiudashitiyu.bean.RequestLoginBean;
import com.callatra.qiudashitiyu.bean.SendMessageRequestBean;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.bean.WxLoginRequestBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import analytics.Analytics;

import app.base.BaseObserver;
import app.base.BasePresenter;

import app.common2.DebugLog;
import app.common2.ToastUtils;

import app.view.LoginView;

public class LoginPresenter extends BasePresenter<LoginView> {
    /**
     * Shared by fetchAutograph and sendVerificationCode; set to true before any signature request
     * and never reset in this class.
     */
    boolean autographRequested = false;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    /**
     * 签名
     */
    public void fetchAutograph() {
        // The flag is set before the request goes out, so it stays true even if the request fails.
        autographRequested = true;
        addSubscription(apiService.autograph(),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String body = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // A non-200 code is logged and passed to onRequestFailed; missing keys
                            // throw JSONException, which reaches the view the same way.
                            if (code == 200) {
                                AutographResultBean autograph = GsonUtils.fromJson(body, AutographResultBean.class);
                                LoginPresenter.this.view.onAutographResult(autograph);
                            } else {
                                DebugLog.logInfo("message=" + message);
                                LoginPresenter.this.view.onRequestFailed(message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoginPresenter.this.view.onRequestFailed(e.getMessage());
                        }
                    }
                });
    }

    /**
     * 一键登录
     */
    public void oneKeyLogin(OneKeyLoginRequestBean bean) {
        // Writes a fixed bundle id into the caller's bean before it is sent.
        bean.bundle_id = "haoliaobifen";
        addSubscription(apiService.flashLogin(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // getInt and getString throw JSONException on a missing key, and that
                            // case calls both onRequestFailed and onLoginFailed.
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                JSONObject object = new JSONObject(data);
                                // The token is read out and stored, then removed, so the UserInfo
                                // built by Gson comes from the remaining fields only.
                                String token = object.getString("token");
                                SPUtils.getInstance("sp_user_info").put("head_token", token);

                                object.remove("token");
                                // Re-serialising the trimmed object gives Gson plain JSON text to
                                // map onto UserInfo.
                                UserInfo userInfo = GsonUtils.fromJson(object.toString(), UserInfo.class);
                                UserManager.getInstence().updateUserInfo(userInfo);
                                LoginPresenter.this.view.onLoginSuccess();
                            } else if (code == 1000102) {
                                LoginPresenter.this.view.onBindPhoneRequired(data);
                            } else {
                                // Any other code only shows a toast here; onLoginFailed runs only
                                // after a parse error.
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "\u767b\u5f55\u5931\u8d25:" + message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoginPresenter.this.view.onRequestFailed(e.getMessage());
                            LoginPresenter.this.view.onLoginFailed();
                        }
                    }
                });
    }

    /**
     * 上传推送注册ID
     */
    public void reportPushRegistration(String registrationID, boolean showProgress) {

        // Raw Map of form values: user_id is made a string by concatenation, and device_token is
        // always "1".
        Map map = new HashMap<>();
        // UserManager must already hold user info, since getUser_id is called on it directly.
        map.put("user_id", "" + UserManager.getInstence().getUserInfo().getUser_id());
        map.put("registrationID", registrationID);
        map.put("device_token", "1");

        // showProgress is handed straight to the BaseObserver.
        addSubscription(apiService.updateDevice(map),
                new BaseObserver<String>(view, showProgress) {
                    @Override
                    public void onSuccess(String s) {
                    }

                    // The view is told from onComplete, after the base observer's own handling; in
                    // RxJava an error ends the stream instead of onComplete, so this callback
                    // depends on normal completion.
                    @Override
                    public void onComplete() {
                        super.onComplete();
                        LoginPresenter.this.view.onPushRegistrationReported();
                    }
                });
    }

    /**
     * 微信登陆
     */
    public void loginWithWeChat(WxLoginRequestBean bean) {
        // weChatId is overwritten with "1" in the caller's bean before sending.
        bean.weChatId = "1";
        addSubscription(apiService.wxLogin(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            // Same parsing as oneKeyLogin: a JSON error calls both onRequestFailed
                            // and onLoginFailed.
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            if (code == 200) {
                                JSONObject object = new JSONObject(data);
                                String token = object.getString("token");
                                SPUtils.getInstance("sp_user_info").put("head_token", token);

                                object.remove("token");
                                UserInfo userInfo = GsonUtils.fromJson(object.toString(), UserInfo.class);
                                UserManager.getInstence().updateUserInfo(userInfo);
                                LoginPresenter.this.view.onLoginSuccess();
                            } else if (code == 1000102) {
                                // The bind-phone screen receives only the rowData object inside
                                // data, as JSON text.
                                JSONObject rowData = new JSONObject(data).getJSONObject("rowData");
                                LoginPresenter.this.view.onBindPhoneRequired(rowData.toString());
                            } else {
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "\u767b\u5f55\u5931\u8d25:" + message);
                                // Unlike the one-key path, a non-200 code here also calls
                                // onLoginFailed.
                                LoginPresenter.this.view.onLoginFailed();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoginPresenter.this.view.onRequestFailed(e.getMessage());
                            LoginPresenter.this.view.onLoginFailed();
                        }
                    }
                });
    }

    /**
     * 获取用户信息
     */
    public void fetchUserInfo() {
        addSubscription(apiService.getUserInfo(),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String données = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // On success the stored token is left unchanged, and only UserManager
                            // is updated before onUserInfoLoaded.
                            if (code == 200) {
                                UserInfo userInfo = GsonUtils.fromJson(données, UserInfo.class);
                                UserManager.getInstence().updateUserInfo(userInfo);
                                LoginPresenter.this.view.onUserInfoLoaded();
                            } else if (code == 102) {
                                SPUtils.getInstance("sp_user_info").put("head_token", "");
                                UserManager.getInstence().cleanUserInfo();
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "\u83b7\u53d6\u7528\u6237\u4fe1\u606f\u5931\u8d25\uff0c\u8bf7\u91cd\u65b0\u767b\u9646");
                            }

                        } catch (JSONException e) {
                            // Parse errors are only printed, and the view gets no callback.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 账号登陆
     */
    public void loginWithAccount(RequestLoginBean bean) {
        addSubscription(apiService.login(bean),
                new BaseObserver<String>(view, true) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // Here the token is part of UserInfo and stored from it, and an is_reg
                            // of 1 sends the __register analytics event before onLoginSuccess.
                            if (code == 200) {
                                UserInfo userInfo = GsonUtils.fromJson(data, UserInfo.class);
                                SPUtils.getInstance("sp_user_info").put("head_token", userInfo.getToken());
                                UserManager.getInstence().updateUserInfo(userInfo);
                                if (userInfo.getIs_reg() == 1) {
                                    Analytics.onEvent(BaseApplication.getInstance(), "__register", null);
                                }
                                LoginPresenter.this.view.onLoginSuccess();
                            } else {
                                // A non-200 code gives no view callback, only the toast.
                                ToastUtils.showToastWithContext(BaseApplication.getInstance(), "\u767b\u5f55\u5931\u8d25:" + message);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            LoginPresenter.this.view.onRequestFailed(e.getMessage());
                            LoginPresenter.this.view.onLoginFailed();
                        }
                    }
                });
    }

    /**
     * 发送短信验证码
     */
    public void sendVerificationCode(SendMessageRequestBean bean) {
        // Unlike BindPhonePresenter, this observer is built with false as its second argument.
        addSubscription(apiService.sendMessage(bean),
                new BaseObserver<String>(view, false) {
                    @Override
                    public void onSuccess(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            int code = jsonObject.getInt("code");
                            String data = jsonObject.getString("data");
                            String message = jsonObject.getString("message");
                            // Same rule as in BindPhonePresenter: after one signature request, a
                            // later 1000203 reply is reported through onRequestFailed, and 200
                            // needs no action.
                            if (code == 1000203 && !autographRequested) {
                                fetchAutograph();
                            } else if (code == 200) {
                            } else {
                                LoginPresenter.this.view.onRequestFailed(message);
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
