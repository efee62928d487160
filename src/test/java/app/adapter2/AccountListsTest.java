/*
 * Checks how the account-screen adapters bind their rows. Each test parses JSON with GsonUtils
 * into the bean lists, attaches the adapter to a RecyclerView set as the activity's content, and
 * reads the created child rows. show is what makes the rows exist: it lays the decor out at 1080
 * by 4000 pixels, so every row of these short lists is bound. The tests pick rows by child index,
 * so the order of the JSON entries fixes which row each assertion reads.
 */
package app.adapter2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserInfo;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.mine.bean.CouponBean;
import com.callatra.qiudashitiyu.mine.bean.GetComposeListResultBean;
import com.callatra.qiudashitiyu.mine.bean.GetGoldExchangeResultBean;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;
import com.callatra.qiudashitiyu.mine.bean.MessageCenterResultBean;
import com.callatra.qiudashitiyu.mine.bean.MyBuyListResultBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.mine.MatchAnalysePresenter;
import standin.StandIns;

/** The account lists (purchased tips, coupons, exchange, compose, messages, images). */
@RunWith(RobolectricTestRunner.class)
public class AccountListsTest {

    private Activity activity;

    @Before
    public void up() {
        StandIns.up();
        // A plain Activity is enough to host the lists, and each test gets a fresh one after
        // StandIns.up().
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void purchasedTipsAndCouponsAreListed() {
        // The first row has match_type 1 and bet_status 1. The second has match_type 2, bet_status
        // 0 and resource_type 2. The assertions below tie those fields to the team order, the
        // schedule icon and the refund label.
        RecyclerView bought = show(new PurchasedListAdapter(R.layout.item_recyclerview_purchased, list(
                "[{\"expert_name\":\"老王\",\"title\":\"英超稳胆\",\"release_time_friendly\":\"2026-12-15 20:00:00\",\"price_int\":38,"
                        + "\"bet_status\":1,\"schedule\":[{\"league_name\":\"英超\",\"match_type\":1,\"host_team\":\"阿森纳\",\"guest_team\":\"切尔西\"}]},"
                        + "{\"expert_name\":\"小李\",\"title\":\"NBA前瞻\",\"release_time_friendly\":\"12-14 19:30:00\",\"price_int\":18,"
                        + "\"bet_status\":0,\"resource_type\":2,\"schedule\":[{\"league_name\":\"NBA\",\"match_type\":2,\"host_team\":\"湖人\",\"guest_team\":\"勇士\"}]}]",
                new TypeToken<List<MyBuyListResultBean.MyBuyList>>() {}.getType())));
        View first = bought.getChildAt(0), second = bought.getChildAt(1);
        assertEquals("老王", text(first, R.id.textView_item_purchased_name));
        // Both the full date form and the short month-day form lose only their seconds and gain a
        // suffix.
        assertEquals("2026-12-15 20:00发布", text(first, R.id.textView_item_ratereleaseTime));
        // price_int is shown as the bare integer followed by a unit suffix.
        assertEquals("38金豆", text(first, R.id.textView_item_rateliaodou));
        assertEquals("阿森纳", text(first, R.id.textView_item_collected_shcedule_team1));
        assertEquals(View.VISIBLE, first.findViewById(R.id.imageView_item_collect_schedule).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.textView_item_ratetuikuan).getVisibility());
        assertEquals("12-14 19:30发布", text(second, R.id.textView_item_ratereleaseTime));
        // For match_type 2, the first team label is expected to hold guest_team rather than
        // host_team.
        assertEquals("勇士", text(second, R.id.textView_item_collected_shcedule_team1));
        assertEquals(View.GONE, second.findViewById(R.id.imageView_item_collect_schedule).getVisibility());
        // The refund label shows only for the second row. It differs from the first in both
        // bet_status and resource_type, so this check does not tell which of the two drives it.
        assertEquals(View.VISIBLE, second.findViewById(R.id.textView_item_ratetuikuan).getVisibility());

        RecyclerView coupons = show(new CouponAdapter(R.layout.item_recyclerview_user_coupon, list(
                "[{\"pname\":\"新人券\",\"discount\":\"5\",\"status\":0,\"start_time\":\"2026.12.01\",\"end_time\":\"2026.12.31\"},"
                        + "{\"pname\":\"满50减10\",\"discount\":\"10\",\"status\":2,\"type\":1,\"type_text\":\"满50可用\",\"start_time\":\"2026.11.01\",\"end_time\":\"2026.11.30\"}]",
                new TypeToken<List<CouponBean.CouponBeanResult>>() {}.getType())));
        // start_time and end_time are joined with a hyphen.
        assertEquals("2026.12.01-2026.12.31", text(coupons.getChildAt(0), R.id.textView_item_coupon_time));
        assertEquals(View.VISIBLE, coupons.getChildAt(0).findViewById(R.id.button_item_coupon_shiyong).getVisibility());
        // Status 0 keeps the use button and status 2 hides it. The second coupon's type 1 makes
        // its detail line read type_text.
        assertEquals(View.GONE, coupons.getChildAt(1).findViewById(R.id.button_item_coupon_shiyong).getVisibility());
        assertEquals("满50可用", text(coupons.getChildAt(1), R.id.textView_item_coupon_detail));
    }

    @Test
    public void whatTheUserCanAffordComposeOrRead() {
        // A gold balance of 100 is the threshold for the exchange rows. Gold 100 is enabled and
        // gold 101 is not, so a price equal to the balance counts as affordable.
        UserManager.getInstence().updateUserInfo(GsonUtils.fromJson("{\"user_id\":1,\"gold_balance\":100}", UserInfo.class));
        RecyclerView exchange = show(new ExchangeAdapter(R.layout.item_recyclerview_exchange, list(
                "[{\"package_name\":\"满30减5\",\"full\":30,\"reduce\":5,\"gold\":100},{\"package_name\":\"满50减10\",\"full\":50,\"reduce\":10,\"gold\":101}]",
                new TypeToken<List<GetGoldExchangeResultBean.GoldExchangeResult>>() {}.getType())));
        assertTrue(exchange.getChildAt(0).findViewById(R.id.button_item_exchange_shiyong).isEnabled());
        assertFalse(exchange.getChildAt(1).findViewById(R.id.button_item_exchange_shiyong).isEnabled());

        // Both compose rows need count 3. The user holds 3 coupons in the first row and 2 in the
        // second, so only the first button is enabled. The detail is built from target_full 30 and
        // target_reduce 6.
        RecyclerView compose = show(new ComposeListAdapter(R.layout.item_recyclerview_compose, list(
                "[{\"full\":10,\"reduce\":2,\"target_full\":30,\"target_reduce\":6,\"count\":3,\"user_coupon_count\":3},"
                        + "{\"full\":10,\"reduce\":2,\"target_full\":30,\"target_reduce\":6,\"count\":3,\"user_coupon_count\":2}]",
                new TypeToken<List<GetComposeListResultBean.ComposeResult>>() {}.getType())));
        assertEquals("满30减6", text(compose.getChildAt(0), R.id.textView_item_compose_detail));
        assertTrue(compose.getChildAt(0).findViewById(R.id.button_item_compose_compose).isEnabled());
        assertFalse(compose.getChildAt(1).findViewById(R.id.button_item_compose_compose).isEnabled());

        // a message's text is JSON; a malformed one leaves the content empty
        RecyclerView messages = show(new MessageCenterAdapter(R.layout.item_recyclerview_message_center, list(
                "[{\"title\":\"购买成功\",\"text\":\"{\\\"text1\\\":\\\"您已解锁方案\\\"}\"},{\"title\":\"系统通知\",\"text\":\"您已解锁\"}]",
                new TypeToken<List<MessageCenterResultBean.Message>>() {}.getType())));
        // The escaped quotes leave the first text field as a JSON object, and its text1 value
        // fills the content. The second is plain text, which does not parse, so its content stays
        // empty.
        assertEquals("您已解锁方案", text(messages.getChildAt(0), R.id.textView_item_messageCenter_content));
        assertEquals("", text(messages.getChildAt(1), R.id.textView_item_messageCenter_content));

        // feedback images: an add cell after the images, none once there are four
        List<String> images = new ArrayList<>(List.of("file:///a.png", "file:///b.png"));
        // The adapter holds the same list object, so the adds below change its count without any
        // new layout.
        FeedbackImageAdapter feedback = new FeedbackImageAdapter(R.layout.item_recyclerview_feedback_image, images);
        RecyclerView cells = show(feedback);
        // Two images plus the add cell give three rows, and the add cell at index 2 hides its
        // delete view.
        assertEquals(3, cells.getChildCount());
        assertEquals(View.GONE, cells.getChildAt(2).findViewById(R.id.view_item_feedback_delete).getVisibility());
        images.add("file:///c.png");
        images.add("file:///d.png");
        // With four images the count is 4, not 5.
        assertEquals(4, feedback.getItemCount());

        // head images grouped under their titles
        List<MatchAnalysePresenter> heads = new ArrayList<>();
        // An entry built from true and a title becomes the first row, a bare TextView showing that
        // title. An entry built from a bean becomes an image row. The adapter takes the two
        // layouts in the order shown.
        heads.add(new MatchAnalysePresenter(true, "男生头像"));
        heads.add(new MatchAnalysePresenter(GsonUtils.fromJson("{\"url\":\"file:///h1.png\"}", HeadSettingListResultBean.HeadListResult.HeadResult.class)));
        RecyclerView headList = show(new HeadImageAdapter(R.layout.item_recyclerview_head_image, R.layout.item_head_image_head, heads));
        assertEquals("男生头像", ((TextView) headList.getChildAt(0)).getText().toString());
        assertEquals(2, headList.getChildCount());
    }

    /**
     * Each call replaces the activity's content, so a test reads one list before showing the next.
     * Exact measure specs followed by layout make the RecyclerView create and bind its rows right
     * away.
     */
    private RecyclerView show(BaseQuickAdapter<?, ?> adapter) {
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 1080, 4000);
        return list;
    }

    /**
     * The TypeToken type keeps the element class, which a raw List.class would lose, so Gson
     * builds the named bean objects.
     */
    private static <T> List<T> list(String json, Type type) {
        return GsonUtils.fromJson(json, type);
    }

    /**
     * Fails with ClassCastException when the id is not a TextView, and with NullPointerException
     * when the row has no such id.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
