/*
 * Binds OrderActivity's views and click handlers as a ButterKnife Unbinder. The constructor looks
 * up each id in source and stores the view in the activity's field. For the two pay-method radio
 * buttons and the pay button it also installs a debouncing listener that calls an activity method,
 * and it keeps those three views so they can be detached later. unbind works once: it clears
 * target, nulls each field it set and removes the three listeners. Any id that is missing from the
 * layout, or whose view has the wrong type, makes the constructor throw, so the layout and the
 * fields must stay in step.
 */
package com.callatra.qiudashitiyu.recommend.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callatra.haoliaotiyu.R;

/**
 * Wires the layout views into OrderActivity's @BindView fields and its @OnClick methods, as
 * ButterKnife's generated bindings do.
 */
public class OrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity the bindings write into; unbind sets this to null, and that null is how a
     * second unbind is detected.
     */
    private OrderActivity target;

    /**
     * The views that got a click listener, kept so unbind can remove those listeners.
     */
    private View viewRadioButtonPayWechat;
    private View viewRadioButtonPayAli;
    private View viewButtonTopay;

    /**
     * source is the view tree that is searched; each quoted description names the field and
     * method, so a failed lookup's error says which binding broke.
     */
    public OrderActivity_ViewBinding(final OrderActivity target, View source) {
        this.target = target;

        // Reused for each lookup that needs both a field and a listener.
        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is
        // not a TextView, so every id here must exist in the layout.
        target.textView_order_resource = Utils.findRequiredViewAsType(source, R.id.textView_order_resource, "field 'textView_order_resource'", TextView.class);
        target.textView_order_price = Utils.findRequiredViewAsType(source, R.id.textView_order_price, "field 'textView_order_price'", TextView.class);
        target.textView_account_balance = Utils.findRequiredViewAsType(source, R.id.textView_account_balance, "field 'textView_account_balance'", TextView.class);
        target.textView_total_price = Utils.findRequiredViewAsType(source, R.id.textView_total_price, "field 'textView_total_price'", TextView.class);
        target.textView_order_discount = Utils.findRequiredViewAsType(source, R.id.textView_order_discount, "field 'textView_order_discount'", TextView.class);
        target.textView_order_agreement = Utils.findRequiredViewAsType(source, R.id.textView_order_agreement, "field 'textView_order_agreement'", TextView.class);
        target.textView_pay_explain = Utils.findRequiredViewAsType(source, R.id.textView_pay_explain, "field 'textView_pay_explain'", TextView.class);
        target.checkbox_order_agreement = Utils.findRequiredViewAsType(source, R.id.checkbox_order_agreement, "field 'checkbox_order_agreement'", CheckBox.class);
        // These bindings take two steps, unlike the plain fields: the view is found untyped, cast
        // into the field, and then given a listener on that same view.
        view = Utils.findRequiredView(source, R.id.radioButton_pay_wechat, "field 'radioButton_pay_wechat' and method 'selectWechatPay'");
        target.radioButton_pay_wechat = Utils.castView(view, R.id.radioButton_pay_wechat, "field 'radioButton_pay_wechat'", RadioButton.class);
        viewRadioButtonPayWechat = view;
        // DebouncingOnClickListener ignores clicks on any debounced view until the main thread
        // runs its posted re-enable, so a fast double tap calls selectWechatPay only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectWechatPay();
            }
        });
        // Same two-step pattern for the Alipay radio button, with selectAliPay as the handler.
        view = Utils.findRequiredView(source, R.id.radioButton_pay_ali, "field 'radioButton_pay_ali' and method 'selectAliPay'");
        target.radioButton_pay_ali = Utils.castView(view, R.id.radioButton_pay_ali, "field 'radioButton_pay_ali'", RadioButton.class);
        viewRadioButtonPayAli = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.selectAliPay();
            }
        });
        target.linearLayout_balance_insufficient = Utils.findRequiredViewAsType(source, R.id.linearLayout_balance_insufficient, "field 'linearLayout_balance_insufficient'", LinearLayout.class);
        target.textView_insufficient_balance = Utils.findRequiredViewAsType(source, R.id.textView_insufficient_balance, "field 'textView_insufficient_balance'", TextView.class);
        target.recyclerView_recharge = Utils.findRequiredViewAsType(source, R.id.recyclerView_recharge, "field 'recyclerView_recharge'", RecyclerView.class);
        // Only a method is bound here, so no activity field is set and the view is held only for
        // unbind.
        view = Utils.findRequiredView(source, R.id.button_topay, "method 'toPay'");
        viewButtonTopay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // toPay is called with no argument; the clicked view p0 is not passed on.
                target.toPay();
            }
        });
    }

    @Override
    public void unbind() {
        // Read target and clear it first, so a second unbind hits the null check and throws
        // instead of running twice.
        OrderActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Null each bound field so the activity no longer holds views; activity code that uses
        // them after unbind must cope with null.
        target.textView_order_resource = null;
        target.textView_order_price = null;
        target.textView_account_balance = null;
        target.textView_total_price = null;
        target.textView_order_discount = null;
        target.textView_order_agreement = null;
        target.textView_pay_explain = null;
        target.checkbox_order_agreement = null;
        target.radioButton_pay_wechat = null;
        target.radioButton_pay_ali = null;
        target.linearLayout_balance_insufficient = null;
        target.textView_insufficient_balance = null;
        target.recyclerView_recharge = null;

        // Each listener is removed before its view reference is dropped, because the anonymous
        // listeners capture target and a view left holding one would keep the activity reachable.
        viewRadioButtonPayWechat.setOnClickListener(null);
        viewRadioButtonPayWechat = null;
        viewRadioButtonPayAli.setOnClickListener(null);
        viewRadioButtonPayAli = null;
        viewButtonTopay.setOnClickListener(null);
        viewButtonTopay = null;
    }
}

