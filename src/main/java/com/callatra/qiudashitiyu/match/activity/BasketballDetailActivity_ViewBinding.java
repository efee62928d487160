/*
 * The constructor looks up each required view under source, casts it and stores it in the
 * activity's field, then attaches debounced click listeners. unbind undoes exactly that: it nulls
 * the fields and detaches both listeners. The constructor must run first, and unbind may run only
 * once.
 */
package com.callatra.qiudashitiyu.match.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.TwinkleTextView;

/**
 * Wires the layout views into BasketballDetailActivity's @BindView fields and routes the collect
 * and back taps to matchFollow and back, as FootballDetailActivity_ViewBinding does for football.
 */
public class BasketballDetailActivity_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which also makes it the guard against a second unbind.
     */
    private BasketballDetailActivity target;

    /**
     * Both clicked views are kept only so that unbind can remove their listeners.
     */
    private View collectView;
    private View backView;

    /**
     * Each findRequired call throws if the id is missing or the view has the wrong type. The
     * description string names the field or method in that error.
     */
    public BasketballDetailActivity_ViewBinding(BasketballDetailActivity target, View source) {
        this.target = target;

        target.textView_resourceDetails_match_team_1 = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_match_team_1, "field 'textView_resourceDetails_match_team_1'", TextView.class);
        target.textView_resourceDetails_match_team_2 = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_match_team_2, "field 'textView_resourceDetails_match_team_2'", TextView.class);
        target.appBar_basketball_detail = Utils.findRequiredViewAsType(source, R.id.appBar_basketball_detail, "field 'appBar_basketball_detail'", AppBarLayout.class);
        target.txt_center_title = Utils.findRequiredViewAsType(source, R.id.txt_center_title, "field 'txt_center_title'", TextView.class);
        target.tabLayout_basketball_detail = Utils.findRequiredViewAsType(source, R.id.tabLayout_basketball_detail, "field 'tabLayout_basketball_detail'", TabLayout.class);
        target.viewPager_basketball_detail = Utils.findRequiredViewAsType(source, R.id.viewPager_basketball_detail, "field 'viewPager_basketball_detail'", ViewPager.class);
        target.imageView_basketball_detail_match_team_1_logo = Utils.findRequiredViewAsType(source, R.id.imageView_basketball_detail_match_team_1_logo, "field 'imageView_basketball_detail_match_team_1_logo'", ImageView.class);
        target.imageView_basketball_detail_match_team_2_logo = Utils.findRequiredViewAsType(source, R.id.imageView_basketball_detail_match_team_2_logo, "field 'imageView_basketball_detail_match_team_2_logo'", ImageView.class);
        target.textView_left_league = Utils.findRequiredViewAsType(source, R.id.textView_left_league, "field 'textView_left_league'", TextView.class);
        target.textView_center_time = Utils.findRequiredViewAsType(source, R.id.textView_center_time, "field 'textView_center_time'", TextView.class);
        target.textView_basketball_detail_score = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_score, "field 'textView_basketball_detail_score'", TextView.class);
        target.textView_basketball_detail_pace = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_pace, "field 'textView_basketball_detail_pace'", TextView.class);
        target.twinkleTextView_basketball_detail_pace = Utils.findRequiredViewAsType(source, R.id.twinkleTextView_basketball_detail_pace, "field 'twinkleTextView_basketball_detail_pace'", TwinkleTextView.class);
        target.textView_basketball_detail_overtime = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_overtime, "field 'textView_basketball_detail_overtime'", TextView.class);
        target.textView_basketball_detail_half_score = Utils.findRequiredViewAsType(source, R.id.textView_basketball_detail_half_score, "field 'textView_basketball_detail_half_score'", TextView.class);
        // Found once as a plain View because it serves both a field and the matchFollow click.
        // castView then types it for the field.
        View view = Utils.findRequiredView(source, R.id.imageView_right_collected, "field 'imageView_right_collected' and method 'matchFollow'");
        target.imageView_right_collected = Utils.castView(view, R.id.imageView_right_collected, "field 'imageView_right_collected'", ImageView.class);
        collectView = view;
        // The debouncing listener ignores further taps until the main thread re-enables it, so a
        // fast double tap calls matchFollow only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // This target is the captured constructor parameter, not the field, so it is
                // unaffected when unbind nulls this.target.
                target.matchFollow();
            }
        });
        // Used only as a click source, so no field of the activity receives it.
        backView = Utils.findRequiredView(source, R.id.imageView_back, "method 'back'");
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    public void unbind() {
        // Takes a local copy before the field is nulled, so the following lines can still clear
        // the activity's fields.
        BasketballDetailActivity target = this.target;
        // A second unbind fails here with a clear message instead of reaching the already-nulled
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textView_resourceDetails_match_team_1 = null;
        target.textView_resourceDetails_match_team_2 = null;
        target.appBar_basketball_detail = null;
        target.txt_center_title = null;
        target.tabLayout_basketball_detail = null;
        target.viewPager_basketball_detail = null;
        target.imageView_basketball_detail_match_team_1_logo = null;
        target.imageView_basketball_detail_match_team_2_logo = null;
        target.textView_left_league = null;
        target.textView_center_time = null;
        target.textView_basketball_detail_score = null;
        target.textView_basketball_detail_pace = null;
        target.twinkleTextView_basketball_detail_pace = null;
        target.textView_basketball_detail_overtime = null;
        target.textView_basketball_detail_half_score = null;
        target.imageView_right_collected = null;

        // Removing the listeners stops the views from keeping a path back to the activity through
        // them.
        collectView.setOnClickListener(null);
        collectView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
