/*
 * Exercises the news comment views on a bare Activity under Robolectric. One test opens the
 * comment popup, files a report through ReportActivity and then reads the report row that
 * ApiStandIn recorded. The other test binds CommentAdapter to comments parsed from JSON and checks
 * the reply previews, the share dialog's bitmap and the send rules of the input dialog. Both tests
 * rely on up() having reset StandIns and signed a user in, and on layout() forcing a fixed measure
 * so that nested RecyclerViews bind their rows before assertions read them.
 */
package app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.news.activity.ReportActivity;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.adapter.CommentAdapter;
import standin.ApiStandIn;
import standin.StandIns;

/** News comments: the list with its reply previews, the comment menu (share, report), input. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {

    /**
     * Rebuilt for every test in up(). It hosts the popups and dialogs, and its application gives
     * access to the latest popup window.
     */
    private Activity activity;

    @Before
    public void up() throws Exception {
        // Resets StandIns before signing in. The report test later compares the filed user_id with
        // the user signed in here.
        StandIns.up();
        // Builds "139" plus eight digits from the clock: microseconds modulo 10^8, zero-padded by
        // %08d. For example, nanoTime 123456789012345 gives 123456789012, then 56789012, so the
        // number is "13956789012".
        StandIns.signIn(String.format("139%08d", System.nanoTime() / 1000 % 100000000));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void aCommentIsReportedThroughItsMenu() {
        // The 5 and 9 come back below as the filed report's to_user_id and topic_id.
        CommentPopup.show(activity, activity.getWindow().getDecorView(), 5, 9, 0, "球迷A", "好球", "德比战报", "12-15 20:00");
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        // Tapping report must also dismiss the popup, as the next assertion checks.
        popup.getContentView().findViewById(R.id.textView_report_popupwindow).performClick();
        assertFalse(popup.isShowing());

        Intent opened = shadowOf(activity).getNextStartedActivity();
        // Starts ReportActivity from the captured intent so the extras put in by the popup reach
        // it.
        ReportActivity report = Robolectric.buildActivity(ReportActivity.class, opened).setup().get();
        RecyclerView types = report.findViewById(R.id.recyclerView_report_type);
        // ReportActivity's reason list binds its four rows only after a layout pass.
        layout(report.getWindow().getDecorView());
        assertEquals(4, types.getChildCount());
        RadioButton second = (RadioButton) types.getChildAt(1);
        assertEquals("广告骚扰", second.getText().toString());
        // Checks the second reason and lays out again so the adapter rebinds. The first row must
        // then show as unchecked, which makes the choice single.
        second.setChecked(true);
        layout(report.getWindow().getDecorView());
        assertFalse(((RadioButton) types.getChildAt(0)).isChecked());

        report.findViewById(R.id.button_report_submit).performClick();
        // Lets the submit request complete. Only after that is the activity expected to be
        // finishing.
        StandIns.settle();
        assertTrue(report.isFinishing());
        JSONObject filed = ApiStandIn.find("reports", "topic_id", 9);
        // The row at index 1 is filed as report_cate 2.
        assertEquals(2, filed.optInt("report_cate"));
        assertEquals(5, filed.optInt("to_user_id"));
        assertEquals(UserManager.getInstence().getUserInfo().getUser_id(), filed.optInt("user_id"));
    }

    @Test
    public void repliesPreviewShareAndInput() {
        List<String> taps = new ArrayList<>();
        // The first comment carries three replies and the second carries none, so both preview
        // cases appear in one list.
        List<CommentResultBean.CommentList> comments = GsonUtils.fromJson("[{\"nick_name\":\"球迷A\",\"content\":\"好球\",\"is_fabulous\":1,"
                + "\"prase_count\":3,\"replyList\":[{\"nick_name\":\"B\",\"to_nick_name\":\"球迷A\",\"content\":\"同意\"},"
                + "{\"nick_name\":\"C\",\"to_nick_name\":\"B\",\"content\":\"+1\"},{\"nick_name\":\"D\",\"to_nick_name\":\"C\",\"content\":\"哈\"}]},"
                + "{\"nick_name\":\"球迷E\",\"content\":\"裁判不行\",\"prase_count\":0}]",
                new TypeToken<List<CommentResultBean.CommentList>>() {}.getType());
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        // The click callback records each tap as "reply position@comment position" in taps.
        list.setAdapter(new CommentAdapter(R.layout.item_news_comment, comments, (reply, comment) -> taps.add(reply + "@" + comment)));
        activity.setContentView(list);
        layout(activity.getWindow().getDecorView());

        assertEquals(2, list.getChildCount());
        RecyclerView replies = list.getChildAt(0).findViewById(R.id.recyclerView_item_comment_reply);
        // A reply row reads "nick_name 回复 to_nick_name: content".
        assertEquals("B 回复 球迷A: 同意", text(replies.getChildAt(0), R.id.textView_item_comment_reply));
        // With three replies the preview stops at two: the second row shows the "more" view and
        // the third row is gone.
        assertEquals(View.VISIBLE, replies.getChildAt(1).findViewById(R.id.textView_item_comment_reply_more).getVisibility());
        assertEquals(View.GONE, replies.getChildAt(2).getVisibility());
        // A comment without replies hides its nested list entirely.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.recyclerView_item_comment_reply).getVisibility());
        replies.getChildAt(1).performClick();
        // Tapping the second reply row of the first comment calls back with reply 1 and comment 0.
        assertEquals(List.of("1@0"), taps);

        // share: the comment drawn as a picture in the share dialog, freed when it closes
        CommentPopup.show(activity, list, 5, 9, 0, "球迷A", "好球", "德比战报", "12-15 20:00");
        shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.textView_share_popupwindow).performClick();
        // ShareNewsDialog keeps its dialog in a static field, which is how the test reaches it.
        assertTrue(ShareNewsDialog.dialog.isShowing());
        ImageView picture = ShareNewsDialog.dialog.findViewById(R.id.imageView_share_bitmap);
        // Holds the bitmap before closing, so that its recycled state can be checked after the
        // dialog is gone.
        Bitmap bitmap = ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap();
        ShareNewsDialog.dialog.findViewById(R.id.imageView_share_close).performClick();
        // Runs the main-looper work queued by the close, before the bitmap is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bitmap.isRecycled());

        // input: send only with text, trimmed, the reply target as hint
        List<String> sent = new ArrayList<>();
        // "球迷A" is the reply target, and sent::add receives each text the dialog sends.
        CommentInputDialog input = new CommentInputDialog(activity, R.style.Dialog, "球迷A", sent::add);
        input.show();
        EditText edit = input.findViewById(R.id.edit_comment_input);
        View send = input.findViewById(R.id.button_comment_send);
        // The hint is "回复" plus the target plus a colon.
        assertEquals("回复球迷A:", edit.getHint().toString());
        assertFalse(send.isEnabled());
        // Surrounding spaces still enable send, and the text is trimmed before it is handed on.
        edit.setText("  说得对 ");
        assertTrue(send.isEnabled());
        send.performClick();
        // Clearing the field disables send again. The one earlier send is the only entry in sent.
        edit.setText("");
        assertFalse(send.isEnabled());
        assertEquals(List.of("说得对"), sent);
    }

    /**
     * Reads the text of a TextView found by id inside a row.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Measures and lays out at an exact 1080x1920 and then settles, so that RecyclerViews bind
     * their children before rows are read.
     */
    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        StandIns.settle();
    }
}
