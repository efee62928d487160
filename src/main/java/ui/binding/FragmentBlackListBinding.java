package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class FragmentBlackListBinding {
    public final RecyclerView recyclerView;

    private final RelativeLayout rootView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    private FragmentBlackListBinding(RelativeLayout rootView, RecyclerView recyclerView,
            SwipeRefreshLayout swipeRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
    }

    /**
     * Requires recyclerView and swipeRefreshLayout under a RelativeLayout root; the exception names
     * the first view that is absent.
     */
    public static FragmentBlackListBinding bind(View rootView) {
        int id = R.id.recyclerView;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView);
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipeRefreshLayout);
            if (swipeRefreshLayout != null) {
                return new FragmentBlackListBinding((RelativeLayout) rootView, recyclerView, swipeRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
