/*
 * Binds a RelativeLayout root to three children: a RecyclerView, a SwipeRefreshLayout and a title
 * TextView. bind looks them up in that order, builds the binding only when all three are found,
 * and otherwise throws a NullPointerException naming the first missing id.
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

public final class MonthRecyclerBinding {
    private final RelativeLayout rootView;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView monthTitle;

    private MonthRecyclerBinding(RelativeLayout relativeLayout, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView) {
        this.rootView = relativeLayout;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.monthTitle = textView;
    }

    @NonNull
    public static MonthRecyclerBinding bind(@NonNull View rootView) {
        // The RecyclerView is found under id myRv, not under an id matching the field name
        // recyclerView.
        int id = R.id.myRv;
        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(
                rootView, id);
        if (recyclerView != null) {
            id = R.id.swipeRefreshLayout;
            SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(
                    rootView, id);
            if (swipeRefreshLayout != null) {
                id = R.id.tv_month_title;
                TextView textView = (TextView) ViewBindings.findChildViewById(
                        rootView, id);
                // Reached only after all three lookups succeed; the root cast to RelativeLayout
                // throws ClassCastException for any other root class.
                if (textView != null) {
                    return new MonthRecyclerBinding((RelativeLayout) rootView, recyclerView,
                            swipeRefreshLayout, textView);
                }
            }
        }
        // id still holds the last id tried, for example R.id.swipeRefreshLayout when myRv was
        // found but the refresh layout was not, so the message names exactly the view that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
