/*
 * Binds MatchFragment's views by id and wires four of them to the fragment's click methods, then
 * undoes both in unbind. Each clickable view is looked up once and cast into the fragment's field
 * where it has one. It is also kept in a private field here and given a DebouncingOnClickListener
 * that calls the matching fragment method. unbind nulls the fragment's fields and then uses the
 * stored views to remove each listener, so it relies on the constructor having finished. A second
 * call throws because the target reference is already null.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MatchFragment_ViewBinding implements Unbinder {
    private MatchFragment target;

    /**
     * Kept only so unbind can remove the click listeners; besides the target, these are the only
     * references this class holds.
     */
    private View footballSelectView;
    private View basketballSelectView;
    private View screenView;
    private View settingView;

    public MatchFragment_ViewBinding(MatchFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: found once without a type, then cast into the fragment's
        // field and given the listener.
        View view;
        view = Utils.findRequiredView(source, R.id.textView_matchSelect_football,
                "field 'textView_matchSelect_football' and method 'matchSelectFootball'");
        target.textView_matchSelect_football = Utils.castView(view, R.id.textView_matchSelect_football,
                "field 'textView_matchSelect_football'", CheckedTextView.class);
        footballSelectView = view;
        // The listener calls the fragment captured from the constructor parameter, not
        // this.target, so it would keep firing after unbind unless unbind also removes it.
        // DebouncingOnClickListener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.matchSelectFootball();
            }
        });

        view = Utils.findRequiredView(source, R.id.textView_matchSelect_basketball,
                "field 'textView_matchSelect_basketball' and method 'matchSelectBasketball'");
        target.textView_matchSelect_basketball = Utils.castView(view, R.id.textView_matchSelect_basketball,
                "field 'textView_matchSelect_basketball'", CheckedTextView.class);
        basketballSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.matchSelectBasketball();
            }
        });

        view = Utils.findRequiredView(source, R.id.imageView_match_rightScreen, "field 'imageView_match_rightScreen' and method 'showScreen'");
        target.imageView_match_rightScreen = Utils.castView(view, R.id.imageView_match_rightScreen, "field 'imageView_match_rightScreen'", ImageView.class);
        screenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showScreen();
            }
        });

        target.tabLayout_match = Utils.findRequiredViewAsType(source, R.id.tabLayout_match, "field 'tabLayout_match'", TabLayout.class);
        target.refreshLayout_matchList = Utils.findRequiredViewAsType(source, R.id.refreshLayout_matchList, "field 'refreshLayout_matchList'", SwipeRefreshLayout.class);
        target.recyclerView_matchList = Utils.findRequiredViewAsType(source, R.id.recyclerView_matchList, "field 'recyclerView_matchList'", RecyclerView.class);
        target.layout_empty = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'layout_empty'", RelativeLayout.class);
        // llyCheck and tvTitle use findRequiredView with no class, so only their presence is
        // checked, not their type.
        target.llyCheck = Utils.findRequiredView(source, R.id.llyCheck, "field 'llyCheck'");
        target.tvTitle = Utils.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");

        // This view gets a click handler but no field on the fragment, which is why its error text
        // names only the method.
        view = Utils.findRequiredView(source, R.id.imageView_match_leftSetting, "method 'toMatchSetting'");
        settingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.toMatchSetting();
            }
        });
    }

    @Override
    public void unbind() {
        MatchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_matchSelect_football = null;
        target.textView_matchSelect_basketball = null;
        target.imageView_match_rightScreen = null;
        target.tabLayout_match = null;
        target.refreshLayout_matchList = null;
        target.recyclerView_matchList = null;
        target.layout_empty = null;
        target.llyCheck = null;
        target.tvTitle = null;

        // Listeners are removed after the fields are nulled. The stored views are used without
        // null checks, so this relies on the constructor having run to completion.
        footballSelectView.setOnClickListener(null);
        footballSelectView = null;
        basketballSelectView.setOnClickListener(null);
        basketballSelectView = null;
        screenView.setOnClickListener(null);
        screenView = null;

        settingView.setOnClickListener(null);
        settingView = null;
    }
}
