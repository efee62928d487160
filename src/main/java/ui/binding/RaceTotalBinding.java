/*
 * Binds a RelativeLayout root to four children found by id: race and total TextViews, a
 * RecyclerView and a SwipeRefreshLayout. bind checks them in the order race, recyclerView,
 * swipeRefreshLayout, total, builds the binding only when every one is present, and otherwise
 * throws a NullPointerException naming the first id that had no view.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class RaceTotalBinding {
    private final RelativeLayout rootView;

    /**
     * Bound from id race; this is the first lookup in bind, so a layout missing it reports race
     * even if other views are also absent.
     */
    public final TextView race;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Bound from id total and checked last, so its absence is reported only when the other three
     * were all found.
     */
    public final TextView total;

    private RaceTotalBinding(RelativeLayout relativeLayout, TextView textView, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView2) {
        this.rootView = relativeLayout;
        this.race = textView;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.total = textView2;
    }

    @NonNull
    public static RaceTotalBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup and never afterwards, so at any exit it names the view
        // just tried.
        int id = R.id.race;
        TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(
                    rootView, id);
            if (recyclerView != null) {
                id = R.id.swipeRefreshLayout;
                SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(
                        rootView, id);
                if (swipeRefreshLayout != null) {
                    id = R.id.total;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(
                            rootView, id);
                    if (textView2 != null) {
                        return new RaceTotalBinding((RelativeLayout) rootView, textView, recyclerView,
                                swipeRefreshLayout, textView2);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
