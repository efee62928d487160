/*
 * Binds a RelativeLayout-rooted layout made of a RecyclerView and a SwipeRefreshLayout, looked up
 * by ID in that order. bind returns a binding only when both are present and otherwise throws
 * NullPointerException naming the first missing one.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class RefreshListBinding {
    public final RecyclerView recyclerView;

    private final RelativeLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private RefreshListBinding(RelativeLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    public static RefreshListBinding bind(View rootView) {
        // Starts as recyclerView and switches to swipeRefreshLayout once the list is found, so the
        // message matches the failing lookup.
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                // Because of the RelativeLayout cast, this binding cannot wrap a LinearLayout root
                // like the one NoSpeakingListBinding uses, even though both share the recyclerView
                // and swipeRefreshLayout IDs.
                return new RefreshListBinding((RelativeLayout) rootView, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
