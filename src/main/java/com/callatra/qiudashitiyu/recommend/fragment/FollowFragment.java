/*
 * Hosts two tabs, followed experts and followed resources, in a ViewPager tied to a TabLayout.
 * initView builds the fragment list and hands it to an inner pager adapter that reads the same
 * list, then labels the tabs by position, so the order in initFragments must match the tab titles.
 * It has no presenter and loads no data of its own; its only extra work is logging an analytics
 * event when the page starts.
 */
package com.callatra.qiudashitiyu.recommend.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import app.common2.ResourceIds;

import base.BaseFragment;
import app.base.BasePresenter;

/**
 * 描述：关注
 */
public class FollowFragment extends BaseFragment {

    @BindView(R.id.tabLayout_follow)
    public TabLayout tabLayout_follow;

    @BindView(R.id.viewPager_follow)
    public ViewPager viewPager_follow;

    /**
     * Shared with FollowPagerAdapter, which takes its count and items straight from this list.
     */
    private List<Fragment> fragments = new ArrayList<>();

    private void initFragments() {
        // Cleared before refilling so a repeated initView does not add the pages twice.
        if (fragments != null) {
            fragments.clear();
        }
        Fragment fragment = new FollowExpertFragment();
        fragments.add(fragment);
        Fragment fragment2 = new FollowResourceFragment();
        fragments.add(fragment2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_follow;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {
        isLoaded = false;
        initFragments();
        viewPager_follow.setAdapter(new FollowPagerAdapter(getChildFragmentManager()));
        viewPager_follow.setCurrentItem(0);
        // A limit of 2 keeps both child pages alive while switching tabs, so neither is destroyed.
        viewPager_follow.setOffscreenPageLimit(2);
        tabLayout_follow.setupWithViewPager(viewPager_follow);
        tabLayout_follow.setTabMode(TabLayout.MODE_FIXED);
        // getTabAt relies on setupWithViewPager having made one tab per page, so index 1 exists
        // only because initFragments added two fragments.
        tabLayout_follow.getTabAt(0).setText(ResourceIds.getStringRes("follow_expert", context));
        tabLayout_follow.getTabAt(1).setText(ResourceIds.getStringRes("follow_resource", context));

        tabLayout_follow.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager_follow.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onPageStart() {
        super.onPageStart();
        // Logs the "attention" event each time the page starts.
        Analytics.logEvent(getContext(), "attention", null);
    }


    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onLoadFinished() {
        super.onLoadFinished();
    }

    @Override
    public void onFailure(String code, String msg) {
        super.onFailure(code, msg);
    }

    @Override
    protected BasePresenter createPresenter() {
        // null means this fragment has no presenter.
        return null;
    }

    private class FollowPagerAdapter extends FragmentPagerAdapter {

        public FollowPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }
    }

}
