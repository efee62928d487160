/*
 * Chart marker that shows the selected entry's y value, with a DataModel label in front when the
 * entry carries one.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.utils.chart.DataModel;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Marker of the match trend chart: shows the tapped point's label and value.
 */
public class MyMarkerView3 extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView3(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e) {
        String value = new DecimalFormat("#.##").format(e.getY());
        // instanceof is false for null as well as for other types, so only a DataModel result adds
        // its label. For example, label A and y 1.5 show as A 1.5.
        if (e.b() instanceof DataModel) {
            tvContent.setText(((DataModel) e.b()).label + " " + value);
        } else {
            tvContent.setText(value);
        }
    }
}
