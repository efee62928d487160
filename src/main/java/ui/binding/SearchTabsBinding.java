/*
 * Binds a LinearLayout-rooted screen with a search bar container, a Material TabLayout and a
 * ViewPager. bind finds ll_search, tabLayout and viewPager in order and builds the binding only
 * when all three exist. The binding itself does not connect the TabLayout to the ViewPager.
 */
package ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

public final class SearchTabsBinding {
    /**
     * A child LinearLayout kept apart from rootView, which is a different LinearLayout.
     */
    public final LinearLayout llSearch;

    private final LinearLayout rootView;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    private SearchTabsBinding(LinearLayout rootView, LinearLayout llSearch, TabLayout tabLayout,
            ViewPager viewPager) {
        this.rootView = rootView;
        this.llSearch = llSearch;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static SearchTabsBinding bind(View rootView) {
        // id records the lookup in progress, so a missing viewPager yields a message naming
        // viewPager after the first two lookups succeeded.
        int id = R.id.ll_search;
        LinearLayout llSearch = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.ll_search);
        if (llSearch != null) {
            id = R.id.tabLayout;
            TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, R.id.tabLayout);
            if (tabLayout != null) {
                id = R.id.viewPager;
                ViewPager viewPager = (ViewPager) ViewBindings.findChildViewById(rootView, R.id.viewPager);
                if (viewPager != null) {
                    return new SearchTabsBinding((LinearLayout) rootView, llSearch, tabLayout, viewPager);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
