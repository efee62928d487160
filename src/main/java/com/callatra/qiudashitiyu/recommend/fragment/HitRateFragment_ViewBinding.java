/*
 * Binds the three views named by HitRateFragment's @BindView fields: each is looked up by id in
 * the given root view and assigned straight to the fragment's fields, so those fields cannot be
 * private. unbind clears the fields and the stored fragment; it may run once, and a second call
 * throws IllegalStateException.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

import butterknife.internal.Utils;

public class HitRateFragment_ViewBinding implements Unbinder {
  private HitRateFragment target;

  public HitRateFragment_ViewBinding(HitRateFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing or the view has another type.
    target.refreshLayout_expertList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_expertList, "field 'refreshLayout_expertList'", SwipeRefreshLayout.class);
    target.recyclerView_expertList = Utils.findRequiredViewAsType(source, R.id.recyclerView_expertList, "field 'recyclerView_expertList'", RecyclerView.class);
    target.tabLayout_expertList = Utils.findRequiredViewAsType(source, R.id.tabLayout_expertList, "field 'tabLayout_expertList'", TabLayout.class);
  }

  @Override
  public void unbind() {
    HitRateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout_expertList = null;
    target.recyclerView_expertList = null;
    target.tabLayout_expertList = null;
  }
}
