package com.callatra.qiudashitiyu.weight;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A small number badge, such as a player's shirt number on the line-up pitch.
 */
public class TipNumberView extends AppCompatTextView {

    public TipNumberView(Context context) {
        super(context);
    }

    public TipNumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNotifiText(String text) {
        setText(text);
    }
}
