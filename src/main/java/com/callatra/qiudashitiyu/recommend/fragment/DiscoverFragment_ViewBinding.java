/*
 * Connects DiscoverFragment's view fields to the views in its layout. The constructor looks up
 * each id under source and writes the cast view into the matching field of target; unbind writes
 * null into each field again. Utils.findRequiredViewAsType throws if an id is missing or the view
 * has another type, naming the quoted field in the message. Build one instance per inflated view
 * and unbind it once when that view goes away.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

/**
 * Binds DiscoverFragment's @BindView fields. After unbind the fields are null, and a second unbind
 * throws.
 */
public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields this binding fills; null once unbind has run.
     */
    private DiscoverFragment target;

    /**
     * Every lookup below must succeed, or construction stops at the first missing or mistyped
     * view.
     */
    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        // Each line must match a field in DiscoverFragment with an assignable type. A new bound
        // field needs a line here and a matching line in unbind.
        target.refreshLayout_discoverFragment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_discoverFragment, "field 'refreshLayout_discoverFragment'", VpSwipeRefreshLayout.class);
        target.appbar_discoverFragment = Utils.findRequiredViewAsType(source, R.id.appbar_discoverFragment, "field 'appbar_discoverFragment'", AppBarLayout.class);
        target.ll_hot_living = Utils.findRequiredViewAsType(source, R.id.ll_hot_living, "field 'll_hot_living'", LinearLayout.class);
        target.rv_hot_living = Utils.findRequiredViewAsType(source, R.id.rv_hot_living, "field 'rv_hot_living'", RecyclerView.class);
        target.banner_discoverFragment = Utils.findRequiredViewAsType(source, R.id.banner_discoverFragment, "field 'banner_discoverFragment'", Banner.class);
        target.tabLayout_discoverFragment_expert = Utils.findRequiredViewAsType(source, R.id.tabLayout_discoverFragment_expert, "field 'tabLayout_discoverFragment_expert'", TabLayout.class);
        target.viewPager_discoverFragment_expert = Utils.findRequiredViewAsType(source, R.id.viewPager_discoverFragment_expert, "field 'viewPager_discoverFragment_expert'", ViewPager.class);
        target.recyclerView_discoverFragment_match_notice = Utils.findRequiredViewAsType(source, R.id.recyclerView_discoverFragment_match_notice, "field 'recyclerView_discoverFragment_match_notice'", RecyclerView.class);
        target.tabLayout_discoverFragment_resource = Utils.findRequiredViewAsType(source, R.id.tabLayout_discoverFragment_resource, "field 'tabLayout_discoverFragment_resource'", TabLayout.class);
        target.recyclerView_discoverFragment_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_discoverFragment_resource, "field 'recyclerView_discoverFragment_resource'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // A local copy, so the fields can still be cleared after this.target is set to null.
        DiscoverFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference first means the binding no longer holds the fragment, even if
        // clearing the fields is cut short.
        this.target = null;
        // Nulling each view field stops the fragment from keeping views alive after its view is
        // gone.
        target.refreshLayout_discoverFragment = null;
        target.appbar_discoverFragment = null;
        target.ll_hot_living = null;
        target.rv_hot_living = null;
        target.banner_discoverFragment = null;
        target.tabLayout_discoverFragment_expert = null;
        target.viewPager_discoverFragment_expert = null;
        target.recyclerView_discoverFragment_match_notice = null;
        target.tabLayout_discoverFragment_resource = null;
        target.recyclerView_discoverFragment_resource = null;
    }
}
