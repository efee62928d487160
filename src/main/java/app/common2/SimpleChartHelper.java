/*
 * Applies a fixed look and touch behaviour to a LineChart without adding data: gestures, X and
 * left Y axes, border, legend, marker and extra offsets. It repeats LineChartHelper.styleLineChart
 * call for call except on the left axis and the marker, so a change made to one does not reach the
 * other.
 */
package app.common2;

import android.content.Context;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.helper.MyMarkerView2;

public class SimpleChartHelper {


    /**
     * 设置折线图的格式。
     *
     * @param context   上下文
     * @param lineChart 折线图
     */

    public static void styleSimpleLineChart(Context context, LineChart lineChart) {
        // Every option is set on each call, so calling again on the same chart reapplies the same
        // values and creates a new marker view.
        lineChart.setTouchEnabled(true);// 设置是否可以触摸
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
        // X-axis colors are read from the passed context's resources.
        xAxis.h(context.getResources().getColor(R.color.color_999999));
        xAxis.i(12f);
        xAxis.N(context.getResources().getColor(R.color.color_f3f3f3));
        xAxis.F(context.getResources().getColor(R.color.color_e8e8e8));
        xAxis.G(1f);
        // 获取左侧的Y轴，隐藏右侧的Y轴
        YAxis leftAxis = lineChart.getAxisLeft();
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.g(false);
        // These two colors come from the application instance's resources instead of the passed
        // context, using the same resource ids as the X axis.
        leftAxis.h(BaseApplication.getInstance().getResources().getColor(R.color.color_999999));
        leftAxis.N(BaseApplication.getInstance().getResources().getColor(R.color.color_f3f3f3));
        leftAxis.F(context.getResources().getColor(R.color.color_e8e8e8));
        leftAxis.i0(false);
        leftAxis.G(1f);
        leftAxis.i(12f);
        // Unlike LineChartHelper, the left axis gets no H(100f) call and no value formatter.
        leftAxis.I(0f);
        leftAxis.P(5, true); //设置Y轴显示个数，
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
        //设置默认弹框
        MyMarkerView2 mv = new MyMarkerView2(context, R.layout.layout_markerview2);
        // 设置ChartView,这将使您能够使用  getChartView()
        mv.setChartView(lineChart);
        // 将自定义MarkerView set给LineChart
        lineChart.setMarker(mv);
        //启用绘制价值Markers
        lineChart.setDrawMarkers(true);
        Description description = new Description();
        description.m("");  //图表描述
        lineChart.setDescription(null);//描述
        // Extra offsets in dp, 25 on top and right and 5 at the bottom, the same as
        // LineChartHelper.
        lineChart.setExtraTopOffset(25f);
        lineChart.setExtraBottomOffset(5f);
        lineChart.setExtraRightOffset(25f);
    }

}
