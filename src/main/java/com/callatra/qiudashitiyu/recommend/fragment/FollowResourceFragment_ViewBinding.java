/*
 * Binds FollowResourceFragment's three fields from an inflated layout and wires clicks on
 * textView_follow_not_login to toLogin, then clears both in unbind. Each lookup uses a
 * required-view call, so a layout missing any of the four ids fails at bind time. Clicks go
 * through a DebouncingOnClickListener, which filters rapid repeat taps.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FollowResourceFragment_ViewBinding implements Unbinder {
    private FollowResourceFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's fields are cleared.
     */
    private View loginView;

    public FollowResourceFragment_ViewBinding(final FollowResourceFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout_follow_expertResource = Utils.findRequiredViewAsType(source, R.id.refreshLayout_follow_expertResource, "field 'refreshLayout_follow_expertResource'", SwipeRefreshLayout.class);
        target.recyclerView_followExpertResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_followExpertResource, "field 'recyclerView_followExpertResource'", RecyclerView.class);
        target.layout_no_login = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'layout_no_login'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.textView_follow_not_login, "method 'toLogin'");
        loginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toLogin();
            }
        });
    }

    @Override
    public void unbind() {
        FollowResourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind finds it null and throws at the check above.
        this.target = null;
        target.refreshLayout_follow_expertResource = null;
        target.recyclerView_followExpertResource = null;
        target.layout_no_login = null;

        loginView.setOnClickListener(null);
        loginView = null;
    }
}
