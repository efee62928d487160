/*
 * Sets up an MPAndroidChart LineChart and fills it from a list of ExpertBetRecord objects.
 * styleLineChart applies view, axis, legend, marker and offset settings and adds no data;
 * showExpertBetChart does not call it. showExpertBetChart makes one Entry per record with the list
 * index as x and getWinning() as y, styles the data set through styleLineDataSet, and labels the x
 * axis from each record's round. xLabelCount picks an x label count that splits the index range
 * into equal whole steps.
 */
package app.common2;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.helper.MyMarkerView;
import com.callatra.qiudashitiyu.recommend.bean.ExpertBetRecordChartResult;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import app.common.PercentValueFormatter;

public class LineChartHelper {
    public static void styleLineChart(Context context, LineChart lineChart) {
        lineChart.setTouchEnabled(true); // 设置是否可以触摸
        lineChart.setDragEnabled(false);// 是否可以拖拽
        lineChart.setScaleEnabled(false);// 是否可以缩放 x和y轴, 默认是true
        lineChart.setScaleXEnabled(false); //是否可以缩放 仅x轴
        lineChart.setScaleYEnabled(false); //是否可以缩放 仅y轴
        lineChart.setPinchZoom(false);  //设置x轴和y轴能否同时缩放。默认是否
        lineChart.setDoubleTapToZoomEnabled(false);//设置是否可以通过双击屏幕放大图表。默认是true
        lineChart.setHighlightPerDragEnabled(true);//能否拖拽高亮线(数据站高亮的线)，默认是true
        lineChart.setHighlightPerTapEnabled(true); //能否点击高亮线
        lineChart.setNoDataText("");//空数据时显示的文字
        lineChart.setDragDecelerationEnabled(false);//拖拽滚动时，手放开是否会持续滚动，默认是true（false是拖到哪是哪，true拖拽之后还会有缓冲）
        lineChart.setDragDecelerationFrictionCoef(0f);//与上面那个属性配合，持续滚动时的速度快慢，[0,1) 0代表立即停止。

        // 获取X轴
        XAxis xAxis = lineChart.getXAxis();
        xAxis.J(true);
        xAxis.W(XAxis.XAxisPosition.BOTTOM);
        xAxis.K(true);
        xAxis.J(true);
        xAxis.L(true);
        xAxis.h(context.getResources().getColor(R.color.color_999999));
        xAxis.i(12f);
        xAxis.N(context.getResources().getColor(R.color.color_f3f3f3));
        xAxis.F(context.getResources().getColor(R.color.color_e8e8e8));
        xAxis.G(1f);

        // 获取左侧的Y轴，隐藏右侧的Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.g(false);
        // These two colors come from the application instance's resources, the others from the
        // passed context; the resource ids match those used on the X axis.
        leftAxis.h(BaseApplication.getInstance().getResources().getColor(R.color.color_999999));
        leftAxis.N(BaseApplication.getInstance().getResources().getColor(R.color.color_f3f3f3));
        leftAxis.F(context.getResources().getColor(R.color.color_e8e8e8));
        leftAxis.i0(false);
        leftAxis.G(1f);
        leftAxis.i(12f);
        leftAxis.I(0f);
        leftAxis.H(100f);
        leftAxis.P(5, true); //设置Y轴显示个数，
        // A new PercentValueFormatter is made on each call and handed to the left axis.
        PercentValueFormatter chartValueFormatter = new PercentValueFormatter();
        leftAxis.S(chartValueFormatter);


        lineChart.setDrawBorders(true);   //是否绘制边线
        lineChart.setBorderColor(context.getResources().getColor(R.color.color_e8e8e8)); //图表的边框
        lineChart.setBorderWidth(1f);  //边框宽度

        // 获取图例
        Legend legend = lineChart.getLegend();
        legend.I(Legend.LegendForm.LINE);
        legend.i(12f);
        legend.L(Legend.LegendVerticalAlignment.BOTTOM);
        legend.J(Legend.LegendHorizontalAlignment.LEFT);
        legend.K(Legend.LegendOrientation.HORIZONTAL);
        legend.G(true);
        //图例
        legend.g(false);

        // 创建一个自定义的MarkerView
        MyMarkerView mv = new MyMarkerView(context, R.layout.layout_markerview);
        // 设置ChartView,这将使您能够使用  getChartView()
        mv.setChartView(lineChart);
        // 将自定义MarkerView set给LineChart
        lineChart.setMarker(mv);
        //启用绘制价值Markers
        lineChart.setDrawMarkers(true);
        Description description = new Description();
        description.m("");  //图表描述
        lineChart.setDescription(null);//描述
        // Extra offsets are in dp: 25 above and to the right, 5 below.
        lineChart.setExtraTopOffset(25f);
        lineChart.setExtraBottomOffset(5f);
        lineChart.setExtraRightOffset(25f);

    }

    /**
     * A null mode falls back to CUBIC_BEZIER; showExpertBetChart always passes LINEAR.
     */
    public static void styleLineDataSet(Context context, LineDataSet lineDataSet, int col, LineDataSet.Mode mode) {

        lineDataSet.U0(col);                    //颜色
        lineDataSet.q1(1f);
        lineDataSet.s1(col);
        // The fill drawable is the same resource whatever col is passed.
        lineDataSet.p1(context.getResources().getDrawable(R.drawable.shape_linear_cced3030_to_00ed3030));   //填充的背景

        lineDataSet.w1(true);   //是否填充
        lineDataSet.Z0(8f);

        // 高光线
        lineDataSet.Y0(BaseApplication.getInstance().getResources().getColor(R.color.color_999999));
        lineDataSet.X0(true);
        lineDataSet.k1(false);
        lineDataSet.j1(false);

        lineDataSet.m1(true);
        lineDataSet.V0(1f);
        lineDataSet.W0(15f);


        PercentValueFormatter chartValueFormatter = new PercentValueFormatter();
        lineDataSet.S0(chartValueFormatter);  // 显示字体的格式

        if (mode == null) {
            lineDataSet.y1(LineDataSet.Mode.CUBIC_BEZIER); //LINEAR是直线有折点，CUBIC_BEZIER曲线
        } else {
            lineDataSet.y1(mode);
        }
    }

    /**
     * 显示图表
     *
     * @param lineChart 数据表
     * @param label     标签
     * @param col       颜色
     */
    public static void showExpertBetChart(Context context, LineChart lineChart, final List<ExpertBetRecordChartResult.ExpertBetRecord> rateEntries, String label, int col) {
        final List<Entry> entries = new ArrayList<>();


        // An empty list yields no entries, and xLabelCount(0) returns 0.
        for (int i = 0; i < rateEntries.size(); i++) {
            ExpertBetRecordChartResult.ExpertBetRecord rateEntry = rateEntries.get(i);

            // x is the list index, so the axis formatter can round an x value back to a position
            // in entries.
            Entry entry = new Entry(i, rateEntry.getWinning(), rateEntry);
            entries.add(entry);
        }

        // 设置X轴的刻度
        AxisBase xAxis2 = lineChart.getXAxis();

        xAxis2.P(xLabelCount(entries.size()), true);

        // 设置数据格式
        xAxis2.S(new ValueFormatter() {
            // Axis values are rounded to list indices, and values outside 0..size−1 get no
            // label: value 2.0 reads entries.get(2) and shows "近" + its round + "场".
            @Override
            public String f(float value) {
                // Logs each value the axis asks to format.
                DebugLog.logInfo("getFormattedValue=" + value + ";");
                DecimalFormat mFormat = new DecimalFormat("###");
                int index = Math.round(value);
                if (index < 0 || index >= entries.size()) {
                    return "";
                }
                Entry entry = entries.get(index);
                ExpertBetRecordChartResult.ExpertBetRecord expertBetRecord = (ExpertBetRecordChartResult.ExpertBetRecord) entry.b();
                return "近" + expertBetRecord.getRound() + "场";
            }
        });


        LineDataSet lineDataSet = new LineDataSet(entries, label);
        // The data set is styled before it is wrapped and set on the chart; invalidate then
        // requests a redraw with the new data.
        LineChartHelper.styleLineDataSet(context, lineDataSet, col, LineDataSet.Mode.LINEAR);
        LineData lineData = new LineData(lineDataSet);
        lineChart.setData(lineData);

        lineChart.invalidate();
    }

    /**
     * Returns the largest count from min(size, 25) down to 2 for which count − 1 divides size − 1,
     * so labels fall on whole indices spread evenly from 0 to size − 1; sizes below 3 are returned
     * unchanged.
     */
    private static int xLabelCount(int size) {
        int count = Math.min(size, 25);
        // E.g. size 31: counts 25 to 17 leave a remainder when dividing 30, count 16 gives 30 % 15
        // = 0, so 16 labels at 0, 2, …, 30; size 30 falls to 2 since 29 is prime.
        while (count > 2 && (size - 1) % (count - 1) != 0) {
            count--;
        }
        return count;
    }
}
