/*
 * Looks up fourteen views by id in a fragment's layout and stores them in fields of the
 * FootballLineupFragment passed in, then sets those same fields back to null when unbind is
 * called. The constructor does every lookup at once, so the source view must already contain all
 * of these ids. Each lookup throws if its id is missing or its view is not of the expected class.
 * The only state held here is the target reference: the constructor sets it and unbind clears it,
 * so a second unbind fails instead of running twice.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.Utils;

public class FootballLineupFragment_ViewBinding implements Unbinder {
    /**
     * Held only so unbind knows which fragment's fields to clear; null means unbind has already
     * run.
     */
    private FootballLineupFragment target;

    /**
     * source is the root of the fragment's layout; the text passed with each id only names the
     * field in the exception message when that lookup fails.
     */
    public FootballLineupFragment_ViewBinding(FootballLineupFragment target, View source) {
        this.target = target;

        // Every field assigned here has a matching null assignment in unbind, so adding a binding
        // needs a line in both places.
        target.linearLayout_football_lineup_formation = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_lineup_formation, "field 'linearLayout_football_lineup_formation'", LinearLayout.class);
        target.linearLayout_football_lineup_info = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_lineup_info, "field 'linearLayout_football_lineup_info'", LinearLayout.class);
        target.textView_football_lineup_formation_team_1 = Utils.findRequiredViewAsType(source, R.id.textView_football_lineup_formation_team_1, "field 'textView_football_lineup_formation_team_1'", TextView.class);
        target.textView_football_lineup_formation_team_2 = Utils.findRequiredViewAsType(source, R.id.textView_football_lineup_formation_team_2, "field 'textView_football_lineup_formation_team_2'", TextView.class);
        target.recyclerView_football_lineup_alternate_host = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_lineup_alternate_host, "field 'recyclerView_football_lineup_alternate_host'", RecyclerView.class);
        target.recyclerView_football_lineup_alternate_guest = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_lineup_alternate_guest, "field 'recyclerView_football_lineup_alternate_guest'", RecyclerView.class);
        target.layout_football_lineup_empty = Utils.findRequiredViewAsType(source, R.id.layout_football_lineup_empty, "field 'layout_football_lineup_empty'", RelativeLayout.class);
        target.linearLayout_football_lineup_data = Utils.findRequiredViewAsType(source, R.id.linearLayout_football_lineup_data, "field 'linearLayout_football_lineup_data'", LinearLayout.class);

        // These six are found in the same source as the views above: the two icons are cast to
        // ImageView and the four names to TextView.
        target.tv_host_team_icon_2 = Utils.findRequiredViewAsType(source, R.id.tv_host_team_icon_2, "field 'tv_host_team_icon_2'", ImageView.class);
        target.tv_gust_team_icon_2 = Utils.findRequiredViewAsType(source, R.id.tv_gust_team_icon_2, "field 'tv_gust_team_icon_2'", ImageView.class);
        target.tv_host_team_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name_2, "field 'tv_host_team_name_2'", TextView.class);
        target.tv_gust_team_name_2 = Utils.findRequiredViewAsType(source, R.id.tv_gust_team_name_2, "field 'tv_gust_team_name_2'", TextView.class);
        target.tv_host_team_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_host_team_name_3, "field 'tv_host_team_name_3'", TextView.class);
        target.tv_gust_team_name_3 = Utils.findRequiredViewAsType(source, R.id.tv_gust_team_name_3, "field 'tv_gust_team_name_3'", TextView.class);
    }

    @Override
    public void unbind() {
        // The reference is copied to a local and cleared before any view is released, so a
        // repeated call reaches the null check and throws.
        FootballLineupFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_football_lineup_formation = null;
        target.linearLayout_football_lineup_info = null;
        target.textView_football_lineup_formation_team_1 = null;
        target.textView_football_lineup_formation_team_2 = null;
        target.recyclerView_football_lineup_alternate_host = null;
        target.recyclerView_football_lineup_alternate_guest = null;
        target.layout_football_lineup_empty = null;
        target.linearLayout_football_lineup_data = null;

        target.tv_host_team_icon_2 = null;
        target.tv_gust_team_icon_2 = null;
        target.tv_host_team_name_2 = null;
        target.tv_gust_team_name_2 = null;
        target.tv_host_team_name_3 = null;
        target.tv_gust_team_name_3 = null;
    }
}
