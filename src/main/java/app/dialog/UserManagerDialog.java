/*
 * Bottom sheet dialog for one room's user management, with three tabs: online viewers, muted users
 * and blacklist. The room id travels in the fragment arguments. onCreateView reads it and creates
 * one list fragment per tab, paired by index with its title in UserManagerPagerAdapter, then links
 * the tabs to the pager. onStart makes the window transparent, full width, two thirds of the
 * screen height and anchored to the bottom, with a slide animation.
 */
package app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;

import app.liveroom.users.BlackListFragment;
import app.liveroom.users.NoSpeakingListFragment;
import app.liveroom.users.OnlineUserListFragment;

import java.util.ArrayList;
import java.util.List;

public class UserManagerDialog extends DialogFragment {

    /**
     * Filled from the arguments in onCreateView, not by the constructor.
     */
    private String roomId;


    /**
     * No-argument constructor for the framework to use when it recreates the fragment; the room id
     * comes from the arguments instead.
     */
    public UserManagerDialog() {
    }

    public UserManagerDialog(String roomId) {
        // Kept in the arguments, so the dialog restored after a recreation has it too.
        Bundle args = new Bundle();
        args.putString("roomId", roomId);
        setArguments(args);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Requested before the content view is returned, while the dialog's window features can
        // still change.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        //点击空白区域dialog消失
        getDialog().setCanceledOnTouchOutside(true);
        View v = inflater.inflate(R.layout.dialog_video_living_user_manager, container);
        // getArguments is null when the dialog was built with the empty constructor and never
        // given arguments, and this line then throws.
        roomId = getArguments().getString("roomId");

        TabLayout tabLayout = (TabLayout) v.findViewById(R.id.tabLayout);
        ViewPager viewPager = (ViewPager) v.findViewById(R.id.viewPager);

        // Both lists are filled in the same order, so index i gives a tab's fragment and its
        // title.
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();


        titles.add("在线观众");
        titles.add("禁言用户");
        titles.add("黑名单");

        fragments.add(OnlineUserListFragment.newInstance(roomId));
        fragments.add(NoSpeakingListFragment.newInstance(roomId));
        fragments.add(BlackListFragment.newInstance(roomId));


        UserManagerPagerAdapter pagerAdapter = new UserManagerPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        // The limit equals the tab count, so all three pages are kept once created.
        viewPager.setOffscreenPageLimit(fragments.size());
        tabLayout.setupWithViewPager(viewPager);
        return v;


    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // The window attributes are applied only when the hosting activity and its window
            // manager exist.
            if (getActivity() != null) {
                if (getActivity().getWindowManager() != null) {

                    getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                    WindowManager.LayoutParams params = window.getAttributes();
                    params.gravity = Gravity.BOTTOM;
                    params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    // Two thirds of screenHeight, e.g. 2400 px gives 1600 px; multiplying first
                    // keeps a single integer rounding.
                    params.height = screenHeight * 2 / 3;
                    window.setAttributes(params);
                    window.setWindowAnimations(R.style.bottom_in_top_out);
                }
            }
        }
    }

    public static class UserManagerPagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> fragments;

        private List<String> titles;

        /**
         * Keeps the given lists themselves rather than copies, so later changes to them change the
         * pager.
         */
        public UserManagerPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }


        @Override
        public int getCount() {
            // Page count comes from fragments. getPageTitle indexes titles with the same position, so titles
            // must be at least as long.
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the fragment built in onCreateView at this index rather than creating a new
            // one.
            return fragments.get(position);
        }
    }
}
