/*
 * Wraps a title-less Dialog. Its content is a centred vertical panel with a spinner above a white
 * label, on a translucent black rounded background. The setters change the dialog or label and
 * return this, so calls can be chained before show. isShowing and dismiss act directly on the same
 * dialog.
 */
package com.callatra.qiudashitiyu.weight.progress;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * A modal loading indicator: a spinner with a label on a dark rounded panel.
 */
public class KProgressView {

    public enum Style {
        SPIN_INDETERMINATE
    }

    private final Dialog dialog;
    private final TextView label;

    public KProgressView(Context context) {
        dialog = new Dialog(context);
        // The title feature must be requested before setContentView, or the dialog throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        // The 20dp padding is converted to pixels, and the corner radius is half of it: at density
        // 2.0 the padding is 40px and the corners are 20px.
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        panel.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(padding / 2f);
        panel.setBackground(background);
        panel.addView(new ProgressBar(context));
        label = new TextView(context);
        label.setTextColor(Color.WHITE);
        panel.addView(label);
        dialog.setContentView(panel);
        // A transparent window background leaves only the rounded panel visible, not the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public KProgressView setStyle(Style style) {
        return this;
    }

    public KProgressView setLabel(String text) {
        label.setText(text);
        return this;
    }

    public KProgressView setCancellable(boolean cancellable) {
        dialog.setCancelable(cancellable);
        return this;
    }

    public KProgressView setDimAmount(float amount) {
        // The amount runs from 0, no dimming behind the dialog, to 1, fully dark.
        dialog.getWindow().setDimAmount(amount);
        return this;
    }

    public KProgressView show() {
        dialog.show();
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
    }

    public void dismiss() {
        dialog.dismiss();
    }
}
