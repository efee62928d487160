/*
 * Looks up the RecyclerView with id recyclerView_expert_league in the source view and assigns it
 * to the activity's field, then sets that field to null again on unbind.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.Utils;

public class ExpertLeagueActivity_ViewBinding implements Unbinder {
  private ExpertLeagueActivity target;

  public ExpertLeagueActivity_ViewBinding(ExpertLeagueActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, and the quoted text
    // names the field in that error.
    target.recyclerView_expert_league = Utils.findRequiredViewAsType(source, R.id.recyclerView_expert_league, "field 'recyclerView_expert_league'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ExpertLeagueActivity target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView_expert_league = null;
  }
}
