/*
 * Binds a RelativeLayout root to its one TextView under id tv_time, exposed as timeText.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class TimeBinding {
    private final RelativeLayout rootView;

    public final TextView timeText;

    private TimeBinding(RelativeLayout relativeLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.timeText = textView;
    }

    @NonNull
    public static TimeBinding bind(@NonNull View rootView) {
        // A missing tv_time makes bind throw NullPointerException naming that id; a root of any
        // class other than RelativeLayout fails the cast with ClassCastException.
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
        if (textView != null) {
            return new TimeBinding((RelativeLayout) rootView, textView);
        } else {
            String missingId = rootView.getResources().getResourceName(R.id.tv_time);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
    }
}
