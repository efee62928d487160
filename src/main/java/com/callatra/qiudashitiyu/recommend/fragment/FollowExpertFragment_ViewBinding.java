/*
 * Connects FollowExpertFragment to its inflated layout. The constructor looks up each bound view
 * by id, stores it in the fragment's public field and wires the not-logged-in text to toLogin, and
 * unbind undoes all of this. unbind works once; a second call finds target null and throws.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.haoliaotiyu.R;

public class FollowExpertFragment_ViewBinding implements Unbinder {
    private FollowExpertFragment target;

    /**
     * Kept so unbind can remove the click listener it installed.
     */
    private View view;

    public FollowExpertFragment_ViewBinding(FollowExpertFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is missing or the view has another type, so the
        // layout and the fields must stay in step.
        target.refreshLayout_follow_expert = Utils.findRequiredViewAsType(source, R.id.refreshLayout_follow_expert, "field 'refreshLayout_follow_expert'", SwipeRefreshLayout.class);
        target.linearLayout_no_follow_expert = Utils.findRequiredViewAsType(source, R.id.linearLayout_no_follow_expert, "field 'linearLayout_no_follow_expert'", LinearLayout.class);
        target.linearLayout_follow_expert = Utils.findRequiredViewAsType(source, R.id.linearLayout_follow_expert, "field 'linearLayout_follow_expert'", LinearLayout.class);
        target.layout_no_followExpert = Utils.findRequiredViewAsType(source, R.id.layout_no_followExpert, "field 'layout_no_followExpert'", LinearLayout.class);
        target.layout_no_login = Utils.findRequiredViewAsType(source, R.id.layout_no_login, "field 'layout_no_login'", LinearLayout.class);
        target.recyclerView_hotExpert = Utils.findRequiredViewAsType(source, R.id.recyclerView_hotExpert, "field 'recyclerView_hotExpert'", RecyclerView.class);
        target.recyclerView_followExpert = Utils.findRequiredViewAsType(source, R.id.recyclerView_followExpert, "field 'recyclerView_followExpert'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.textView_follow_not_login, "method 'toLogin'");
        // The debouncing listener filters rapid repeat clicks before toLogin is called.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toLogin();
            }
        });
    }

    @Override
    public void unbind() {
        FollowExpertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so a repeated unbind hits the check above.
        this.target = null;

        target.refreshLayout_follow_expert = null;
        target.linearLayout_no_follow_expert = null;
        target.linearLayout_follow_expert = null;
        target.layout_no_followExpert = null;
        target.layout_no_login = null;
        target.recyclerView_hotExpert = null;
        target.recyclerView_followExpert = null;

        // Removing the listener drops its hold on the fragment through target.
        view.setOnClickListener(null);
        view = null;
    }
}
