/*
 * Binds a RelativeLayout root to the RecyclerView and SwipeRefreshLayout found under ids
 * recyclerView and swipeRefreshLayout. bind looks up the list first, returns a new binding only
 * when both views exist, and otherwise throws a NullPointerException naming whichever id failed
 * first.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class RecyclerRefreshListBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private RecyclerRefreshListBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    @NonNull
    public static RecyclerRefreshListBinding bind(@NonNull View rootView) {
        // If this lookup fails, id keeps this value, so the error names recyclerView even when
        // swipeRefreshLayout is also absent.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(
                rootView, id);
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(
                    rootView, id);
            if (swipeRefreshLayout != null) {
                return new RecyclerRefreshListBinding((RelativeLayout) rootView, recyclerView,
                        swipeRefreshLayout);
            }
        }
        // Reached only on a failed lookup; the message carries the full resource name of id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
