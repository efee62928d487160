/*
 * Binds FollowFragment's tab bar and pager from its inflated layout in the constructor, and unbind
 * sets both fields back to null, throwing if the bindings were already cleared.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

public class FollowFragment_ViewBinding implements Unbinder {
    private FollowFragment target;

    public FollowFragment_ViewBinding(FollowFragment target, View source) {
        this.target = target;

        target.tabLayout_follow = Utils.findRequiredViewAsType(source, R.id.tabLayout_follow, "field 'tabLayout_follow'", TabLayout.class);
        target.viewPager_follow = Utils.findRequiredViewAsType(source, R.id.viewPager_follow, "field 'viewPager_follow'", ViewPager.class);
    }

    @Override
    public void unbind() {
        FollowFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a second unbind fails at the check above.
        this.target = null;

        target.tabLayout_follow = null;
        target.viewPager_follow = null;
    }
}
