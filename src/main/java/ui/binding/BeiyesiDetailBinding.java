/*
 * Gathers typed references to the child views of one already-inflated layout, so callers can reach
 * each child as a final field instead of repeating findViewById. The static bind method looks up a
 * fixed list of ids one after another and casts each match to its expected view class. Only when
 * all 27 are present does it pass them, by position, to the private constructor, which copies them
 * into the public fields. If any id has no match, bind stops at the first one and throws a
 * NullPointerException naming that resource, so a half-filled binding is never returned. The root
 * itself must be a LinearLayout, because bind casts it to one.
 */
package ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.BeiyesiBarView;
import com.callatra.qiudashitiyu.weight.BeiyesiCheckView;
import com.callatra.qiudashitiyu.weight.LineChartView;
import com.callatra.qiudashitiyu.weight.VpSwipeRefreshLayout;

public final class BeiyesiDetailBinding {
    /**
     * The root passed to bind, held as a LinearLayout because bind casts it to that class; it is
     * set once by the constructor.
     */
    private final LinearLayout rootView;

    /**
     * Every public field below is final and non-null once built, because bind reaches the
     * constructor only after every lookup has returned a view.
     */
    public final BeiyesiBarView beiyesiBarView;

    public final LineChartView chart;

    public final BeiyesiCheckView checkView;

    public final TextView czTv;

    /**
     * Filled from the view with id d, not from an id matching the field name.
     */
    public final TextView detailText;

    public final ImageView ivTeam1Logo;

    public final ImageView ivTeam2Logo;

    public final TextView jsTv;

    public final FrameLayout ksGroup;

    public final ImageView ksIm;

    public final TextView ksTv;

    public final TextView leagueId;

    public final TextView name;

    /**
     * Bound from id tv_beiyesi_more_league_match_record and cast to LinearLayout, so the view
     * under that id must be a LinearLayout or a subclass, or bind throws ClassCastException.
     */
    public final LinearLayout moreLeagueMatchRecord;

    /**
     * Bound from id tv_league_match.
     */
    public final TextView leagueMatchTitle;

    public final TextView team1Name;

    public final TextView team2Name;

    public final TextView tvVs;

    public final RecyclerView recyclerView;

    public final VpSwipeRefreshLayout refresh;

    /**
     * Found with the constant butterknife.R.id.time, so the layout must give this view the id that
     * constant resolves to.
     */
    public final TextView time;

    public final FrameLayout toolbar;

    /**
     * bind casts the view with id txt_left_title to ImageView, so that id must belong to an
     * ImageView or a subclass.
     */
    public final ImageView txtLeftTitle;

    public final TextView txtMainTitle;

    public final FrameLayout zsGroup;

    public final ImageView zsIm;

    public final TextView zstv;

    /**
     * Receives the root followed by 27 views, strictly by position. Many parameters share a type
     * (thirteen TextViews, five ImageViews, three FrameLayouts), so swapping two of them in bind's
     * call would still compile but would put views into the wrong fields. Inside this class only
     * bind calls it, and only with non-null views.
     */
    private BeiyesiDetailBinding(LinearLayout linearLayout, BeiyesiBarView beiyesiBarView,
                                 LineChartView lineChartView, BeiyesiCheckView beiyesiCheckView, TextView textView,
                                 TextView textView2, ImageView imageView, ImageView imageView2, TextView textView3,
                                 FrameLayout frameLayout, ImageView imageView3, TextView textView4, TextView textView5,
                                 TextView textView6, RecyclerView recyclerView, VpSwipeRefreshLayout vpSwipeRefreshLayout,
                                 TextView textView7, FrameLayout frameLayout2, LinearLayout linearLayout2,
                                 TextView textView8, TextView textView9, TextView textView10, TextView textView11,
                                 ImageView imageView4, TextView textView12, FrameLayout frameLayout3, ImageView imageView5,
                                 TextView textView13) {
        this.rootView = linearLayout;
        this.beiyesiBarView = beiyesiBarView;
        this.chart = lineChartView;
        this.checkView = beiyesiCheckView;
        this.czTv = textView;
        this.detailText = textView2;
        this.ivTeam1Logo = imageView;
        this.ivTeam2Logo = imageView2;
        this.jsTv = textView3;
        this.ksGroup = frameLayout;
        this.ksIm = imageView3;
        this.ksTv = textView4;
        this.leagueId = textView5;
        this.name = textView6;
        this.recyclerView = recyclerView;
        this.refresh = vpSwipeRefreshLayout;
        this.time = textView7;
        this.toolbar = frameLayout2;
        // moreLeagueMatchRecord takes linearLayout2, the second LinearLayout parameter; the first
        // one is the root.
        this.moreLeagueMatchRecord = linearLayout2;
        this.leagueMatchTitle = textView8;
        this.team1Name = textView9;
        this.team2Name = textView10;
        this.tvVs = textView11;
        this.txtLeftTitle = imageView4;
        this.txtMainTitle = textView12;
        this.zsGroup = frameLayout3;
        this.zsIm = imageView5;
        this.zstv = textView13;
    }

    /**
     * Resolves every child in a fixed sequence and reuses the single variable id, so whichever
     * lookup fails leaves its own id behind for the error message. Each step is nested inside the
     * previous null check, so the constructor runs only when all 27 lookups succeed; otherwise
     * control drops out of the nesting to the throw at the end. Example: if beiyesi_bar_view and
     * chart are found but check_view is not, the walk stops with id equal to R.id.check_view, and
     * the exception names that resource. Only the first missing id in this order is reported, even
     * if later ones are also absent.
     */
    @NonNull
    public static BeiyesiDetailBinding bind(@NonNull View rootView) {
        // id is always assigned just before its lookup, so at any exit from the nesting it holds
        // the id that was tried last.
        int id = R.id.beiyesi_bar_view;
        // findChildViewById returns null when no view under rootView has this id. Casting before
        // the null check is harmless, because casting null succeeds in Java; a view with this id
        // but of another class throws ClassCastException instead.
        BeiyesiBarView beiyesiBarView = (BeiyesiBarView)ViewBindings.findChildViewById(rootView, id);
        // Removing or renaming any one of these ids in the layout makes bind throw on every call,
        // however many of the other views are present.
        if (beiyesiBarView != null) {
            id = R.id.chart;
            LineChartView lineChartView = (LineChartView)ViewBindings.findChildViewById(
                    rootView, id);
            if (lineChartView != null) {
                id = R.id.check_view;
                BeiyesiCheckView beiyesiCheckView = (BeiyesiCheckView)ViewBindings.findChildViewById(
                        rootView, id);
                if (beiyesiCheckView != null) {
                    id = R.id.czTv;
                    TextView textView = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (textView != null) {
                        // The view with id d becomes detailText.
                        id = R.id.d;
                        TextView textView2 = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (textView2 != null) {
                            id = R.id.iv_team_1_logo;
                            ImageView imageView = (ImageView)ViewBindings.findChildViewById(
                                    rootView, id);
                            if (imageView != null) {
                                id = R.id.iv_team_2_logo;
                                ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(
                                        rootView, id);
                                if (imageView2 != null) {
                                    id = R.id.jsTv;
                                    TextView textView3 = (TextView)ViewBindings.findChildViewById(
                                            rootView, id);
                                    if (textView3 != null) {
                                        // ksGroup, ksIm and ksTv are separate ids with separate
                                        // checks, and the same holds for zsGroup, zsIm and zstv
                                        // further down; one of them missing fails the whole bind.
                                        id = R.id.ksGroup;
                                        FrameLayout frameLayout = (FrameLayout)ViewBindings.findChildViewById(
                                                rootView, id);
                                        if (frameLayout != null) {
                                            id = R.id.ksIm;
                                            ImageView imageView3 = (ImageView)ViewBindings.findChildViewById(
                                                    rootView, id);
                                            if (imageView3 != null) {
                                                id = R.id.ksTv;
                                                TextView textView4 = (TextView)ViewBindings.findChildViewById(
                                                        rootView, id);
                                                if (textView4 != null) {
                                                    id = R.id.league_id;
                                                    TextView textView5 = (TextView)ViewBindings.findChildViewById(
                                                            rootView, id);
                                                    if (textView5 != null) {
                                                        id = R.id.name;
                                                        TextView textView6 = (TextView)ViewBindings.findChildViewById(
                                                                rootView, id);
                                                        if (textView6 != null) {
                                                            id = R.id.recyclerView;
                                                            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(
                                                                    rootView, id);
                                                            if (recyclerView != null) {
                                                                id = R.id.refresh;
                                                                VpSwipeRefreshLayout vpSwipeRefreshLayout = (VpSwipeRefreshLayout)ViewBindings.findChildViewById(
                                                                        rootView, id);
                                                                if (vpSwipeRefreshLayout != null) {
                                                                    // This is the only lookup here that uses
                                                                    // butterknife.R; every other id comes from the app's
                                                                    // R class.
                                                                    id = butterknife.R.id.time;
                                                                    TextView textView7 = (TextView)ViewBindings.findChildViewById(
                                                                            rootView, id);
                                                                    if (textView7 != null) {
                                                                        id = R.id.toolbar;
                                                                        FrameLayout frameLayout2 = (FrameLayout)ViewBindings.findChildViewById(
                                                                                rootView, id);
                                                                        if (frameLayout2 != null) {
                                                                            // Cast to LinearLayout; this local becomes the
                                                                            // constructor's linearLayout2 argument and so the
                                                                            // moreLeagueMatchRecord field.
                                                                            id = R.id.tv_beiyesi_more_league_match_record;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(
                                                                                    rootView, id);
                                                                            if (linearLayout != null) {
                                                                                id = R.id.tv_league_match;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(
                                                                                        rootView, id);
                                                                                if (textView8 != null) {
                                                                                    id = R.id.tv_team_1_name;
                                                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(
                                                                                            rootView, id);
                                                                                    if (textView9 != null) {
                                                                                        id = R.id.tv_team_2_name;
                                                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(
                                                                                                rootView, id);
                                                                                        if (textView10 != null) {
                                                                                            id = R.id.tv_vs;
                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(
                                                                                                    rootView, id);
                                                                                            if (textView11 != null) {
                                                                                                id = R.id.txt_left_title;
                                                                                                ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(
                                                                                                        rootView, id);
                                                                                                if (imageView4 != null) {
                                                                                                    id = R.id.txt_main_title;
                                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(
                                                                                                            rootView, id);
                                                                                                    if (textView12 != null) {
                                                                                                        id = R.id.zsGroup;
                                                                                                        FrameLayout frameLayout3 = (FrameLayout) ViewBindings.findChildViewById(
                                                                                                                rootView, id);
                                                                                                        if (frameLayout3 != null) {
                                                                                                            id = R.id.zsIm;
                                                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(
                                                                                                                    rootView, id);
                                                                                                            if (imageView5 != null) {
                                                                                                                id = R.id.zstv;
                                                                                                                TextView textView13 = (TextView) ViewBindings.findChildViewById(
                                                                                                                        rootView, id);
                                                                                                                if (textView13 != null) {
                                                                                                                    // The argument order must follow the constructor's
                                                                                                                    // parameter list, not the field declarations. The
                                                                                                                    // root is cast to LinearLayout here, so a root of
                                                                                                                    // any other class raises ClassCastException even
                                                                                                                    // after every child has been found.
                                                                                                                    return new BeiyesiDetailBinding((LinearLayout) rootView, beiyesiBarView,
                                                                                                                            lineChartView, beiyesiCheckView, textView, textView2, imageView,
                                                                                                                            imageView2, textView3, frameLayout, imageView3, textView4, textView5,
                                                                                                                            textView6, recyclerView, vpSwipeRefreshLayout, textView7, frameLayout2,
                                                                                                                            linearLayout, textView8, textView9, textView10, textView11, imageView4,
                                                                                                                            textView12, frameLayout3, imageView5, textView13);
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
        // Reached only when some lookup returned null, since the success path returns from inside
        // the nesting. getResourceName turns the int id into its full package:type/entry name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing with NullPointerException rather than returning null means callers never get a
        // partly bound object; a caller that wants to recover must catch this exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
