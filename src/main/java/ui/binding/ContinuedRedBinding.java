/*
 * Binds the views of a ranked expert list. Its root is itself the pull-to-refresh layout, which
 * holds one RecyclerView.
 */
package ui.binding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

/**
 * The views of a ranked expert list (fragment_continued_red): the pull-to-refresh and its list.
 */
public final class ContinuedRedBinding {
    private final SwipeRefreshLayout rootView;

    public final RecyclerView recyclerView;

    /**
     * The same object as rootView, exposed under its own name.
     */
    public final SwipeRefreshLayout refreshLayout;

    private ContinuedRedBinding(SwipeRefreshLayout rootView, RecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    /**
     * rootView is the SwipeRefreshLayout (refreshLayout) holding the list (recyclerView).
     */
    public static ContinuedRedBinding bind(View rootView) {
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView == null) {
            // A missing list fails at bind time, with the id's resource name in the message,
            // rather than later as a null field.
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView)));
        }
        // The cast assumes the root is a SwipeRefreshLayout; any other root throws
        // ClassCastException here.
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;
        return new ContinuedRedBinding(refreshLayout, recyclerView, refreshLayout);
    }
}
