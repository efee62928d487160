/*
 * Binds a LinearLayout-rooted list with a RecyclerView, a SwipeRefreshLayout and a TextView for
 * the no-speaking count. bind checks the three children in that order, fails on the first missing
 * one, and otherwise passes them to the private constructor.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class NoSpeakingListBinding {
    public final RecyclerView recyclerView;

    private final LinearLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvNoSpeakingCount;

    private NoSpeakingListBinding(LinearLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvNoSpeakingCount) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvNoSpeakingCount = tvNoSpeakingCount;
    }

    public static NoSpeakingListBinding bind(View rootView) {
        // The list here has the ID recyclerView, unlike ExplainListBinding and FollowListBinding,
        // which use rv.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                id = R.id.tv_no_speaking_count;
                TextView tvNoSpeakingCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_no_speaking_count);
                if (tvNoSpeakingCount != null) {
                    // Construction casts rootView to LinearLayout, so the view passed to bind must
                    // be that type.
                    return new NoSpeakingListBinding((LinearLayout) rootView, recyclerView, swipeRefreshLayout, tvNoSpeakingCount);
                }
            }
        }
        // id holds whichever lookup failed, checked in the order recyclerView, swipeRefreshLayout,
        // tv_no_speaking_count.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
