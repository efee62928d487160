/*
 * Binds FreeFragment's five fields from an inflated layout and wires taps on textView_subsribe to
 * subscribe(), then clears both in unbind. textView_subsribe is looked up once and then cast, so
 * the same view serves as the field and as the click source. Every lookup is required, so a layout
 * missing any id fails at bind time. Clicks go through a DebouncingOnClickListener, which filters
 * rapid repeat taps.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;

import com.callatra.haoliaotiyu.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FreeFragment_ViewBinding implements Unbinder {
    private FreeFragment target;

    /**
     * Kept so unbind can remove the click listener after the fragment's fields are cleared.
     */
    private View subscribeView;

    public FreeFragment_ViewBinding(final FreeFragment target, View source) {
        this.target = target;

        View view;
        target.refreshLayout_freeResourceFragment = Utils.findRequiredViewAsType(source, R.id.refreshLayout_freeResourceFragment, "field 'refreshLayout_freeResourceFragment'", SwipeRefreshLayout.class);
        target.recyclerView_freeResource = Utils.findRequiredViewAsType(source, R.id.recyclerView_freeResource, "field 'recyclerView_freeResource'", RecyclerView.class);
        target.textView_subscribe_context = Utils.findRequiredViewAsType(source, R.id.textView_subscribe_context, "field 'textView_subscribe_context'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textView_subsribe, "field 'textView_subsribe' and method 'subscribe'");
        // Casts the view found above instead of looking it up a second time.
        target.textView_subsribe = Utils.castView(view, R.id.textView_subsribe, "field 'textView_subsribe'", TextView.class);
        subscribeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.subscribe();
            }
        });
        target.relativeLayout_subscribe = Utils.findRequiredViewAsType(source, R.id.relativeLayout_subscribe, "field 'relativeLayout_subscribe'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FreeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a second unbind finds it null and throws at the check above.
        this.target = null;
        target.refreshLayout_freeResourceFragment = null;
        target.recyclerView_freeResource = null;
        target.textView_subscribe_context = null;
        target.textView_subsribe = null;
        target.relativeLayout_subscribe = null;

        subscribeView.setOnClickListener(null);
        subscribeView = null;
    }
}
