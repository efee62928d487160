/*
 * Keeps the signed-in user, the per-sport match settings, the followed-match sets, the show list
 * and two dialog flags in one SPUtils store, mostly as Gson JSON. The user is cached in memory
 * after its first read, while the configs and the show list are parsed afresh on each call. The
 * friend list lives in memory only. Any absent value falls back to a default object, an empty set
 * or false.
 */
package com.callatra.qiudashitiyu.bean;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.callatra.qiudashitiyu.chat.bean.FriendListBean;

import java.util.HashSet;
import java.util.Set;

/**
 * The signed-in user and the per-user settings, kept in the "sp_user_info" store so they outlive the
 * process. The privacy agreement kept here is separate from the "privacy_policy" flag of
 * "sp_other_info" that BaseApplication reads.
 */
public class UserManager {

    private static final UserManager INSTANCE = new UserManager();
    private final SPUtils store = SPUtils.getInstance("sp_user_info");
    private UserInfo userInfo;
    private FriendListBean friendList;

    public static UserManager getInstence() {
        return INSTANCE;
    }

    public boolean isAgreedPrivacyPolicy() {
        return store.getBoolean("privacy_agreed", false);
    }

    public void setAgreedPrivacyPolicy(boolean agreed) {
        store.put("privacy_agreed", agreed);
    }

    /**
     * Needs both a non-empty head_token and a user whose id is not zero; this class removes
     * head_token but never writes it. With nothing stored, the blank UserInfo has id 0, so the
     * answer is false.
     */
    public boolean userIsLogin() {
        return !store.getString("head_token").isEmpty() && getUserInfo().getUser_id() != 0;
    }

    public UserInfo getUserInfo() {
        // Reads the store only while the cache is empty. Later calls return the same object until
        // updateUserInfo or cleanUserInfo replaces it.
        if (userInfo == null) {
            String json = store.getString("user_info");
            userInfo = json.isEmpty() ? new UserInfo() : GsonUtils.fromJson(json, UserInfo.class);
        }
        return userInfo;
    }

    public void updateUserInfo(UserInfo info) {
        userInfo = info;
        store.put("user_info", GsonUtils.toJson(info));
    }

    public void cleanUserInfo() {
        // Dropping the cache makes the next getUserInfo reread the now empty key and return a
        // blank user.
        userInfo = null;
        store.remove("user_info");
        store.remove("head_token");
    }

    public MatchConfigInfo getFootballConfigInfo() {
        return readConfig("football_config");
    }

    public MatchConfigInfo getBasketballConfigInfo() {
        return readConfig("basketball_config");
    }

    public void updateFootballConfigInfo(MatchConfigInfo config) {
        store.put("football_config", GsonUtils.toJson(config));
    }

    public void updateBasketballConfigInfo(MatchConfigInfo config) {
        store.put("basketball_config", GsonUtils.toJson(config));
    }

    private MatchConfigInfo readConfig(String key) {
        String json = store.getString(key);
        // Each call parses a new object, so edits to it are kept only after the matching update
        // method stores it.
        return json.isEmpty() ? new MatchConfigInfo() : GsonUtils.fromJson(json, MatchConfigInfo.class);
    }

    public Set<String> getFootballFollowMatch() {
        return store.getStringSet("football_follow", new HashSet<>());
    }

    public Set<String> getBasketballFollowMatch() {
        return store.getStringSet("basketball_follow", new HashSet<>());
    }

    public TabListConfig getTabListConfig() {
        String json = store.getString("tab_list_config");
        return json.isEmpty() ? new TabListConfig() : GsonUtils.fromJson(json, TabListConfig.class);
    }

    public void updateTabListConfig(TabListConfig config) {
        store.put("tab_list_config", GsonUtils.toJson(config));
    }

    /**
     * The paid parts of the app are displayed only when the server's show list says so.
     */
    public boolean isDisplay() {
        // With no stored show list the default display of 1 applies, so the paid parts are shown.
        return getTabListConfig().getDisplay() == 1;
    }

    public FriendListBean getFriendList() {
        // The friend list is never written to the store, so it is lost with the process. While
        // none is held, each call returns a new empty bean.
        return friendList == null ? new FriendListBean() : friendList;
    }

    public void updateFriendList(FriendListBean friendList) {
        this.friendList = friendList;
    }

    public boolean isShowFollowExpertDialog() {
        return store.getBoolean("follow_expert_dialog", false);
    }

    public void setFollowExpertDialogState(boolean shown) {
        store.put("follow_expert_dialog", shown);
    }

    public boolean isShowFollowMatchDialog() {
        return store.getBoolean("follow_match_dialog", false);
    }

    public void setFollowMatchDialogState(boolean shown) {
        store.put("follow_match_dialog", shown);
    }
}
