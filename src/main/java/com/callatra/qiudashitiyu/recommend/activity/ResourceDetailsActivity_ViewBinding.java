/*
 * Binds ResourceDetailsActivity's views and click handlers as a ButterKnife Unbinder. The
 * constructor looks up each id in source and stores most views straight into the activity's
 * fields. For seven of them it also installs a debouncing listener that calls an activity method,
 * and it keeps those seven views in its own fields. unbind works once: it clears target, nulls
 * every activity field it set, then removes the seven listeners. The layout must contain every id
 * with the declared type, or construction throws partway through.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.weight.AvatarListLayout;

/**
 * Wires the layout views into ResourceDetailsActivity's @BindView fields and its @OnClick methods, as
 * ButterKnife's generated bindings do.
 */
public class ResourceDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity these bindings write into and whose methods the listeners call; unbind sets it
     * to null to mark the binding as spent.
     */
    private ResourceDetailsActivity target;

    /**
     * One field for each view that got a listener, so unbind can detach it; the last one belongs
     * to a view that has no matching activity field.
     */
    private View viewRecyclerViewResourceDetailsMatch;
    private View viewRelativeLayoutResourceDetailsRecommendUnShow;
    private View viewRelativeLayoutResourceDetailsPayXiala;
    private View viewLinearLayoutResourceDetailsLookNumber;
    private View viewTextViewFollow;
    private View viewLinearLayoutOtherExpert;
    private View viewTextViewResourceDetailsToPay;

    /**
     * Lookups run top to bottom, and the first missing or mistyped id throws
     * IllegalStateException; fields assigned before it stay set and the rest are left untouched.
     */
    public ResourceDetailsActivity_ViewBinding(final ResourceDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener.
        View view;
        // findRequiredViewAsType both finds the id and checks the class; the quoted text only
        // names the field in the error message.
        target.textView_resourceDetails_title = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_title, "field 'textView_resourceDetails_title'", TextView.class);
        target.textView_resourceDetails_releaseTime = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_releaseTime, "field 'textView_resourceDetails_releaseTime'", TextView.class);
        target.textView_resourceDetails_look = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_look, "field 'textView_resourceDetails_look'", TextView.class);
        target.textView_resourceDetails_view_num = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_view_num, "field 'textView_resourceDetails_view_num'", TextView.class);
        target.textView_resourceDetails_view_num_more = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_view_num_more, "field 'textView_resourceDetails_view_num_more'", TextView.class);
        // The listener sits on the RecyclerView itself, so toMatch runs only for taps that no row
        // view consumes.
        view = Utils.findRequiredView(source, R.id.recyclerView_resourceDetails_match, "field 'recyclerView_resourceDetails_match' and method 'toMatch'");
        target.recyclerView_resourceDetails_match = Utils.castView(view, R.id.recyclerView_resourceDetails_match, "field 'recyclerView_resourceDetails_match'", RecyclerView.class);
        viewRecyclerViewResourceDetailsMatch = view;
        // All DebouncingOnClickListeners share one enabled flag: after a click, clicks on every
        // debounced view are ignored until the main thread runs the posted re-enable, so a double
        // tap calls toMatch only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toMatch();
            }
        });
        // The unShow layout is both a field and the tap target for recommendUnShowToPay; its
        // sibling recommendShow, below, gets only a field.
        view = Utils.findRequiredView(source, R.id.relativeLayout_resourceDetails_recommendUnShow, "field 'relativeLayout_resourceDetails_recommendUnShow' and method 'recommendUnShowToPay'");
        target.relativeLayout_resourceDetails_recommendUnShow = Utils.castView(view, R.id.relativeLayout_resourceDetails_recommendUnShow, "field 'relativeLayout_resourceDetails_recommendUnShow'", RelativeLayout.class);
        viewRelativeLayoutResourceDetailsRecommendUnShow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.recommendUnShowToPay();
            }
        });
        // The shown and hidden recommendation layouts are separate views, and only the hidden one
        // reacts to taps.
        target.relativeLayout_resourceDetails_recommendShow = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resourceDetails_recommendShow, "field 'relativeLayout_resourceDetails_recommendShow'", RelativeLayout.class);
        target.textView_resourceDetails_recommendContent = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_recommendContent, "field 'textView_resourceDetails_recommendContent'", TextView.class);
        target.relativeLayout_resourceDetails_pay = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resourceDetails_pay, "field 'relativeLayout_resourceDetails_pay'", RelativeLayout.class);
        // Here the id and the field name differ: the pay_xiala view is stored in
        // textView_resourceDetails_toPay, and its taps call showDiscount.
        view = Utils.findRequiredView(source, R.id.relativeLayout_resourceDetails_pay_xiala, "field 'textView_resourceDetails_toPay' and method 'showDiscount'");
        // Stored without castView, so no type check runs and the field receives a plain View.
        target.textView_resourceDetails_toPay = view;
        viewRelativeLayoutResourceDetailsPayXiala = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showDiscount();
            }
        });
        // Three price texts with no listeners, each looked up by type like the plain fields above.
        target.textView_resourceDetails_pay = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_pay, "field 'textView_resourceDetails_pay'", TextView.class);
        target.textView_resourceDetails_pay_discount = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_pay_discount, "field 'textView_resourceDetails_pay_discount'", TextView.class);
        target.textView_resourceDetails_pay_yuanjia = Utils.findRequiredViewAsType(source, R.id.textView_resourceDetails_pay_yuanjia, "field 'textView_resourceDetails_pay_yuanjia'", TextView.class);
        // The lookNumber layout is stored as a field, and its taps call report.
        view = Utils.findRequiredView(source, R.id.linearLayout_resourceDetails_lookNumber, "field 'linearLayout_resourceDetails_lookNumber' and method 'report'");
        target.linearLayout_resourceDetails_lookNumber = Utils.castView(view, R.id.linearLayout_resourceDetails_lookNumber, "field 'linearLayout_resourceDetails_lookNumber'", LinearLayout.class);
        viewLinearLayoutResourceDetailsLookNumber = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.report();
            }
        });
        // No listeners from here down to the follow button: the image, the tip layout and the
        // switch are typed lookups only.
        target.imageView_resourceDetails_recommend_result = Utils.findRequiredViewAsType(source, R.id.imageView_resourceDetails_recommend_result, "field 'imageView_resourceDetails_recommend_result'", ImageView.class);
        target.relativeLayout_resource_details_payFocusMatch_tip = Utils.findRequiredViewAsType(source, R.id.relativeLayout_resource_details_payFocusMatch_tip, "field 'relativeLayout_resource_details_payFocusMatch_tip'", RelativeLayout.class);
        // The layout must use androidx SwitchCompat at this id, because the cast checks for that
        // class.
        target.switch_resource_details_payFocusMatch_tip = Utils.findRequiredViewAsType(source, R.id.switch_resource_details_payFocusMatch_tip, "field 'switch_resource_details_payFocusMatch_tip'", SwitchCompat.class);
        // The follow button gets both a field and followExpert on tap.
        view = Utils.findRequiredView(source, R.id.textView_follow, "field 'textView_follow' and method 'followExpert'");
        target.textView_follow = Utils.castView(view, R.id.textView_follow, "field 'textView_follow'", TextView.class);
        viewTextViewFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.followExpert();
            }
        });
        // Lists and labels for other resources and recommendations; all of them are plain typed
        // lookups.
        target.recyclerView_other_expert = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_expert, "field 'recyclerView_other_expert'", RecyclerView.class);
        target.linearLayout_other_resource = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_resource, "field 'linearLayout_other_resource'", LinearLayout.class);
        target.recyclerView_other_resource = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_resource, "field 'recyclerView_other_resource'", RecyclerView.class);
        target.textView_other_resource_num = Utils.findRequiredViewAsType(source, R.id.textView_other_resource_num, "field 'textView_other_resource_num'", TextView.class);
        target.linearLayout_other_recommend = Utils.findRequiredViewAsType(source, R.id.linearLayout_other_recommend, "field 'linearLayout_other_recommend'", LinearLayout.class);
        target.recyclerView_other_recommend = Utils.findRequiredViewAsType(source, R.id.recyclerView_other_recommend, "field 'recyclerView_other_recommend'", RecyclerView.class);
        target.textView_other_recommend_highProfit = Utils.findRequiredViewAsType(source, R.id.textView_other_recommend_highProfit, "field 'textView_other_recommend_highProfit'", TextView.class);
        target.textView_other_recommend_recordRed = Utils.findRequiredViewAsType(source, R.id.textView_other_recommend_recordRed, "field 'textView_other_recommend_recordRed'", TextView.class);
        target.tvBuZhongTui = Utils.findRequiredViewAsType(source, R.id.tvBuZhongTui, "field 'tvBuZhongTui'", TextView.class);
        // The other-expert container takes the toExpert tap; the count label below it is separate
        // and has no listener.
        view = Utils.findRequiredView(source, R.id.linearLayout_other_expert, "field 'linearLayout_other_expert' and method 'toExpert'");
        target.linearLayout_other_expert = Utils.castView(view, R.id.linearLayout_other_expert, "field 'linearLayout_other_expert'", LinearLayout.class);
        viewLinearLayoutOtherExpert = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toExpert();
            }
        });
        target.textView_other_expert_num = Utils.findRequiredViewAsType(source, R.id.textView_other_expert_num, "field 'textView_other_expert_num'", TextView.class);
        target.textView_look_more = Utils.findRequiredViewAsType(source, R.id.textView_look_more, "field 'textView_look_more'", TextView.class);
        // Checked against the app's own AvatarListLayout class, so the layout must use that view
        // type at this id.
        target.avatarListLayout_headList = Utils.findRequiredViewAsType(source, R.id.avatarListLayout_headList, "field 'avatarListLayout_headList'", AvatarListLayout.class);
        // The expert header views, head image, name, identity and stats, have no listeners.
        target.imageView_expert_head = Utils.findRequiredViewAsType(source, R.id.imageView_expert_head, "field 'imageView_expert_head'", ImageView.class);
        target.textView_expert_name = Utils.findRequiredViewAsType(source, R.id.textView_expert_name, "field 'textView_expert_name'", TextView.class);
        target.textView_expert_identity = Utils.findRequiredViewAsType(source, R.id.textView_expert_identity, "field 'textView_expert_identity'", TextView.class);
        target.textView_expert_recentRed = Utils.findRequiredViewAsType(source, R.id.textView_expert_recentRed, "field 'textView_expert_recentRed'", TextView.class);
        target.textView_expert_hit = Utils.findRequiredViewAsType(source, R.id.textView_expert_hit, "field 'textView_expert_hit'", TextView.class);
        target.linearLayout_hide_type_match_expert_identity = Utils.findRequiredViewAsType(source, R.id.linearLayout_hide_type_match_expert_identity, "field 'linearLayout_hide_type_match_expert_identity'", LinearLayout.class);
        target.imageView_textView_item_ratetuikuan = Utils.findRequiredViewAsType(source, R.id.imageView_textView_item_ratetuikuan, "field 'imageView_textView_item_ratetuikuan'", ImageView.class);
        // The countdown row with its three time fields and the two sibling rows after it are
        // lookups only.
        target.llyCountdown = Utils.findRequiredViewAsType(source, R.id.llyCountdown, "field 'llyCountdown'", LinearLayout.class);
        target.tvHH = Utils.findRequiredViewAsType(source, R.id.tvHH, "field 'tvHH'", TextView.class);
        target.tvMM = Utils.findRequiredViewAsType(source, R.id.tvMM, "field 'tvMM'", TextView.class);
        target.tvSS = Utils.findRequiredViewAsType(source, R.id.tvSS, "field 'tvSS'", TextView.class);
        target.llyStartMatch = Utils.findRequiredViewAsType(source, R.id.llyStartMatch, "field 'llyStartMatch'", LinearLayout.class);
        target.llyMatchComplete = Utils.findRequiredViewAsType(source, R.id.llyMatchComplete, "field 'llyMatchComplete'", LinearLayout.class);
        // A method-only binding: textView_resource_details_toPay is a different id from the
        // textView_resourceDetails_toPay field above, and its view is kept only in
        // viewTextViewResourceDetailsToPay.
        view = Utils.findRequiredView(source, R.id.textView_resource_details_toPay, "method 'toPay'");
        viewTextViewResourceDetailsToPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The call passes no argument, so the bound toPay takes none, and the clicked view
                // p0 is not forwarded.
                target.toPay();
            }
        });
    }

    @Override
    public void unbind() {
        // Copy target and clear it first, so a second unbind hits the null check and throws
        // instead of running twice.
        ResourceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null every field the constructor set, so the activity stops holding views; activity code
        // that uses them after unbind must cope with null.
        target.textView_resourceDetails_title = null;
        target.textView_resourceDetails_releaseTime = null;
        target.textView_resourceDetails_look = null;
        target.textView_resourceDetails_view_num = null;
        target.textView_resourceDetails_view_num_more = null;
        target.recyclerView_resourceDetails_match = null;
        target.relativeLayout_resourceDetails_recommendUnShow = null;
        target.relativeLayout_resourceDetails_recommendShow = null;
        target.textView_resourceDetails_recommendContent = null;
        target.relativeLayout_resourceDetails_pay = null;
        // This field holds the pay_xiala view, not a view found under a matching id.
        target.textView_resourceDetails_toPay = null;
        target.textView_resourceDetails_pay = null;
        target.textView_resourceDetails_pay_discount = null;
        target.textView_resourceDetails_pay_yuanjia = null;
        target.linearLayout_resourceDetails_lookNumber = null;
        target.imageView_resourceDetails_recommend_result = null;
        target.relativeLayout_resource_details_payFocusMatch_tip = null;
        target.switch_resource_details_payFocusMatch_tip = null;
        target.textView_follow = null;
        target.recyclerView_other_expert = null;
        target.linearLayout_other_resource = null;
        target.recyclerView_other_resource = null;
        target.textView_other_resource_num = null;
        target.linearLayout_other_recommend = null;
        target.recyclerView_other_recommend = null;
        target.textView_other_recommend_highProfit = null;
        target.textView_other_recommend_recordRed = null;
        target.tvBuZhongTui = null;
        target.linearLayout_other_expert = null;
        target.textView_other_expert_num = null;
        target.textView_look_more = null;
        target.avatarListLayout_headList = null;
        target.imageView_expert_head = null;
        target.textView_expert_name = null;
        target.textView_expert_identity = null;
        target.textView_expert_recentRed = null;
        target.textView_expert_hit = null;
        target.linearLayout_hide_type_match_expert_identity = null;
        target.imageView_textView_item_ratetuikuan = null;
        target.llyCountdown = null;
        target.tvHH = null;
        target.tvMM = null;
        target.tvSS = null;
        target.llyStartMatch = null;
        target.llyMatchComplete = null;

        // Each listener is detached before its view is dropped, because the anonymous listeners
        // capture target and a view left holding one would keep the activity reachable.
        viewRecyclerViewResourceDetailsMatch.setOnClickListener(null);
        viewRecyclerViewResourceDetailsMatch = null;
        viewRelativeLayoutResourceDetailsRecommendUnShow.setOnClickListener(null);
        viewRelativeLayoutResourceDetailsRecommendUnShow = null;
        viewRelativeLayoutResourceDetailsPayXiala.setOnClickListener(null);
        viewRelativeLayoutResourceDetailsPayXiala = null;
        viewLinearLayoutResourceDetailsLookNumber.setOnClickListener(null);
        viewLinearLayoutResourceDetailsLookNumber = null;
        viewTextViewFollow.setOnClickListener(null);
        viewTextViewFollow = null;
        viewLinearLayoutOtherExpert.setOnClickListener(null);
        viewLinearLayoutOtherExpert = null;
        // This view was never stored in an activity field, so clearing it here is its only
        // release.
        viewTextViewResourceDetailsToPay.setOnClickListener(null);
        viewTextViewResourceDetailsToPay = null;
    }
}

