/*
 * Shows a non-cancelable bottom dialog for picking one coupon from a list, or picking none, and
 * reports the choice through CouponSelectListener. show must set context, coupons, couponSelect
 * and listener before initView runs, because initView and initList read those fields. The "do not
 * use" radio button and the adapter's selected position are kept exclusive. Picking a coupon
 * unchecks the radio and sets the position. Picking none checks the radio and sets the position to
 * -1. Each click that closes the dialog reports a result, either a coupon or null, before
 * dismissing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.mine.bean.CouponBean.CouponBeanResult;

import java.util.List;

import app.recommend.adapter.CouponAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import app.common.EdgeSpacingDecoration;
import app.common2.DebugLog;
import app.common2.ResourceIds;

public class CouponDialog {

    /**
     * Static and replaced on each show. Every click handler dismisses whichever dialog the field
     * holds when it runs.
     */
    public static Dialog dialog;
    private CouponSelectListener listener;
    private Context context;
    private List<CouponBeanResult> coupons;
    private CouponAdapter adapter;
    private CouponBeanResult couponSelect;
    RadioButton radioButton;
    View view;

    private View initView(Context context) {
        View view = null;
        view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_discount", context), null);
        radioButton = (RadioButton) view.findViewById(ResourceIds.getIdRes("radioButton_do_not_usercoupons", context));
        RecyclerView recyclerView = (RecyclerView) view.findViewById(ResourceIds.getIdRes("recyclerView_available_coupons", context));
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(ResourceIds.getIdRes("relativeLayout_do_not_usercoupons", context));
        // "No coupon" is the starting state. initList may then uncheck it when couponSelect is
        // found in the list. Both changes happen before the change listener is attached below, so
        // neither one fires it.
        radioButton.setChecked(true);
        initList(recyclerView);


        ImageView imageViewClean = (ImageView) view.findViewById(ResourceIds.getIdRes("imageView_close", context));
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the change to checked acts. Unchecking happens whenever a coupon is picked,
                // and it must not report null.
                if (!isChecked) {
                    return;
                }
                radioButton.setChecked(true);
                adapter.setSelectedPosition(-1);
                listener.onCouponSelected(null);
                dialog.dismiss();
            }
        });

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                radioButton.setChecked(true);
                adapter.setSelectedPosition(-1);
                listener.onCouponSelected(null);
                dialog.dismiss();
            }
        });


        // Closing reports the current selection instead of discarding it. With position 1 selected
        // it returns coupons.get(1), and with -1 it returns null.
        imageViewClean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    if (adapter.getSelectedPosition() > -1) {
                        listener.onCouponSelected(coupons.get(adapter.getSelectedPosition()));
                    } else {
                        listener.onCouponSelected(null);
                    }
                }
                dialog.dismiss();
            }
        });
        return view;
    }


    private void initList(RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new CustomLinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // getDimension gives dp_7 in pixels as a float, and the cast truncates it to whole pixels
        // for the edge spacing.
        recyclerView.addItemDecoration(new EdgeSpacingDecoration((int) context.getResources().getDimension(R.dimen.dp_7)));
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CouponAdapter(R.layout.item_recyclervew_coupon, coupons);
        recyclerView.setAdapter(adapter);
        // A tap on a coupon with any other status reports nothing and leaves the dialog open.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // only coupons with status 0 can be chosen
                if (coupons.get(position).getStatus() == 0) {
                    radioButton.setChecked(false);
                    adapter.setSelectedPosition(position);
                    if (listener != null) {

                        if (adapter.getSelectedPosition() > -1) {
                            listener.onCouponSelected(coupons.get(adapter.getSelectedPosition()));
                        } else {
                            listener.onCouponSelected(null);
                        }
                    }
                    dialog.dismiss();
                }
            }
        });
        // This path makes no status check. The row's own radio button selects that coupon
        // directly, then reports it and closes.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                DebugLog.logInfo("onItemChildClick" + view.getId());
                switch (view.getId()) {
                    case R.id.radioButton_item_coupon_select:
                        radioButton.setChecked(false);
                        adapter.setSelectedPosition(position);
                        if (listener != null) {
                            if (adapter.getSelectedPosition() > -1) {
                                listener.onCouponSelected(coupons.get(adapter.getSelectedPosition()));
                            } else {
                                listener.onCouponSelected(null);
                            }
                        }
                        dialog.dismiss();
                        break;
                }
            }
        });
        // Restores the preselected coupon by identity (==). couponSelect must therefore be the
        // same object held in coupons, and an equal copy leaves "no coupon" checked. If the list
        // holds that object twice, the last index wins.
        for (int i = 0; i < coupons.size(); i++) {
            if (coupons.get(i) == couponSelect) {
                radioButton.setChecked(false);
                adapter.setSelectedPosition(i);
            }
        }
    }


    /**
     * The fields must be assigned before initView, because initList reads context, coupons and
     * couponSelect directly.
     */
    public void show(Context context, List<CouponBeanResult> coupons, CouponBeanResult couponSelect, CouponSelectListener listener) {
        this.context = context;
        this.coupons = coupons;
        this.couponSelect = couponSelect;
        this.listener = listener;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        view = initView(context);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createBottomDialog();
            dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_stype);
            // Back press and outside taps do nothing. The close icon is the way out without
            // picking, and it still reports the current selection.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }

    public interface CouponSelectListener {
        void onCouponSelected(CouponBeanResult couponBeanResult);
    }

    /**
     * The holder creates the one shared instance lazily on the first getInstance call.
     */
    public static class CouponHolder {
        public static final CouponDialog instance = new CouponDialog();
    }

    public static CouponDialog getInstance() {
        return CouponHolder.instance;
    }


}
