/*
 * Binds the three views named by LeagueExpertFragment's @BindView fields: each is looked up by id
 * in the given root view and assigned straight to the fragment's fields, so those fields cannot be
 * private. unbind clears the fields and the stored fragment; it may run once, and a second call
 * throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.Utils;

public class LeagueExpertFragment_ViewBinding implements Unbinder {
  private LeagueExpertFragment target;

  public LeagueExpertFragment_ViewBinding(LeagueExpertFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.recyclerView_league = Utils.findRequiredViewAsType(source, R.id.recyclerView_league, "field 'recyclerView_league'", RecyclerView.class);
    target.recyclerView_league_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_league_expert, "field 'recyclerView_league_expert'", RecyclerView.class);
    target.refreshLayout_league_expert = Utils.findRequiredViewAsType(source, R.id.refreshLayout_league_expert, "field 'refreshLayout_league_expert'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LeagueExpertFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_league = null;
    target.recyclerView_league_expert = null;
    target.refreshLayout_league_expert = null;
  }
}
