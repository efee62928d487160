/*
 * Configures a LineChart of DataModel points and redraws it on each update call. The constructor
 * takes the view-port matrix and runs init, which styles the chart and both axes and installs a
 * gesture listener; the x axis stored there is needed later by setupDataSet. update rebuilds the
 * shared entries and colors lists, builds a new LineDataSet and x-axis label formatter from them,
 * then sets zoomScale and applies a horizontal zoom that keeps the content's right end in view.
 */
package match.chart;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.helper.MyMarkerView3;
import com.callatra.qiudashitiyu.utils.chart.DataModel;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class MatchTrendChart {
    private XAxis xAxis;
    private Context context;
    /**
     * Horizontal zoom factor read by applyZoom; update sets it to 1.2 or 1, and the scale gesture
     * overwrites it.
     */
    private float zoomScale = 1.2f; // 当前缩放比例
    private LineChart chart;
    private Matrix viewMatrix;
    /**
     * Filled by setData and read by setupDataSet and by the label formatter, which indexes it with
     * the axis value.
     */
    private List<Entry> entries = new ArrayList<Entry>();
    private List<Integer> colors = new ArrayList<Integer>();

    public MatchTrendChart(LineChart chart, Context context) {
        this.chart = chart;
        this.context = context;
        // Taken before init; applyZoom edits this matrix in place and then keeps the one M
        // returns.
        this.viewMatrix = chart.getViewPortHandler().q();
        init();
    }


    private void init() {
        setupChart();
        setupXAxis();
        setupYAxis();

        setupExtras();
        // 手势监听器
        setupGestureListener();
    }

    private void setData(List<DataModel> dataModels) {
        entries.clear();

        colors.clear();

        if (dataModels != null && dataModels.size() > 0) {

            // Both bounds start at 0, so maxV never drops below 0 and minV never rises above it:
            // yValues 3 and 7 give maxV 7 and minV 0.
            float maxV = 0;
            float minV = 0;

            for (int i = 0; i < dataModels.size(); i++) {

                DataModel model = dataModels.get(i);

                // Each entry carries its DataModel, which the x-axis formatter later reads back
                // for the label. Colors follow yValue: up to 4, above 4 up to 10, and above 10
                // each map to one color, so 10 gets color_4fb and 10.5 gets color_f333.
                Entry entry = new Entry(model.xValue, model.yValue, model);
                entries.add(entry);

                // 按数值区间选择颜色
                if (model.yValue <= 4) {
                    colors.add(context.getResources().getColor(R.color.color_88c));
                } else if (model.yValue <= 10) {
                    colors.add(context.getResources().getColor(R.color.color_4fb));
                } else {
                    colors.add(context.getResources().getColor(R.color.color_f333));
                }

                if (maxV < model.yValue) {
                    maxV = model.yValue;
                }

                if (minV > model.yValue) {
                    minV = model.yValue;
                }

            }
            setMaxValue(maxV, minV);
        } else {
            // Without data a single fixed entry is added, so setupDataSet still gets one entry and
            // passes 0 to xAxis.H.
            entries.add(new Entry(1000, 1000));

        }

    }

    // 应用新的缩放比例并更新图表
    private void applyZoom() {

        // v is the extra width the zoom adds: with a 1000 px content width and zoomScale 1.2, v is
        // 200, so content is scaled to 1200 and shifted left 200, keeping its right end at the
        // visible right edge; at zoomScale 1, v is 0 and nothing moves.
        float v = chart.getContentRect().width() * (zoomScale - 1);

        viewMatrix.setTranslate(-v, 0f);
        viewMatrix.preScale(zoomScale, 1f);
        viewMatrix = chart.getViewPortHandler().M(viewMatrix, chart, true);

        // 刷新图表
        chart.notifyDataSetChanged();
        chart.invalidate();
    }

    private void setupChart() {
        Description description = new Description();
        description.g(false);
        chart.setDescription(description);
        chart.setBackground(null);
        chart.setDragEnabled(true);
        chart.setNoDataText("");
        chart.setNoDataTextColor(context.getResources().getColor(R.color.color_d2));
        chart.setDrawGridBackground(false);
        chart.setDrawBorders(false);
        chart.setScaleXEnabled(false);
        chart.setScaleYEnabled(false);
        chart.getLegend().g(false);
        chart.setDrawBorders(false);
        chart.setBorderColor(context.getResources().getColor(R.color.color_e8e8e8));
        chart.setBorderWidth(1f);
        MarkerView mv = new MyMarkerView3(context, R.layout.layout_markerview2);
        mv.setChartView(chart);
        chart.setMarker(mv);
        chart.setDrawMarkers(true);

    }


    /**
     * Must run after setData because it wraps the current entries list and derives the x range and
     * labels from it.
     */
    private void setupDataSet() {

        LineDataSet dataSet = new LineDataSet(entries, null);
        dataSet.y1(LineDataSet.Mode.CUBIC_BEZIER);
        dataSet.F0(false);
        dataSet.x1(true);
        dataSet.v1(3f);
        dataSet.u1(2f);
        dataSet.w1(true);
        dataSet.t1(context.getResources().getColor(R.color.main_red));
        dataSet.U0(context.getResources().getColor(R.color.main_red));
        dataSet.q1(2f);
        dataSet.i1(true);
        dataSet.l1(1f);
        dataSet.g1(context.getResources().getColor(R.color.white));

        dataSet.j1(true);
        dataSet.h1(8, 8, 0);
        dataSet.k1(false);
        dataSet.j1(false);

        dataSet.Z0(8f);
        dataSet.Y0(BaseApplication.getInstance().getResources().getColor(R.color.color_999999));

        dataSet.o1(Color.parseColor("#DD452E"));
        dataSet.n1(60);
        dataSet.X0(true);
        dataSet.m1(true);
        dataSet.V0(1);
        dataSet.W0(15);

        // Passes the last entry index, e.g. 7 for 8 entries.
        xAxis.H(entries.size() - 1);
        // X轴标签取对应数据的 label
        xAxis.S(new ValueFormatter() {
            @Override
            public String f(float value) {
                // The axis value is truncated to an entry index; a null attached object gives an
                // empty label, otherwise that DataModel's label is shown.
                int i = (int) value;
                if (entries.get(i).b() == null) return "";
                return ((DataModel) entries.get(i).b()).label;
            }
        });


        LineData lineData = new LineData(dataSet);
        chart.setData(lineData);
    }


    /**
     * Stores xAxis in the field that setupDataSet later uses, so init has to run before any
     * update.
     */
    private void setupXAxis() {
        xAxis = chart.getXAxis();    // X轴样式
        xAxis.W(XAxis.XAxisPosition.BOTTOM);
        xAxis.I(0f);
        xAxis.P(5, false);
        xAxis.h(context.getResources().getColor(R.color.color_999999));
        xAxis.N(context.getResources().getColor(R.color.color_f3f3f3));
        xAxis.J(true);
        xAxis.F(context.getResources().getColor(R.color.white));
        xAxis.K(false);
        xAxis.M(1.0f);
    }

    private void setupYAxis() {

        YAxis leftAxis = chart.getAxisLeft();  // Y轴样式
        YAxis rightAxis = chart.getAxisRight();  // Y轴样式
        rightAxis.g(false);
        leftAxis.I(0f);

        leftAxis.h(BaseApplication.getInstance().getResources().getColor(R.color.color_999999));
        leftAxis.N(Color.parseColor("#40DD452E"));
        leftAxis.k(8, 8, 0);
        leftAxis.F(context.getResources().getColor(R.color.color_e8e8e8));
        leftAxis.i0(false);
        leftAxis.G(1.0f);
        leftAxis.J(false);
        leftAxis.i(12f);
        leftAxis.P(5, true);
    }


    public void update(List<DataModel> dataModels) {

        setData(dataModels);

        setupDataSet();

        // More than five models zoom in to 1.2: 6 models give 1.2, while 5 models or null give 1.
        // applyZoom then uses the new value.
        zoomScale = dataModels != null && dataModels.size() > 5 ? 1.2f : 1f;
        applyZoom();
    }

    private void setupExtras() {

    }

    private void setupGestureListener() {
        chart.setOnChartGestureListener(new ChartGestureAdapter() {

            // Seeded when the listener is created and refreshed after each callback, so
            // onScaleChanged receives the value from before the current gesture; the scale
            // callback also copies the handler's value into zoomScale.
            float lastScale = chart.getViewPortHandler().u();

            @Override
            public void a(MotionEvent me, float scaleX, float scaleY) {
                zoomScale = chart.getViewPortHandler().r();
                onScaleChanged(lastScale);
                lastScale = chart.getViewPortHandler().u();
            }

            @Override
            public void h(MotionEvent me, float dX, float dY) {
                onScaleChanged(lastScale);
                lastScale = chart.getViewPortHandler().u();
            }
        });
    }

    private void setMaxValue(float maxValue, float minV) {
        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.H(maxValue);
    }

    private void onScaleChanged(float lastScale) {


    }

}
