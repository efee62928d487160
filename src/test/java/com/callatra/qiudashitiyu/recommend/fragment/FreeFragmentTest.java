/*
 * Robolectric tests of FreeFragment, reached by opening the main screen through MainTabs and
 * selecting tab index 3. The tests check the list and header against rows in ApiStandIn's tables,
 * then drive refresh, subscribe, cancel and follow clicks, and read the server-side result back
 * from those tables. Each test first resets shared state in up(): StandIns.up, then
 * MainTabs.signOut, so no signed-in user or stored daily prompt carries over from an earlier test.
 * open() must run before down(), which closes the screen it stored.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.provider.Settings;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.recommend.bean.ResourceResult;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.dialog.CommonDialogManager;
import app.dialog.ExpertNotificationManager;
import standin.ApiStandIn;
import standin.StandIns;

/** The 免费 tab: free tips, refresh, subscribing to new free tips, following, the notification prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FreeFragmentTest {

    /**
     * The screen from the latest open(); the sign-in test closes its first screen itself, so
     * down() closes only the second one.
     */
    private MainTabs main;

    @Before
    public void up() {
        StandIns.up();
        MainTabs.signOut();
        // Stored before any screen opens, so the main activity reads a value of 1 under this key
        // when it is created.
        SPUtils.getInstance("sp_other_info").put("recommend_discover_visible", 1);
    }

    @After
    public void down() {
        main.close();
    }

    /**
     * Creates the main activity with privacy consent preset, selects tab index 3, lays out and
     * settles, then returns the first FreeFragment found in the activity's fragment manager.
     */
    private FreeFragment open() {
        main = new MainTabs();
        return main.open(3, FreeFragment.class);
    }

    /**
     * Unchecked: T is whatever the caller assigns the result to, so a wrong element type fails
     * only when a row is read, not here.
     */
    @SuppressWarnings("unchecked")
    private static <T> List<T> rows(RecyclerView list) {
        return ((BaseQuickAdapter<T, ?>) list.getAdapter()).getData();
    }

    /**
     * True as soon as any free_subscriptions row has this user_id; optInt gives 0 for a row
     * without one.
     */
    private static boolean subscribed(int user) {
        for (JSONObject row : ApiStandIn.table("free_subscriptions")) if (row.optInt("user_id") == user) return true;
        return false;
    }

    @Test
    public void freeTabListsOnlyFreeTipsWithYesterdaysRecordAndRefreshes() throws Exception {
        FreeFragment page = open();
        int free = 0;
        for (JSONObject tip : ApiStandIn.table("resources")) if (tip.optInt("is_free") == 1) free++;
        List<ResourceResult> tips = rows(page.recyclerView_freeResource);
        // The page shows at most 15 tips: 20 free tips in the table give 15 rows, 7 give 7.
        assertEquals(Math.min(15, free), tips.size());
        for (ResourceResult tip : tips) assertEquals(1, tip.getIs_free());
        // The header must read like 昨日免费方案10中6, two runs of digits after the fixed words.
        assertTrue(page.textView_subscribe_context.getText().toString().matches("昨日免费方案\\d+中\\d+"));

        // A copy of the first stored tip, marked free, given id 901 and a release time of now in
        // the server's date form; the refreshed list must put it first.
        JSONObject tip = ApiStandIn.copy(ApiStandIn.table("resources").get(0)).put("resource_id", 901).put("is_free", 1)
                .put("release_time", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(System.currentTimeMillis()));
        ApiStandIn.table("resources").add(tip);
        // The finally removes the added tip even when refresh or layout throws, so it does not
        // stay in the resources table.
        try {
            page.onRefresh();
            main.layout();
        } finally {
            ApiStandIn.table("resources").remove(tip);
        }
        assertFalse(page.refreshLayout_freeResourceFragment.isRefreshing());
        assertEquals(901, ((ResourceResult) rows(page.recyclerView_freeResource).get(0)).getResource_id());
    }

    @Test
    public void subscribingAndFollowingChangeTheServerAndTheButtons() throws Exception {
        // signIn returns the user id that subscription and follow rows are matched on; newMobile
        // gives a number no earlier test used.
        int user = StandIns.signIn(MainTabs.newMobile());
        FreeFragment page = open();
        assertEquals("订阅免费方案", page.textView_subsribe.getText().toString());
        // The first click subscribes with no confirmation; the CommonDialogManager dialog shown
        // afterwards is closed before the next click.
        page.textView_subsribe.performClick();
        StandIns.settle();
        assertTrue(subscribed(user));
        assertEquals("取消订阅", page.textView_subsribe.getText().toString());
        assertTrue(CommonDialogManager.currentDialog.isShowing());
        CommonDialogManager.currentDialog.dismiss();

        // cancelling asks first
        page.textView_subsribe.performClick();
        StandIns.settle();
        // After a cancel click the subscription still stands; only the dialog's confirm button
        // removes it.
        assertTrue(subscribed(user));
        CommonDialogManager.currentDialog.findViewById(R.id.button_type2_confirm).performClick();
        StandIns.settle();
        assertFalse(subscribed(user));
        assertEquals("订阅免费方案", page.textView_subsribe.getText().toString());

        // Scrolls row 0 into view and clicks its follow view; the extra layout rebinds the row so
        // its label shows the new state.
        main.tapInRow(page.recyclerView_freeResource, 0, R.id.textView_follow);
        main.layout();
        assertEquals(1, MainTabs.follows(user));
        TextView follow = page.recyclerView_freeResource.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.textView_follow);
        assertEquals("已关注", follow.getText().toString());
    }

    @Test
    public void subscribingNeedsASignInAndNotificationsTurnedOn() throws Exception {
        FreeFragment page = open();
        page.textView_subsribe.performClick();
        StandIns.settle();
        // With nobody signed in, the subscribe click starts LoginActivity instead of calling the
        // server.
        assertEquals(LoginActivity.class.getName(), shadowOf(main.activity).getNextStartedActivity().getComponent().getClassName());
        // The first screen is closed here because open() replaces main and down() closes only the
        // screen in main.
        main.close();

        int user = StandIns.signIn(MainTabs.newMobile());
        // Notifications are turned off through the NotificationManager shadow before the second
        // screen opens.
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .setNotificationsEnabled(false);
        page = open();
        page.textView_subsribe.performClick();
        StandIns.settle();
        // Signed in but with notifications off, the click stores no subscription and shows the
        // notification dialog instead.
        assertFalse(subscribed(user));
        assertTrue(ExpertNotificationManager.currentDialog.isShowing());
        ExpertNotificationManager.currentDialog.findViewById(R.id.textView_open_expert_notification).performClick();
        assertFalse(ExpertNotificationManager.currentDialog.isShowing());
        // The dialog's open button must close it and start the app notification settings action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        // following asks for notifications once a day
        main.tapInRow(page.recyclerView_freeResource, 0, R.id.textView_follow);
        // The first follow of the day still follows and also shows the notification dialog.
        assertTrue(ExpertNotificationManager.currentDialog.isShowing());
        ExpertNotificationManager.currentDialog.dismiss();
        // The loop keeps the last row whose expert is not followed yet.
        int other = -1;
        List<ResourceResult> tips = rows(page.recyclerView_freeResource);
        for (int i = 0; i < tips.size(); i++) if (tips.get(i).getExpert().getIs_follow_expert() == 0) other = i;
        main.tapInRow(page.recyclerView_freeResource, other, R.id.textView_follow);
        // A second follow on the same day shows no dialog, stores a second follow row and starts
        // no settings screen.
        assertFalse(ExpertNotificationManager.currentDialog.isShowing());
        assertEquals(2, MainTabs.follows(user));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
