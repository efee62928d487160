/*
 * Binds the single RecyclerView that MatchResourceFragment uses for its list into that fragment's
 * field and sets it back to null on unbind, which throws if called a second time.
 */
package com.callatra.qiudashitiyu.match.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.Utils;

public class MatchResourceFragment_ViewBinding implements Unbinder {
    private MatchResourceFragment target;

    public MatchResourceFragment_ViewBinding(MatchResourceFragment target, View source) {
        this.target = target;

        // Throws if the source layout has no view with this id or if that view is not a
        // RecyclerView.
        target.recyclerView_football_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_football_resource, "field 'recyclerView_football_resource'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MatchResourceFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView_football_resource = null;
    }
}
