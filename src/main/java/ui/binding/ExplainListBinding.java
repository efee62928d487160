/*
 * Binds the views of a LinearLayout-rooted layout holding an explain image, a RecyclerView, a
 * SwipeRefreshLayout and a time TextView. bind looks up each child by resource ID in a fixed order
 * and builds the binding only when all four exist, and the private constructor just stores them.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class ExplainListBinding {
    public final ImageView ivExplain;

    public final RecyclerView recyclerView;

    private final LinearLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView tvTime;

    private ExplainListBinding(LinearLayout rootView, ImageView ivExplain, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout, TextView tvTime) {
        this.rootView = rootView;
        this.ivExplain = ivExplain;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.tvTime = tvTime;
    }

    /**
     * rootView must be the layout's LinearLayout root, because construction casts it and any other
     * type throws ClassCastException even when every child is found.
     */
    public static ExplainListBinding bind(View rootView) {
        // id follows the lookup in progress so the exception names the first missing view; e.g. if
        // iv_explain is found but rv is not, id holds R.id.rv when the throw runs.
        int id = R.id.iv_explain;
        ImageView ivExplain = (ImageView) ViewBindings.findChildViewById(rootView, R.id.iv_explain);
        if (ivExplain != null) {
            id = R.id.rv;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
                if (swipeRefreshLayout != null) {
                    id = R.id.tv_time;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_time);
                    if (tvTime != null) {
                        return new ExplainListBinding((LinearLayout) rootView, ivExplain, recyclerView, swipeRefreshLayout, tvTime);
                    }
                }
            }
        }
        // Reached only after some lookup returned null, and getResourceName turns the int ID into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
