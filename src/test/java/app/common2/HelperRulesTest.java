/*
 * Pins the behaviour of the date, text, phone, geometry and chart helpers by checking fixed inputs
 * against expected outputs. No state is shared between the tests. The chart checks build real
 * LineChart views on the Robolectric application context, which is why the class runs under
 * RobolectricTestRunner.
 */
package app.common2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.blankj.utilcode.util.GsonUtils;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;
import com.github.mikephil.charting.charts.LineChart;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.geometry.GeometryUtils;

/** The rules of the helpers that screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class HelperRulesTest {

    @Test
    public void datesAreFormattedByDistanceAndUnit() {
        assertEquals("07", DateUtils.padTwoDigits(7));
        assertEquals("12", DateUtils.padTwoDigits(12));
        // The expected strings record the current format. 3725 seconds is 62 minutes and 5 seconds
        // and gives 2:5; 5 seconds gives 00:5; and 0 gives 0:0.
        assertEquals("2:5", DateUtils.formatDuration(3725));
        assertEquals("00:5", DateUtils.formatDuration(5));
        assertEquals("0:0", DateUtils.formatDuration(0));

        // parseDateTime returns milliseconds, while formatDateHourMinute takes seconds, hence the
        // division by 1000. Its output has two spaces between the date and the time.
        long millis = DateUtils.parseDateTime("2018-04-13 10:52:15");
        assertEquals("2018-04-13 10:52:15", DateUtils.formatFullDateTime(millis));
        assertEquals("04-13  10:52", DateUtils.formatDateHourMinute(millis / 1000));
        // parseYearMonth returns seconds at midnight on the first day of the month.
        assertEquals(DateUtils.parseDateTime("2018-04-01 00:00:00") / 1000, DateUtils.parseYearMonth("2018-04"));
        // a malformed month falls back to now
        long now = System.currentTimeMillis() / 1000;
        // Five seconds of slack covers the time between the two clock reads.
        assertTrue(Math.abs(DateUtils.parseYearMonth("四月") - now) < 5);

        // chat times: today only the clock, another year the full date with the part of the day
        Calendar today = Calendar.getInstance();
        // A time of 00:05 keeps the value on today's date whatever hour the test runs.
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 5);
        assertEquals("00:05", DateUtils.formatChatTime(today.getTimeInMillis()));
        // For a date in another year, the expected text holds year, month and day without padding,
        // then a part-of-day word and a 24-hour clock.
        assertEquals("2020年3月5日 晚上20:30", DateUtils.formatChatTime(DateUtils.parseDateTime("2020-03-05 20:30:00")));
    }

    @Test
    public void textFilterAndPhoneRules() {
        // removeNoiseTerms drops the predicted-score phrase but keeps the space before it.
        // removeHandicapTerms strips the minus and the digits of -1.25, leaving only the dot.
        assertEquals("巴萨vs皇马 ", TextFilter.removeNoiseTerms("巴萨vs皇马 推荐比分2比1"));
        assertEquals("主队 .", TextFilter.removeHandicapTerms("主队 -1.25"));
        assertEquals("", TextFilter.removeNoiseTerms(""));
        assertNull(TextFilter.removeHandicapTerms(null));

        // The accepted numbers have eleven digits starting with 1, with 3 or 9 in second place; 1
        // in second place is rejected. Ten digits or embedded spaces fail, and null gives false
        // rather than throwing.
        assertTrue(PhoneValidator.isValidPhone("13812345678"));
        assertTrue(PhoneValidator.isValidPhone("19912345678"));
        assertFalse(PhoneValidator.isValidPhone("11812345678"));
        assertFalse(PhoneValidator.isValidPhone("1381234567"));
        assertFalse(PhoneValidator.isValidPhone("138 1234 5678"));
        assertFalse(PhoneValidator.isValidPhone(null));
    }

    @Test
    public void geometryFindsTheFarthestCorner() {
        assertEquals(5f, GeometryUtils.distance(0, 0, 3, 4), 0.001f);
        // the circle from a point near one corner must reach the opposite one
        assertEquals((float) Math.hypot(9, 9), GeometryUtils.maxCornerDistance(1, 1, 10, 10, 0, 0), 0.001f);
        assertEquals((float) Math.hypot(9, 9), GeometryUtils.maxCornerDistance(9, 9, 10, 10, 0, 0), 0.001f);
        assertEquals((float) Math.hypot(9, 9), GeometryUtils.maxCornerDistance(1, 9, 10, 10, 0, 0), 0.001f);
        assertEquals((float) Math.hypot(9, 9), GeometryUtils.maxCornerDistance(9, 1, 10, 10, 0, 0), 0.001f);
        // Interpolating from 10 to 20 at 0.25 gives 10 + 0.25 × 10 = 12.5.
        assertEquals(12.5f, GeometryUtils.lerp(10, 20, 0.25f), 0.001f);
        assertTrue(GeometryUtils.isSumAtLeast(2, 5, 3));
        assertFalse(GeometryUtils.isSumAtLeast(2, 6, 3));
    }

    @Test
    public void expertChartLabelsRoundsAndPercents() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        // The chart is styled before data is set. The x value 1 is the second record, round 10,
        // and is labelled with that round count.
        LineChartHelper.styleLineChart(chart.getContext(), chart);
        List<ExpertBetRecordChartResult.ExpertBetRecord> records = GsonUtils.fromJson(
                "[{\"round\":5,\"winning\":60},{\"round\":10,\"winning\":70}]",
                new TypeToken<List<ExpertBetRecordChartResult.ExpertBetRecord>>() {}.getType());
        LineChartHelper.showExpertBetChart(chart.getContext(), chart, records, "命中率", 0xffed3030);
        assertEquals("近10场", chart.getXAxis().getFormattedLabel(1f));
        // Left-axis values print as whole percents with a space before the sign, and the axis tops
        // out at 100.
        assertEquals("60 %", chart.getAxisLeft().getFormattedLabel(60f));
        assertEquals(100f, chart.getAxisLeft().getAxisMaximum(), 0f);
        // There is one x label per record: two records give 2.
        assertEquals(2, chart.getXAxis().getLabelCount());

        // no records: an empty chart, no labels
        LineChart empty = new LineChart(RuntimeEnvironment.getApplication());
        // The empty chart is styled with the other helper. An empty record list leaves it with
        // zero x labels.
        SimpleChartHelper.styleSimpleLineChart(empty.getContext(), empty);
        LineChartHelper.showExpertBetChart(empty.getContext(), empty, new ArrayList<>(), "命中率", 0xffed3030);
        assertEquals(0, empty.getXAxis().getLabelCount());
    }
}
