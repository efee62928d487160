/*
 * Builds the tab pager of the main screen: initViews fills the parallel titles and pages lists
 * through addPage, and the adapter reads both by position. The adapter resumes only the current
 * page, and BaseFragment runs lazyLoad from onResume, so each page loads when it is first
 * selected. The screen has no presenter and does its consent check in onAfterCreate.
 */
package com.callatra.qiudashitiyu;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseActivity;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.match.fragment.MatchFragment;
import com.callatra.qiudashitiyu.recommend.fragment.DiscoverFragment;
import com.callatra.qiudashitiyu.recommend.fragment.FollowFragment;
import com.callatra.qiudashitiyu.recommend.fragment.FreeFragment;
import com.callatra.qiudashitiyu.recommend.fragment.HitRateFragment;
import com.callatra.qiudashitiyu.recommend.fragment.LeagueExpertFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import app.base.BasePresenter;
import app.dialog.ServicePrivacyDialog;
import app.expert.ExpertMainFragment;

/**
 * The main screen: one tab for each top-level page. On a first start it asks for consent to the
 * user agreement and privacy policy; agreeing stores the flags that BaseApplication and
 * UserManager read, refusing closes the app.
 */
public class NewMainActivity extends BaseActivity<BasePresenter> {

    /**
     * Index i of both lists is the same tab; only addPage keeps them in step.
     */
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> pages = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initViews() {
        hideToolbar();
        // The call order sets the tab order: the match page is position 0.
        addPage(R.string.tab_match, new MatchFragment());
        addPage(R.string.tab_discover, new DiscoverFragment());
        addPage(R.string.tab_follow, new FollowFragment());
        addPage(R.string.tab_free, new FreeFragment());
        addPage(R.string.tab_hit_rate, new HitRateFragment());
        addPage(R.string.tab_league_expert, new LeagueExpertFragment());
        addPage(R.string.tab_expert, new ExpertMainFragment());
        ViewPager viewPager = findViewById(R.id.viewPager_main);
        TabLayout tabLayout = findViewById(R.id.tabLayout_main);
        // Without this behavior, neighbouring pages created ahead of time would also resume and
        // run their lazyLoad early.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        });
        // Tabs take their labels from getPageTitle, so titles must be filled before this call.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void addPage(int title, Fragment page) {
        titles.add(getString(title));
        pages.add(page);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initListeners() {
    }

    @Override
    protected void onAfterCreate() {
        // SPUtils gives false for a key never stored, so a first start shows the dialog, and later
        // starts after agreement skip it.
        if (!SPUtils.getInstance("sp_other_info").getBoolean("privacy_policy")) {
            ServicePrivacyDialog.getInstance().show(this, new ServicePrivacyDialog.PrivacyListener() {
                @Override
                public void cancel() {
                    // Refusing leaves the flag unset, so the dialog comes back on the next start.
                    finish();
                }

                @Override
                public void onConfirm() {
                    // The flag is stored first, then UserManager is told for the running app.
                    SPUtils.getInstance("sp_other_info").put("privacy_policy", true);
                    UserManager.getInstence().setAgreedPrivacyPolicy(true);
                }
            });
        }
    }
}
