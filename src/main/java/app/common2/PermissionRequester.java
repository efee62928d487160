/*
 * Requests Android runtime permissions and remembers in the sp_other_info SPUtils store which ones
 * were asked before. A permission that is denied and has no rationale on a later call is then
 * treated as permanently blocked. requestPermissions sorts each denied permission into "ask now"
 * or "blocked", calls FollowResourceAdapter.b().d with the title before RxPermissions asks and
 * b().a() when the answer arrives, then reports a single boolean to the callback.
 */
package app.common2;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;

import app.dialog.FollowResourceAdapter;

public class PermissionRequester {

    /**
     * The value returned by subscribe(...) below is not kept.
     */
    @SuppressLint("CheckResult")
    public static void requestPermissions(FragmentActivity activity, String[] permissions, String permissionTitle, PermissionCallback callback) {
        // Below API 23 permissions are granted at install time, so the callback gets true at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            List<String> permissionNames = new ArrayList<>();
            boolean isGoSetting = false;
            for (int i = 0; i < permissions.length; i++) {
                // Permissions that are already granted are skipped; only denied ones are sorted.
                if (androidx.core.content.ContextCompat.checkSelfPermission(activity, permissions[i]) == PackageManager.PERMISSION_DENIED) {
                    // No rationale means either a first request or "don't ask again". The stored
                    // flag tells them apart: unset means ask now and record it, set means treat it
                    // as blocked.
                    if (!androidx.core.app.ActivityCompat.shouldShowRequestPermissionRationale(activity, permissions[i])) {
                        // 之前请求过的权限视为不再询问
                        if (!SPUtils.getInstance("sp_other_info").getBoolean(permissions[i])) {
                            DebugLog.logInfo("checkSelfPermission 加进去" + permissions[i]);
                            SPUtils.getInstance("sp_other_info").put(permissions[i], true);//储存之前请求过该权限
                            permissionNames.add(permissions[i]);//请求权限
                        } else {
                            isGoSetting = true;//不再询问为true
                            DebugLog.logInfo("checkSelfPermission 不再询问");
                        }
                    } else {
                        DebugLog.logInfo("checkSelfPermission 加进去" + permissions[i]);
                        permissionNames.add(permissions[i]);//请求权限
                    }

                }
            }

            if (permissionNames.size() > 0) {
                DebugLog.logInfo("checkSelfPermission 查权限");
                String[] perssions = permissionNames.toArray(new String[permissionNames.size()]);//将要请求的权限放入数组中
                FollowResourceAdapter.b().d(activity, permissionTitle);
                boolean finalIsGoSetting = isGoSetting;
                // RxPermissions emits true only when every requested permission is granted.
                new com.tbruyelle.rxpermissions2.RxPermissions(activity).request(perssions).subscribe(aBoolean -> {
                    FollowResourceAdapter.b().a();
                    // With a null callback the result is dropped, but the stored flags above are
                    // still written.
                    if (callback != null) {
                        if (aBoolean) {
                            DebugLog.logInfo("checkSelfPermission 都给了");
                            // A blocked permission from the loop forces false even when all asked
                            // ones were granted; e.g. camera asked for the first time plus storage
                            // already blocked yields false.
                            if (finalIsGoSetting) {
                                callback.onResult(false);
                            } else {
                                callback.onResult(true);
                            }
                        } else {//无权限
                            DebugLog.logInfo("checkSelfPermission 查了，没给");
                            callback.onResult(false);
                        }
                    }
                });
            } else {
                // Nothing to ask: true when every permission was already granted or the array is
                // empty, false if any was blocked.
                DebugLog.logInfo("checkSelfPermission 不用查");
                if (callback != null) {
                    if (isGoSetting) {
                        callback.onResult(false);
                    } else {
                        callback.onResult(true);
                    }
                }
            }
        } else {
            if (callback != null) {
                callback.onResult(true);
            }
        }
    }

    public interface PermissionCallback {
        void onResult(boolean hasPermission);
    }
}
