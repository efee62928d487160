/*
 * Binds the views of an expert's plans page: one RecyclerView for the recent record, a header view
 * and a RecyclerView each for the newest and the history tips, and the title of the newest
 * section. bind looks up each child under the given root. It builds the binding only when every
 * child is found and otherwise throws.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

/**
 * The views of an expert's plans page (fragment_plan): recent records, newest and history plans.
 */
public final class FragmentPlanBinding {
    private final View rootView;

    public final RecyclerView betStatusRecycler;

    public final View historyRecommendHeader;

    public final RecyclerView historyRecommendRecycler;

    public final View newRecommendHeader;

    public final RecyclerView newRecommendRecycler;

    public final TextView newRecommendTitle;

    /**
     * The root and the six children are stored as found. The constructor is private, so bind is
     * the only way to create a binding.
     */
    private FragmentPlanBinding(View rootView, RecyclerView betStatusRecycler, View historyRecommendHeader,
            RecyclerView historyRecommendRecycler, View newRecommendHeader, RecyclerView newRecommendRecycler,
            TextView newRecommendTitle) {
        this.rootView = rootView;
        this.betStatusRecycler = betStatusRecycler;
        this.historyRecommendHeader = historyRecommendHeader;
        this.historyRecommendRecycler = historyRecommendRecycler;
        this.newRecommendHeader = newRecommendHeader;
        this.newRecommendRecycler = newRecommendRecycler;
        this.newRecommendTitle = newRecommendTitle;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * Looks up each child in turn; the first one missing is named in the NullPointerException.
     */
    public static FragmentPlanBinding bind(View rootView) {
        // id is reassigned before each lookup, so at the throw it holds the id that failed. For
        // example, if the history header is missing, the message names history_recommend_header
        // and the later lookups never run.
        int id = R.id.bet_status_recycler;
        RecyclerView betStatusRecycler = ViewBindings.findChildViewById(rootView, id);
        if (betStatusRecycler != null) {
            id = R.id.history_recommend_header;
            View historyRecommendHeader = ViewBindings.findChildViewById(rootView, id);
            if (historyRecommendHeader != null) {
                id = R.id.history_recommend_recycler;
                RecyclerView historyRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
                if (historyRecommendRecycler != null) {
                    id = R.id.new_recommend_header;
                    View newRecommendHeader = ViewBindings.findChildViewById(rootView, id);
                    if (newRecommendHeader != null) {
                        id = R.id.new_recommend_recycler;
                        RecyclerView newRecommendRecycler = ViewBindings.findChildViewById(rootView, id);
                        if (newRecommendRecycler != null) {
                            id = R.id.new_recommend_title;
                            TextView newRecommendTitle = ViewBindings.findChildViewById(rootView, id);
                            if (newRecommendTitle != null) {
                                // Reached only when all six lookups returned non-null.
                                return new FragmentPlanBinding(rootView, betStatusRecycler, historyRecommendHeader,
                                        historyRecommendRecycler, newRecommendHeader, newRecommendRecycler, newRecommendTitle);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
