/*
 * Chart marker whose text view shows the selected entry's y value with at most two decimals.
 */
package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Marker of the simple line chart: shows the tapped point's value.
 */
public class MyMarkerView2 extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView2(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e) {
        // "#.##" drops trailing zeros and rounds half-even by default, so 2.0 shows as 2 and 3.456
        // as 3.46.
        tvContent.setText(new DecimalFormat("#.##").format(e.getY()));
    }
}
