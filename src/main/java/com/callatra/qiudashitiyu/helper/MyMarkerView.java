package com.callatra.qiudashitiyu.helper;

import android.content.Context;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;

import java.text.DecimalFormat;

/**
 * Marker of the expert hit-rate chart: shows the tapped point's rate as a percentage.
 */
public class MyMarkerView extends MarkerView {

    private final TextView tvContent;

    public MyMarkerView(Context context, int layoutResource) {
        super(context, layoutResource);
        tvContent = findViewById(R.id.tv_marker_content);
    }

    @Override
    public void refreshContent(Entry e) {
        tvContent.setText(new DecimalFormat("###").format(e.getY()) + "%");
    }
}
