/*
 * Binds a RelativeLayout-rooted layout holding one RecyclerView with ID recyclerView_purchased.
 */
package ui.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;

public final class PurchasedListBinding {
    public final RecyclerView recyclerView;

    private final RelativeLayout rootView;

    private PurchasedListBinding(RelativeLayout rootView, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    public static PurchasedListBinding bind(View rootView) {
        // With only one required child, no id tracker is kept, and the failure message names
        // recyclerView_purchased directly.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recyclerView_purchased);
        if (recyclerView != null) {
            // The root must be a RelativeLayout, or the cast throws ClassCastException.
            return new PurchasedListBinding((RelativeLayout) rootView, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.recyclerView_purchased)));
    }
}
