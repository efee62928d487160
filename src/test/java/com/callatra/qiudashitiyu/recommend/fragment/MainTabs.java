package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import standin.ApiStandIn;
import standin.StandIns;

/** The main screen as a user reaches its tabs: consent given, then a tab tapped. */
final class MainTabs {

    final ActivityController<NewMainActivity> controller;
    final NewMainActivity activity;

    MainTabs() {
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
        controller = Robolectric.buildActivity(NewMainActivity.class).setup();
        activity = controller.get();
        layout();
    }

    /** Taps tab index of the main screen and returns its page once its answers arrived. */
    <T extends Fragment> T open(int index, Class<T> type) {
        ((TabLayout) activity.findViewById(R.id.tabLayout_main)).getTabAt(index).select();
        layout();
        return find(activity.getSupportFragmentManager(), type);
    }

    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    void layout() {
        layout(activity.getWindow().getDecorView());
    }

    static void layout(View decor) {
        for (int i = 0; i < 2; i++) {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            StandIns.settle();
        }
    }

    /** Taps the row at position of a list (scrolled to it first). */
    void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        layout();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        StandIns.settle();
    }

    void tapInRow(RecyclerView list, int position, int id) {
        list.scrollToPosition(position);
        layout();
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(id).performClick();
        StandIns.settle();
    }

    void close() {
        controller.pause().stop().destroy();
    }

    /** Clears what earlier tests stored in the app's settings: the signed-in user, the daily prompts. */
    static void signOut() {
        UserManager.getInstence().cleanUserInfo();
        SPUtils.getInstance("sp_user_info").remove("head_token");
        SPUtils.getInstance("sp_other_info").remove("expert_notification");
    }

    /** A number no other test signed in with. */
    static String newMobile() {
        return String.format("137%08d", System.nanoTime() / 1000 % 100000000);
    }

    /** The experts the stand-in stores as followed by the user. */
    static int follows(int userId) {
        int n = 0;
        for (JSONObject row : ApiStandIn.table("expert_follows")) {
            if (row.optInt("user_id") == userId) n++;
        }
        return n;
    }
}
