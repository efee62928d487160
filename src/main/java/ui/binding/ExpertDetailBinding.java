/*
 * Collects typed references to the 17 child views of one inflated layout whose root is a
 * LinearLayout. The static bind method looks up each id in turn, casting where a specific class is
 * needed, and only after every lookup succeeds passes the views by position to the private
 * constructor, which stores them in public final fields. The first id with no matching view stops
 * the walk, and bind throws a NullPointerException carrying that id's resource name. Several
 * fields are typed as plain View, so for those ids the layout may use any view class.
 */
package ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.NoScrollViewPager;

public final class ExpertDetailBinding {
    private final LinearLayout rootView;

    /**
     * Typed as plain View, so bind stores whatever view carries bg_imageView_expert_head without a
     * cast; its class cannot cause a ClassCastException.
     */
    public final View bgImageViewExpertHead;

    public final TextView fansCount;

    public final ImageView imageViewExpertHead;

    public final TextView msgCountTv;

    /**
     * A plain SwipeRefreshLayout found under id refresh; bind casts it, so the view under that id
     * must be this class or a subclass.
     */
    public final SwipeRefreshLayout refresh;

    public final RelativeLayout rlTabPlan;

    public final RelativeLayout rlTabStatistic;

    public final TextView textViewExpertDetailsDescription;

    public final TextView textViewExpertIdentity;

    public final TextView textViewExpertName;

    public final TextView textViewFollow;

    public final TextView tvTabPlan;

    public final TextView tvTabStatistic;

    /**
     * Like vTabStatisticIndicator and viewDivider below, this is kept as plain View with no cast
     * in bind.
     */
    public final View vTabPlanIndicator;

    public final View vTabStatisticIndicator;

    public final View viewDivider;

    /**
     * The last view checked in bind; its cast to NoScrollViewPager needs the viewPager id to sit
     * on that class or a subclass.
     */
    public final NoScrollViewPager viewPager;

    /**
     * Takes the root and then 17 views, strictly by position. Eight TextView, four View and two
     * RelativeLayout parameters share types, so a swapped argument in bind compiles silently but
     * puts the view in the wrong field. Inside this class only bind calls it, and only with
     * non-null arguments.
     */
    private ExpertDetailBinding(LinearLayout linearLayout, View view, TextView textView,
                                ImageView imageView, TextView textView2, SwipeRefreshLayout swipeRefreshLayout,
                                RelativeLayout relativeLayout, RelativeLayout relativeLayout2, TextView textView3,
                                TextView textView4, TextView textView5, TextView textView6, TextView textView7,
                                TextView textView8, View view2, View view3, View view4, NoScrollViewPager noScrollViewPager) {
        this.rootView = linearLayout;
        this.bgImageViewExpertHead = view;
        this.fansCount = textView;
        this.imageViewExpertHead = imageView;
        this.msgCountTv = textView2;
        this.refresh = swipeRefreshLayout;
        this.rlTabPlan = relativeLayout;
        this.rlTabStatistic = relativeLayout2;
        this.textViewExpertDetailsDescription = textView3;
        this.textViewExpertIdentity = textView4;
        this.textViewExpertName = textView5;
        this.textViewFollow = textView6;
        this.tvTabPlan = textView7;
        this.tvTabStatistic = textView8;
        this.vTabPlanIndicator = view2;
        this.vTabStatisticIndicator = view3;
        this.viewDivider = view4;
        this.viewPager = noScrollViewPager;
    }

    /**
     * Walks the ids in a fixed order, assigning id before each lookup so that it always names the
     * view that was tried last. Each success opens the next nested check, and only the innermost
     * level builds the binding. Any null makes control fall through every closing brace to the
     * throw. Example: if everything up to textView_expert_name is found but textView_follow is
     * missing, id equals R.id.textView_follow when the walk ends, and the message names that
     * resource.
     */
    @NonNull
    public static ExpertDetailBinding bind(@NonNull View rootView) {
        int id = R.id.bg_imageView_expert_head;
        // No cast is applied, because the field is a plain View; findChildViewById returns null if
        // no view under rootView has this id.
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view != null) {
            id = R.id.fansCount;
            TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (textView != null) {
                id = R.id.imageView_expert_head;
                ImageView imageView = (ImageView)ViewBindings.findChildViewById(rootView, id);
                if (imageView != null) {
                    id = R.id.msgCount_tv;
                    TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (textView2 != null) {
                        // A view under this id that is not a SwipeRefreshLayout makes the cast
                        // throw ClassCastException before the null check is reached.
                        id = R.id.refresh;
                        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout)ViewBindings.findChildViewById(
                                rootView, id);
                        if (swipeRefreshLayout != null) {
                            id = R.id.rl_tab_plan;
                            RelativeLayout relativeLayout = (RelativeLayout)ViewBindings.findChildViewById(
                                    rootView, id);
                            if (relativeLayout != null) {
                                id = R.id.rl_tab_statistic;
                                RelativeLayout relativeLayout2 = (RelativeLayout)ViewBindings.findChildViewById(
                                        rootView, id);
                                if (relativeLayout2 != null) {
                                    id = R.id.textView_expertDetails_description;
                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (textView3 != null) {
                                        id = R.id.textView_expert_identity;
                                        TextView textView4 = (TextView)ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (textView4 != null) {
                                            id = R.id.textView_expert_name;
                                            TextView textView5 = (TextView)ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (textView5 != null) {
                                                id = R.id.textView_follow;
                                                TextView textView6 = (TextView)ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (textView6 != null) {
                                                    id = R.id.tv_tab_plan;
                                                    TextView textView7 = (TextView)ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (textView7 != null) {
                                                        id = R.id.tv_tab_statistic;
                                                        TextView textView8 = (TextView)ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (textView8 != null) {
                                                            id = R.id.v_tab_plan_indicator;
                                                            // This lookup and the next two assign straight to
                                                            // View, so only a missing id can fail them.
                                                            View view2 = ViewBindings.findChildViewById(rootView, id);
                                                            if (view2 != null) {
                                                                id = R.id.v_tab_statistic_indicator;
                                                                View view3 = ViewBindings.findChildViewById(rootView, id);
                                                                if (view3 != null) {
                                                                    id = R.id.view_divider;
                                                                    View view4 = ViewBindings.findChildViewById(rootView, id);
                                                                    if (view4 != null) {
                                                                        id = R.id.viewPager;
                                                                        NoScrollViewPager noScrollViewPager = (NoScrollViewPager)ViewBindings.findChildViewById(
                                                                                rootView, id);
                                                                        if (noScrollViewPager != null) {
                                                                            // The root is cast to LinearLayout only here, after
                                                                            // all lookups, so a wrong root class shows up as a
                                                                            // ClassCastException even when every child was
                                                                            // found. The argument order must match the
                                                                            // constructor's parameter list.
                                                                            return new ExpertDetailBinding((LinearLayout) rootView, view,
                                                                                    textView, imageView, textView2, swipeRefreshLayout, relativeLayout,
                                                                                    relativeLayout2, textView3, textView4, textView5,
                                                                                    textView6, textView7, textView8, view2, view3, view4,
                                                                                    noScrollViewPager);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the int id into its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers get a NullPointerException instead of a null binding, so any code that wants to
        // carry on without this layout must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
