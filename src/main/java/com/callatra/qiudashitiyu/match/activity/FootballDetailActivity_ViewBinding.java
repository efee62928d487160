/*
 * Connects FootballDetailActivity to its inflated layout: the constructor looks up each required
 * view by id, casts it to the field's type and stores it in the activity. The follow icon and the
 * back button get click listeners that call matchFollow and back, and the listener views are kept
 * so unbind can detach them. unbind nulls every bound field and listener and may run only once per
 * binding.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FootballDetailActivity_ViewBinding implements Unbinder {
    private FootballDetailActivity target;

    /**
     * Held only so unbind can remove the click listeners it attached.
     */
    private View collectView;
    private View backView;

    /**
     * A missing view or a wrong view type makes the required-view lookups throw, with the
     * description string naming the field or method involved.
     */
    public FootballDetailActivity_ViewBinding(FootballDetailActivity target, View view) {
        this.target = target;

        target.textView_football_detail_pace = Utils.findRequiredViewAsType(view,
                R.id.textView_football_detail_pace, "field 'textView_football_detail_pace'", TextView.class);
        target.imageView_football_detail_match_team_1_logo = Utils.findRequiredViewAsType(view,
                R.id.imageView_football_detail_match_team_1_logo, "field 'imageView_football_detail_match_team_1_logo'", ImageView.class);
        target.textView_resourceDetails_match_team_1 = Utils.findRequiredViewAsType(view,
                R.id.textView_resourceDetails_match_team_1, "field 'textView_resourceDetails_match_team_1'", TextView.class);
        target.textView_football_detail_score = Utils.findRequiredViewAsType(view,
                R.id.textView_football_detail_score, "field 'textView_football_detail_score'", TextView.class);
        target.twinkleTextView_football_detail_pace = Utils.findRequiredViewAsType(view,
                R.id.twinkleTextView_football_detail_pace, "field 'twinkleTextView_football_detail_pace'", TwinkleTextView.class);
        target.textView_football_detail_half_score = Utils.findRequiredViewAsType(view,
                R.id.textView_football_detail_half_score, "field 'textView_football_detail_half_score'", TextView.class);
        target.imageView_football_detail_match_team_2_logo = Utils.findRequiredViewAsType(view,
                R.id.imageView_football_detail_match_team_2_logo, "field 'imageView_football_detail_match_team_2_logo'", ImageView.class);
        target.textView_resourceDetails_match_team_2 = Utils.findRequiredViewAsType(view,
                R.id.textView_resourceDetails_match_team_2, "field 'textView_resourceDetails_match_team_2'", TextView.class);
        target.textView_football_detail_overtime = Utils.findRequiredViewAsType(view,
                R.id.textView_football_detail_overtime, "field 'textView_football_detail_overtime'", TextView.class);
        target.txt_center_title = Utils.findRequiredViewAsType(view,
                R.id.txt_center_title, "field 'txt_center_title'", TextView.class);
        // One view serves as both a bound field and a click source, so it is looked up once and
        // then cast to ImageView.
        View view2 = Utils.findRequiredView(view,
                R.id.imageView_right_collected, "field 'imageView_right_collected' and method 'matchFollow'");
        target.imageView_right_collected = Utils.castView(view2,
                R.id.imageView_right_collected, "field 'imageView_right_collected'", ImageView.class);
        collectView = view2;
        // The debouncing listener suppresses clicks that come in quick succession, so a double tap
        // does not send two follow requests.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.matchFollow();
            }
        });
        target.textView_left_league = Utils.findRequiredViewAsType(view,
                R.id.textView_left_league, "field 'textView_left_league'", TextView.class);
        target.textView_center_time = Utils.findRequiredViewAsType(view,
                R.id.textView_center_time, "field 'textView_center_time'", TextView.class);
        target.viewPager_football_detail = Utils.findRequiredViewAsType(view,
                R.id.viewPager_football_detail, "field 'viewPager_football_detail'", ViewPager.class);
        target.appBar_football_detail = Utils.findRequiredViewAsType(view,
                R.id.appBar_football_detail, "field 'appBar_football_detail'", AppBarLayout.class);
        target.tabLayout_football_detail = Utils.findRequiredViewAsType(view,
                R.id.tabLayout_football_detail, "field 'tabLayout_football_detail'", TabLayout.class);
        // The back button is not a bound field, only a click target, so it is looked up as a plain
        // View.
        View view3 = Utils.findRequiredView(view,
                R.id.txt_left_back, "method 'back'");
        backView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.back();
            }
        });
    }

    /**
     * Clears the target first, so a second call throws instead of nulling fields again. It then
     * removes the views and listeners, leaving no references to the layout.
     */
    @Override
    public void unbind() {
        FootballDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_football_detail_pace = null;
        target.imageView_football_detail_match_team_1_logo = null;
        target.textView_resourceDetails_match_team_1 = null;
        target.textView_football_detail_score = null;
        target.twinkleTextView_football_detail_pace = null;
        target.textView_football_detail_half_score = null;
        target.imageView_football_detail_match_team_2_logo = null;
        target.textView_resourceDetails_match_team_2 = null;
        target.textView_football_detail_overtime = null;
        target.txt_center_title = null;
        target.imageView_right_collected = null;
        target.textView_left_league = null;
        target.textView_center_time = null;
        target.viewPager_football_detail = null;
        target.appBar_football_detail = null;
        target.tabLayout_football_detail = null;

        // Removes the listeners, which call back into the activity, before dropping the views.
        collectView.setOnClickListener(null);
        collectView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
