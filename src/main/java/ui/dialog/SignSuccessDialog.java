/*
 * Shows a sign-in success dialog that reports today's reward and previews tomorrow's. show stores
 * both SignListResult entries in fields and then calls createView, which reads them, so both must
 * be non-null before the view is built. Each entry's reward_type picks how its reward is
 * described: type 1 uses the numeric reward, and any other value uses package_name. The view goes
 * into a cancelable medium CommonDialog kept in the static dialog field.
 */
package ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.SignListResultBean;

import app.common2.ResourceIds;

import app.dialog.CommonDialog;

public class SignSuccessDialog {

    private Context context;
    private SignListResultBean.SignListResult todaySign;
    private SignListResultBean.SignListResult nextSign;
    public static Dialog dialog;

    public static class SignSuccessHolder {
        public static final SignSuccessDialog instance = new SignSuccessDialog();
    }

    public static SignSuccessDialog getInstance() {
        return SignSuccessHolder.instance;
    }

    public void show(Context context, SignListResultBean.SignListResult todaySign, SignListResultBean.SignListResult nextSign) {
        this.context = context;
        // Assigned before createView runs, because createView reads todaySign and nextSign from
        // these fields rather than from parameters.
        this.todaySign = todaySign;
        this.nextSign = nextSign;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View view = createView(context);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createMediumDialog();
            dialog.setCancelable(true);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_signsuccess", context), null);
        TextView tvContent = view.findViewById(ResourceIds.getIdRes("textView_signsuccess_content", context));
        TextView tvConfirm = view.findViewById(ResourceIds.getIdRes("textView_signsuccess_confirm", context));
        TextView tvPlus = view.findViewById(ResourceIds.getIdRes("textView_signsuccess_plus", context));
        TextView tvDay = view.findViewById(ResourceIds.getIdRes("textView_signsuccess_day", context));
        tvDay.setText(todaySign.getDay() + "");
        // Tomorrow's preview: with reward_type 1, nextSign's reward number is embedded in fixed
        // text, and with any other type the package name is embedded instead.
        if (nextSign.getReward_type() == 1) {
            tvContent.setText("明日连续签到您将获得" + nextSign.getReward() + "金币");
        } else {
            tvContent.setText("明日连续签到您将获得" + nextSign.getPackage_name());
        }
        Drawable drawable ;

        // Today's reward picks both text and icon: e.g. reward_type 1 with reward 20 shows +20
        // with icon_signsuccess_dialog_jinbi, and any other type shows + and the package name with
        // the coupon icon.
        if (todaySign.getReward_type() == 1) {
            tvPlus.setText("+" + todaySign.getReward());
            drawable = context.getResources().getDrawable(R.drawable.icon_signsuccess_dialog_jinbi);
        } else {
            tvPlus.setText("+" + todaySign.getPackage_name());
            drawable = context.getResources().getDrawable(R.drawable.icon_signsuccess_dialog_coupon);
        }
        // setCompoundDrawables uses the drawable's current bounds, so they are set to its minimum
        // size first, or the icon would draw at zero size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The drawable goes in the left slot, and the top, right and bottom slots stay empty.
        tvPlus.setCompoundDrawables(drawable, null, null, null);
        tvConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Dismisses the dialog held in the static field, which is the one created by the
                // latest show call.
                dialog.dismiss();
            }
        });
        return view;
    }

}
