/*
 * Finds the fifteen views that MatchAnalyseFragment needs by id in its layout and writes them into
 * that fragment's fields, and unbind writes null back into each of them. The constructor needs a
 * source view whose hierarchy contains every one of these ids. Each typed lookup throws when its
 * view is missing or of the wrong class. The only state is the target reference, which unbind
 * clears first, so unbind works once per binding and throws on any later call.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.Utils;

public class MatchAnalyseFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets this to null and uses that to refuse a
     * second call.
     */
    private MatchAnalyseFragment target;

    /**
     * source must be the inflated layout of the fragment, since every id below is searched for
     * beneath it.
     */
    public MatchAnalyseFragment_ViewBinding(MatchAnalyseFragment target, View source) {
        this.target = target;

        // Lookups run in the order written. If one throws, the fields assigned before it stay set
        // on the fragment and the rest are left untouched.
        target.linearLayout_analyse_integral_rank = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_integral_rank, "field 'linearLayout_analyse_integral_rank'", LinearLayout.class);
        target.recyclerView_analyse_integral_rank = Utils.findRequiredViewAsType(source, R.id.recyclerView_analyse_integral_rank, "field 'recyclerView_analyse_integral_rank'", RecyclerView.class);
        target.linearLayout_analyse_history = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_history, "field 'linearLayout_analyse_history'", LinearLayout.class);
        target.linearLayout_analyse_recent_result = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_recent_result, "field 'linearLayout_analyse_recent_result'", LinearLayout.class);
        target.recyclerView_history_battle = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_battle, "field 'recyclerView_history_battle'", RecyclerView.class);
        target.textView_history_match = Utils.findRequiredViewAsType(source, R.id.textView_history_match, "field 'textView_history_match'", TextView.class);
        target.textView_history_host_guest = Utils.findRequiredViewAsType(source, R.id.textView_history_host_guest, "field 'textView_history_host_guest'", TextView.class);
        target.recyclerView_recent_result_team_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_recent_result_team_1, "field 'recyclerView_recent_result_team_1'", RecyclerView.class);
        target.recyclerView_recent_result_team_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_recent_result_team_2, "field 'recyclerView_recent_result_team_2'", RecyclerView.class);
        target.textView_recent_result_match = Utils.findRequiredViewAsType(source, R.id.textView_recent_result_match, "field 'textView_recent_result_match'", TextView.class);
        target.textView_recent_result_host_guest = Utils.findRequiredViewAsType(source, R.id.textView_recent_result_host_guest, "field 'textView_recent_result_host_guest'", TextView.class);
        target.linearLayout_analyse_schedule = Utils.findRequiredViewAsType(source, R.id.linearLayout_analyse_schedule, "field 'linearLayout_analyse_schedule'", LinearLayout.class);
        // Schedule lists use their own two ids, separate from the recent-result lists above, so
        // each of the four RecyclerViews is a distinct view.
        target.recyclerView_analyse_schedule_team_1 = Utils.findRequiredViewAsType(source, R.id.recyclerView_analyse_schedule_team_1, "field 'recyclerView_analyse_schedule_team_1'", RecyclerView.class);
        target.recyclerView_analyse_schedule_team_2 = Utils.findRequiredViewAsType(source, R.id.recyclerView_analyse_schedule_team_2, "field 'recyclerView_analyse_schedule_team_2'", RecyclerView.class);
        // include_empty is the only field bound with Utils.findRequiredView and no expected class, so its declared
        // type must accept whatever that call returns.
        target.include_empty = Utils.findRequiredView(source, R.id.include_empty, "field 'include_empty'");
    }

    @Override
    public void unbind() {
        // The field is cleared before the fragment's views are, so even a call that throws partway
        // cannot be repeated.
        MatchAnalyseFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // This must list exactly the fields set in the constructor; a field left out here keeps
        // its view reachable from the fragment after unbind.
        target.linearLayout_analyse_integral_rank = null;
        target.recyclerView_analyse_integral_rank = null;
        target.linearLayout_analyse_history = null;
        target.linearLayout_analyse_recent_result = null;
        target.recyclerView_history_battle = null;
        target.textView_history_match = null;
        target.textView_history_host_guest = null;
        target.recyclerView_recent_result_team_1 = null;
        target.recyclerView_recent_result_team_2 = null;
        target.textView_recent_result_match = null;
        target.textView_recent_result_host_guest = null;
        target.linearLayout_analyse_schedule = null;
        target.recyclerView_analyse_schedule_team_1 = null;
        target.recyclerView_analyse_schedule_team_2 = null;
        target.include_empty = null;
    }
}
