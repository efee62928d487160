/*
 * Runs a live room, VideoLivingActivity, end to end under Robolectric, reaching room 1 the way a
 * user does through openRoom(): the main screen's second page lists rooms, and a click on room 1
 * starts the activity. Actions by other members, such as chatting, pushing a plan, closing or
 * starting the live and muting, go straight to ApiStandIn over HTTP through api(), using the token
 * StandIns.login gives a mobile number. The screen's reaction is read after StandIns.settle().
 * layout(), texts(), first(), rows() and chatTexts() force a full-screen layout and flatten views
 * or adapter data into strings and counts. Tests that change room 1 put it back (live started
 * again, mute lifted) so later tests find it as before.
 */
package com.callatra.qiudashitiyu.live.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.NewMainActivity;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.callatra.qiudashitiyu.websocket.WebSocketClientService;
import com.yc.video.player.VideoPlayer;

import app.liveroom.users.LivingRoomFragment;
import standin.ApiStandIn;
import standin.StandIns;

/** Area H: a live room opened from the discover page's live list, its chat, the host's tools, like and share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class VideoLivingActivityTest {

    /**
     * VIEWER is the number ApiStandIn gives user_id 1, the id the mute calls target; HOST signs in
     * as the room's host.
     */
    private static final String VIEWER = "13800138000";
    private static final String HOST = "13900139000";
    /**
     * Static, so after the first openRoom, later calls skip starting the socket service again.
     */
    private static boolean socketUp;
    /**
     * Holds the controller of the most recently opened room, so a test can recreate that activity.
     */
    private static ActivityController<VideoLivingActivity> roomController;

    @Before
    public void up() {
        StandIns.up();
        // Stored consent keeps the consent dialog from covering the main screen that openRoom
        // clicks through.
        SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
    }

    @Test
    public void openingARoomShowsItsInfoHeatVideoAndMatchTabs() throws Exception {
        VideoLivingActivity room = openRoom();
        // The stored room row is what the screen's texts are compared against.
        JSONObject stored = ApiStandIn.find("live_rooms", "room_id", 1);
        // The title is shown inside the player's own views.
        assertTrue(texts(room.binding.videoPlayer).contains(stored.getString("title")));
        assertEquals("" + stored.getInt("heat"), room.binding.heatText.getText().toString());
        assertEquals("上海海港", room.binding.hostName.getText().toString());
        assertEquals("山东泰山", room.binding.guestName.getText().toString());
        assertEquals("老张说球", room.binding.expertName.getText().toString());
        assertTrue(room.binding.noticeText.getText().toString().contains(stored.getString("notice")));
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < room.binding.tabLayout.getTabCount(); i++) tabs.add("" + room.binding.tabLayout.getTabAt(i).getText());
        assertEquals("[聊天, 实况, 情报, 分析, 阵容, 方案]", tabs.toString());
        // the live stream goes to the player: the RTMP source cannot open it here
        assertEquals("rtmp://127.0.0.1:1935/live/room1", room.binding.videoPlayer.getUrl());
        assertEquals(VideoPlayer.STATE_ERROR, room.binding.videoPlayer.getCurrentPlayState());
        // The player also shows its load-failure text in its views.
        assertTrue(texts(room.binding.videoPlayer).contains("视频加载失败"));
        // the match tabs got their data
        assertTrue(texts(room.getWindow().getDecorView()).contains("武磊"));
    }

    @Test
    public void chatCarriesOwnAndOthersMessagesPlansAndNotices() throws Exception {
        // Signed in before the room opens, so the chat can send as this viewer.
        StandIns.signIn(VIEWER);
        VideoLivingActivity room = openRoom();
        EditText input = chatView(room).findViewById(R.id.et_input);
        input.setText("主队加油");
        // Acts as the keyboard's send key would.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        StandIns.settle();
        // A cleared input shows the message was taken for sending.
        assertEquals("", input.getText().toString());
        String host = token(HOST);
        // Sent as the host from outside the app, so the message reaches this screen only through
        // the server.
        api("app/groupChat/onMessage", "{\"room_id\":1,\"content\":\"下半场看好主队\"}", host);
        api("app/groupChat/pushResource", "{\"room_id\":1,\"resource_id\":" + hostResource() + "}", host);
        StandIns.settle();
        String chat = chatTexts(room);
        assertTrue(chat, chat.contains("主队加油"));
        assertTrue(chat, chat.contains("下半场看好主队"));
        // The viewer's own message comes first, then the host's, in the order sent.
        assertTrue(chat, chat.indexOf("主队加油") < chat.indexOf("下半场看好主队"));
        // The host label appears among the message fields that chatTexts collects.
        assertTrue(chat, chat.contains("主播"));
        assertTrue(chat, chat.contains(ApiStandIn.find("resources", "resource_id", hostResource()).getString("title")));

        api("app/live/closeLive", "{\"room_id\":1}", host);
        StandIns.settle();
        assertTrue(chatTexts(room).contains("直播已结束"));
        // Closing the live from outside both posts an end notice and finishes the room.
        assertTrue(room.isFinishing());
        // Starts the live again so later tests open a live room; no settle is needed, because the
        // closing room is not checked.
        api("app/live/liveStart", "{\"room_id\":1}", host);
    }

    @Test
    public void chatRefusesEmptyAndTooFastMessagesAndMutedSpeakers() throws Exception {
        StandIns.signIn(VIEWER);
        VideoLivingActivity room = openRoom();
        EditText input = chatView(room).findViewById(R.id.et_input);
        input.setText("");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // An empty message is refused before any request.
        assertEquals("内容为空", ShadowToast.getTextOfLatestToast());
        input.setText("第一句");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        input.setText("第二句");
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // A second send within 3 s of the first is refused, and the text stays in the input.
        assertEquals("发言需间隔3s以上", ShadowToast.getTextOfLatestToast());
        assertEquals("第二句", input.getText().toString());
        StandIns.settle();
        // After settling, only the first sentence has reached the chat.
        assertFalse(chatTexts(room).contains("第二句"));

        // status 1 mutes user 1 in room 1; status 0 in the finally block lifts it.
        api("app/groupChat/forbidden", "{\"room_id\":1,\"user_id\":1,\"status\":1,\"forbidden_option\":1}", token(HOST));
        try {
            // A real sleep just over the 3 s gap, so the next send passes the interval check and
            // meets the mute.
            Thread.sleep(3100);
            input.onEditorAction(EditorInfo.IME_ACTION_SEND);
            StandIns.settle();
            assertEquals("您已被禁言", ShadowToast.getTextOfLatestToast());
            assertFalse(chatTexts(room).contains("第二句"));
        } finally {
            // Lifted in finally so a failed assert does not leave the viewer muted for later
            // tests.
            api("app/groupChat/forbidden", "{\"room_id\":1,\"user_id\":1,\"status\":0}", token(HOST));
        }
    }

    @Test
    public void hostEditsTitlePushesAPlanAndClosesAndStartsTheLive() throws Exception {
        StandIns.signIn(HOST);
        VideoLivingActivity room = openRoom();
        View chat = chatView(room);
        // The setting item opens the title and notice dialog, which is then taken as the latest
        // dialog.
        View menu = menu(chat, R.id.rl_setting);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_title)).setText("今晚中超焦点战");
        ((EditText) dialog.findViewById(R.id.et_notice)).setText("开球前十分钟开聊");
        dialog.findViewById(R.id.button_confirm).performClick();
        StandIns.settle();
        assertEquals("今晚中超焦点战", ApiStandIn.find("live_rooms", "room_id", 1).getString("title"));
        // The assert message lists all window texts, to show where the title went if it is not in
        // the player.
        assertTrue(texts(room.getWindow().getDecorView()), texts(room.binding.videoPlayer).contains("今晚中超焦点战"));

        menu(chat, R.id.rl_plan);
        Dialog plans = ShadowDialog.getLatestDialog();
        RecyclerView planList = first(plans.getWindow().getDecorView(), RecyclerView.class);
        // Laid out so the list has view holders; before layout, findViewHolderForAdapterPosition
        // returns null.
        layout(plans.getWindow().getDecorView());
        assertTrue(planList.getAdapter().getItemCount() >= 2);
        planList.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Picking a plan opens a confirm dialog; confirming pushes the plan to the chat.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        StandIns.settle();
        assertTrue(chatTexts(room).contains("主播"));

        menu(chat, R.id.rl_start_or_close_live);
        // While the room is live, the menu item offers closing it.
        assertEquals("关闭直播", ((TextView) menu.findViewById(R.id.tv_start_or_close_live)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        StandIns.settle();
        // live_status is 2 after closing and 1 after starting again.
        assertEquals(2, ApiStandIn.find("live_rooms", "room_id", 1).getInt("live_status"));
        assertTrue(room.isFinishing());

        // Closing finished the room, so it is opened again for the start.
        room = openRoom();
        menu = menu(chatView(room), R.id.rl_start_or_close_live);
        assertEquals("开启直播", ((TextView) menu.findViewById(R.id.tv_start_or_close_live)).getText().toString());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        StandIns.settle();
        assertEquals(1, ApiStandIn.find("live_rooms", "room_id", 1).getInt("live_status"));
        assertTrue(chatTexts(room).contains("主播开始直播了"));
    }

    @Test
    public void hostMutesBlackListsAndLiftsThroughTheUserManager() throws Exception {
        // Three more viewers join room 1 with their own tokens, so the online list holds at least
        // three rows.
        for (String viewer : new String[]{"13700000001", "13700000002", "13700000003"}) {
            api("app/groupChat/joinRoom", "{\"room_id\":1,\"client_id\":\"" + viewer + "\"}", token(viewer));
        }
        StandIns.signIn(HOST);
        VideoLivingActivity room = openRoom();
        menu(chatView(room), R.id.rl_user_manager);
        // The host menu shows the user manager as a DialogFragment tagged userManager.
        DialogFragment manager = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("userManager");
        View sheet = manager.getDialog().getWindow().getDecorView();
        layout(sheet);
        // Its child pages are in the order online, muted, black-listed.
        List<Fragment> pages = manager.getChildFragmentManager().getFragments();
        RecyclerView online = first(pages.get(0).getView(), RecyclerView.class);
        RecyclerView muted = first(pages.get(1).getView(), RecyclerView.class);
        RecyclerView black = first(pages.get(2).getView(), RecyclerView.class);
        int watching = rows(online);
        assertTrue(watching >= 3);

        // mute the first for a day
        online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_no_speaking).performClick();
        // In the mute dialog, rb2 picks the duration that the muted row then shows.
        Dialog mute = ShadowDialog.getLatestDialog();
        ((RadioButton) mute.findViewById(R.id.rb2)).setChecked(true);
        mute.findViewById(R.id.btn_confirm).performClick();
        StandIns.settle();
        // Laid out again so the changed lists rebuild their visible rows before counting.
        layout(sheet);
        // The muted user leaves the online list and is the only muted row.
        assertEquals(watching - 1, rows(online));
        assertEquals(1, rows(muted));
        assertTrue(texts(muted).contains("1天"));

        // black-list the next one
        online.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_add_black).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        StandIns.settle();
        layout(sheet);
        // The black-listed user leaves the online list too, so it now holds two fewer rows than at
        // first.
        assertEquals(watching - 2, rows(online));
        assertEquals(1, rows(black));

        // lift both
        muted.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        black.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_cancel).performClick();
        // Both lifts are confirmed before one settle handles their requests.
        ShadowDialog.getLatestDialog().findViewById(R.id.button_confirm).performClick();
        StandIns.settle();
        layout(sheet);
        assertEquals(0, rows(muted));
        assertEquals(0, rows(black));
        // The server tables confirm the lifts, not only the empty lists.
        assertTrue(ApiStandIn.table("room_forbidden").isEmpty());
        assertTrue(ApiStandIn.table("room_blacklist").stream().noneMatch(r -> r.optInt("room_id") == 1));

        // recreated (a rotation), the screen brings the sheet back for the same room
        room = roomController.recreate().get();
        manager = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("userManager");
        layout(manager.getDialog().getWindow().getDecorView());
        assertTrue(rows(first(manager.getChildFragmentManager().getFragments().get(0).getView(), RecyclerView.class)) > 0);
    }

    @Test
    public void likeRaisesTheHeatAndShareFindsNoWeChat() throws Exception {
        StandIns.signIn(VIEWER);
        VideoLivingActivity room = openRoom();
        JSONObject stored = ApiStandIn.find("live_rooms", "room_id", 1);
        int heat = stored.getInt("heat");
        // optInt gives 0 when the row has no likes yet.
        int likes = stored.optInt("likes");
        View finger = chatView(room).findViewById(R.id.finger_view);
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later at the same point make a tap on the finger view.
        finger.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        finger.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        StandIns.settle();
        // stored is the same row object read before the tap, and it now shows one more like: for 0
        // likes, 1.
        assertEquals(likes + 1, stored.getInt("likes"));
        assertEquals("" + (heat + 1), room.binding.heatText.getText().toString());

        // The share icon sits in the video controller's title view.
        room.videoController.getTitleView().getIv_share().performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        assertTrue(share.isShowing());
        share.findViewById(R.id.linearLayout_share_expert_session).performClick();
        // The share uses a custom toast, read from its tv_tips view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_tips);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_wx), toast.getText().toString());
        // The share dialog closes even though nothing was shared.
        assertFalse(share.isShowing());
    }

    // --- the way in, as a user goes ---

    /** Opens room 1 from the discover page's live list, with the socket service running as the app starts it. */
    private static VideoLivingActivity openRoom() {
        if (!socketUp) {
            // Started once, as the app would start it, and settled so its start-up requests finish
            // before any room opens.
            Robolectric.setupService(WebSocketClientService.class);
            StandIns.settle();
            socketUp = true;
        }
        NewMainActivity main = Robolectric.buildActivity(NewMainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.viewPager_main)).setCurrentItem(1);
        // Laid out so the live list on page 1 binds its rows.
        layout(main.getWindow().getDecorView());
        RecyclerView living = main.findViewById(R.id.rv_hot_living);
        List<?> rooms = ((BaseQuickAdapter<?, ?>) living.getAdapter()).getData();
        // Walks the list to the entry whose id is 1.
        int position = 0;
        while (((VideoLivingListResultBean.Data) rooms.get(position)).getId() != 1) position++;
        // Scrolled into view and laid out again, because only visible rows have view holders to
        // click.
        living.scrollToPosition(position);
        layout(main.getWindow().getDecorView());
        living.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The room is built from the intent the click started, and its controller is kept for
        // recreate.
        roomController = Robolectric.buildActivity(VideoLivingActivity.class, intent).setup();
        VideoLivingActivity room = roomController.get();
        layout(room.getWindow().getDecorView());
        return room;
    }

    private static View chatView(VideoLivingActivity room) {
        // The chat tab is the LivingRoomFragment among the room's fragments.
        for (Fragment fragment : room.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof LivingRoomFragment) return fragment.getView();
        }
        throw new AssertionError("no chat tab");
    }

    /** Opens the chat's more menu and picks the item; answers the menu's view. */
    private static View menu(View chat, int item) {
        chat.findViewById(R.id.iv_more).performClick();
        // The latest popup window is the more menu just opened.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.findViewById(item).performClick();
        // Settled so the item's dialog or request is ready for the caller.
        StandIns.settle();
        return content;
    }

    /** The chat's messages: name, label, text and pushed plan's title, one a line. */
    private static String chatTexts(VideoLivingActivity room) {
        RecyclerView list = chatView(room).findViewById(R.id.rv_chat);
        StringBuilder sb = new StringBuilder();
        for (Object item : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            LivingRoomFragment.ChatMessage message = (LivingRoomFragment.ChatMessage) item;
            // Each line reads sname, a space, serviceText, a colon, text and any pushed plan's
            // title, so a pushed plan adds its title after the text.
            sb.append(message.sname).append(' ').append(message.serviceText).append(':').append(message.text)
                    .append(message.resourceResult == null ? "" : message.resourceResult.getTitle()).append('\n');
        }
        return sb.toString();
    }

    /**
     * Counts only laid-out children with a lift button (muted or black-list rows) or a black-list
     * button (online rows), so callers lay out first.
     */
    private static int rows(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.button_cancel) != null
                    || list.getChildAt(i).findViewById(R.id.iv_add_black) != null) rows++;
        }
        return rows;
    }

    private static void layout(View view) {
        // 1080x1920 px is the configured 360x640 dp at xxhdpi's factor of 3.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        // Settles so work posted by the layout runs.
        StandIns.settle();
    }

    /**
     * Walks depth first, adding one line per TextView in the order the views sit in the tree.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view instanceof TextView) sb.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /**
     * Walks depth first, so the outermost match, and among siblings the earliest, is returned;
     * null if there is none.
     */
    private static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    // --- users, as the API stand-in signs them in ---

    private static String token(String mobile) throws Exception {
        // StandIns.login signs the number in at ApiStandIn, and its answer carries the token.
        return StandIns.login(mobile).getString("token");
    }

    private static int hostResource() {
        for (JSONObject tip : ApiStandIn.table("resources")) {
            // The first resource of expert 2 with bet_status 0 is taken as the host's open plan.
            if (tip.optInt("expert_id") == 2 && tip.optInt("bet_status") == 0) return tip.optInt("resource_id");
        }
        throw new AssertionError("the host has no open tip");
    }

    /** A request as another member's app sends it (its token in the header). */
    private static JSONObject api(String route, String json, String token) throws Exception {
        // ApiStandIn.start() supplies the base URL that the route is appended to.
        HttpURLConnection connection = (HttpURLConnection) new URL(ApiStandIn.start() + route).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The member is identified by the token header alone.
        connection.setRequestProperty("token", token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response sends the request; an error status makes getInputStream throw,
        // which fails the test.
        try (InputStream in = connection.getInputStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }
}
