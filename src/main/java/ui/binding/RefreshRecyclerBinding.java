/*
 * Binds a RelativeLayout root to a SwipeRefreshLayout under id refresh and a RecyclerView under id
 * rv. bind looks up the refresh layout first, builds the binding only when both views exist, and
 * otherwise throws a NullPointerException naming the first id that had no view.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class RefreshRecyclerBinding {
    private final RelativeLayout rootView;

    public final SwipeRefreshLayout refresh;

    public final RecyclerView recyclerView;

    /**
     * The refresh layout comes before the list in this parameter list, and bind's call must keep
     * that order.
     */
    private RefreshRecyclerBinding(RelativeLayout relativeLayout, SwipeRefreshLayout swipeRefreshLayout, RecyclerView recyclerView) {
        this.rootView = relativeLayout;
        this.refresh = swipeRefreshLayout;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static RefreshRecyclerBinding bind(@NonNull View rootView) {
        int id = R.id.refresh;
        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(
                rootView, id);
        if (swipeRefreshLayout != null) {
            // The list comes from id rv, not from an id matching the field name recyclerView.
            id = R.id.rv;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(
                    rootView, id);
            if (recyclerView != null) {
                return new RefreshRecyclerBinding((RelativeLayout) rootView, swipeRefreshLayout,
                        recyclerView);
            }
        }
        // id names refresh if the first lookup failed and rv if only the second did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
