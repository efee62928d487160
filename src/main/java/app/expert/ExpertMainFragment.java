/*
 * Hosts three expert lists in a ViewPager linked to a TabLayout: followed experts, the "red" list
 * and the "fans" ranking. It opens on the middle page. The tabs use custom TextViews styled by
 * this fragment's own OnTabSelectedListener: the selected tab is larger, bold and white, and the
 * others are normal weight. Event 10013 selects the second tab, and the search bar opens the
 * expert search screen.
 */
package app.expert;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import analytics.Analytics;
import app.common2.ActivityNavigator;

import com.google.android.material.tabs.TabLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.expert.activity.SearchExpertActivity;

import java.util.ArrayList;
import java.util.List;

import base.BaseFragment;
import app.base.BasePresenter;
import base.EventMessage;

import ui.binding.SearchTabsBinding;

public class ExpertMainFragment extends BaseFragment< BasePresenter> implements TabLayout.OnTabSelectedListener {

    SearchTabsBinding binding;

    /**
     * Index in this list equals tab and page index: 0 is followed experts, 1 is "red", 2 is
     * "fans".
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initFragments() {
        // Cleared first so that running setupViewPager again does not add the pages twice.
        fragments.clear();
        fragments.add(new FollowExpertFragment());
        fragments.add(ContinuedRedFragment.newInstance("red"));
        fragments.add(ContinuedRedFragment.newInstance("fans"));
    }

    private void setupTab(int index,String text) {
        // Tabs exist only after setupWithViewPager has created them from the adapter, so this must
        // run after that call.
        TabLayout.Tab tab = binding.tabLayout.getTabAt(index);
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
        // Every tab starts with the unselected style; the selection listener is added later in
        // setupViewPager.
        onTabUnselected(tab);
    }

    private void setupViewPager() {
        initFragments();
        binding.viewPager.setAdapter(new MainPagerAdapter(getChildFragmentManager(), fragments));
        // With only three pages, a limit of 3 keeps all of them attached, so each list keeps its
        // loaded data while the user switches tabs.
        binding.viewPager.setOffscreenPageLimit(3);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        setupTab(0,"");
        setupTab(1,"");
        setupTab(2,"");
        // The listener is added before moving to page 1, so that move restyles the tabs through
        // onTabSelected and onTabUnselected.
        binding.tabLayout.addOnTabSelectedListener(this);
        binding.viewPager.setCurrentItem(1);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        // applyDimension with COMPLEX_UNIT_PX returns the value unchanged, so this sets 14 in SP
        // units, that is 14sp.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 14, getResources().getDisplayMetrics()));
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        textView.setTextColor(app.common2.ColorUtils2.parseColorOrDefault(""));
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TextView textView = (TextView) tab.getCustomView();
        // Same conversion as in onTabUnselected, giving 16sp for the selected tab.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 16, getResources().getDisplayMetrics()));
        textView.setTextColor(Color.WHITE);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        binding.tabLayout.setTabIndicatorFullWidth(false);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    protected BasePresenter createPresenter() {
        // This fragment makes no requests of its own, so it needs no presenter.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expert_main;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initEvent() {

    }


    @Override
    protected void onEventReceived(EventMessage event) {
        super.onEventReceived(event);
        int code = event.getCode();
        if (10013 == code) {
            // Tab index 1 is the "red" list.
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(1));
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views live in the second child of the root view, as in the child list fragments.
        binding = SearchTabsBinding.bind(((ViewGroup) view).getChildAt(1));
        setupViewPager();
        binding.llSearch.setOnClickListener(this::openSearch);
    }

    @Override
    public void onVisible() {
        super.onVisible();
        Analytics.onEvent(getContext(), "",null);
        // Reapplied every time this page becomes visible, so the status bar shows the main red
        // color with light icons.
        ImmersionBar.with(this).statusBarColor(R.color.main_red).statusBarDarkFont(false).fitsSystemWindows(true).init();

    }

    private void openSearch(View view) {
        ActivityNavigator.start(requireActivity(), SearchExpertActivity.class,false);
    }

    /**
     * Serves the fragment instances built in initFragments instead of creating new ones.
     */
    private class MainPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        public MainPagerAdapter(@NonNull FragmentManager fm, @NonNull List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
