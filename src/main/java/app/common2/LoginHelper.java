/*
 * Sets up the one-tap login screen and its extra login-method row. buildLoginView inflates the
 * row, anchors it 60dp above the parent bottom, wires its clicks through bindClickListeners and
 * returns an AuthViewConfig built from resources and fixed values. The phone icon opens
 * LoginActivity unless the tab-list config turns phone login off. The WeChat icon is hidden, but
 * its listener checks the SDK privacy checkbox before calling wechatLogin, which sends a SendAuth
 * request or shows a centered toast when the app is not installed.
 */
package app.common2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.LoginActivity;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import authsdk.AuthViewConfig;
import authsdk.SdkManager;

public class LoginHelper {
    /**
     * Builds the one-tap login screen config (AuthViewConfig) and attaches the extra login-method row
     * via J1.
     */
    public static AuthViewConfig buildLoginView(Context context){
        Drawable drawableLogo = context.getResources().getDrawable(R.drawable.icon_logo);
        Drawable  logBtnBackgroundDrawable = context.getResources().getDrawable(R.drawable.shape_corners_3_color_maincolor);

        // marginTop stays 0 and is passed to D2 as its second argument.
        int marginTop=0;
        Drawable iconDrawable = context.getResources().getDrawable(R.drawable.icon_checkbox_check);
        Drawable iconUncheckBox = context.getResources().getDrawable(R.drawable.icon_checkbox_uncheck);
        // Inflated with a null parent, so the layout's root params are not applied and
        // layoutParams2 below supplies them instead.
        RelativeLayout mRelativeLayout = (RelativeLayout) LayoutInflater.from(context)
                .inflate(R.layout.relativelayout_shanyan_other_login, null);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // DensityUtil.dp2px turns 60dp into pixels for the bottom margin; with CENTER_HORIZONTAL
        // and ALIGN_PARENT_BOTTOM, the row sits centered, that far above the parent's bottom edge.
        int dp60 = DensityUtil.dp2px(60);
        layoutParams2.setMargins(0, 0, 0,
                dp60);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        mRelativeLayout.setLayoutParams(layoutParams2);

        // Visibility and click listeners are set on the row here, before the finished view is
        // handed to J1 in the builder below.
        bindClickListeners(context, mRelativeLayout);

        // Colors, strings and drawables come from resources. The plain integers are passed as
        // written, while text sizes go through DensityUtil.sp2px.
        return new AuthViewConfig.Builder()
                .A2(context.getResources().getColor(R.color.main_color))
                .S1(true)
                .B2(false)
                .d2(context.getResources().getColor(R.color.main_color))
                .k2(context.getResources().getColor(R.color.white))
                .j2(context.getResources().getString(R.string.yijiandenglu))
                .l2(DensityUtil.sp2px(18))
                .i2(context.getResources().getDrawable(R.drawable.icon_bar_back_arrow))
                .g2(9)
                .e2(16)
                .h2(false)
                .f2(10)
                .P1(false)
                .O1(false)
                .b2(39)
                .c2(75)
                .Z1(75)
                .a2(drawableLogo)//logo
                .m2(217)
                .p2(DensityUtil.sp2px(22))
                .o2(context.getResources().getColor(R.color.color_333333))
                .n2(true)
                .x2(155)
                .z2(DensityUtil.sp2px(15))
                .y2(context.getResources().getColor(R.color.color_999999))
                .V1(259)
                .U1(logBtnBackgroundDrawable)
                .W1(context.getResources().getString(R.string.shoujihaoyijiandenglu))//登录按钮
                .X1(context.getResources().getColor(R.color.white))
                .T1(46)
                .Y1(DensityUtil.sp2px(19))
                .R1(iconDrawable)
                .C2(iconUncheckBox)
                .u2(false)
                .Q1(15, 15)
                .D2(0, marginTop)
                .s2(330)
                .w2(DensityUtil.sp2px(13))
                .L1(context.getResources().getColor(R.color.color_999999), context.getResources().getColor(R.color.color_3f80cf))
                .M1("用户协议", "https://terms.example/")
                .N1("隐私政策", "https://policy.example/")
                .v2("我已阅读并同意", "、", "和", "", "")
                .r2(true)
                .t2(false)
                .q2(context.getResources().getString(R.string.toast_read_agreement))
                .J1(mRelativeLayout, false, false, null)
                .K1();
    }

    /**
     * Shows the no_wx centered toast instead when ColorUtils.isWxInstalled returns false. Otherwise it relies
     * on BaseApplication.wxApi being already set.
     */
    public static void wechatLogin(Context context) {
        // When the app is present, the request carries the snsapi_userinfo scope and the state
        // "login", and goes out through the static BaseApplication.wxApi.
        boolean isWxInstall = ColorUtils.isWxInstalled(context);
        if (isWxInstall) {
            SendAuth.Req request = new SendAuth.Req();
            request.scope = "snsapi_userinfo";
            request.state = "login";
            BaseApplication.wxApi.sendReq(request);
        } else {
            String noWx = context.getResources().getString(R.string.no_wx);
            ToastUtils.showCenterToast(context, noWx);
        }
    }


    private static void bindClickListeners(Context context, RelativeLayout mRelativeLayout) {
        ImageView mImageViewWeChat = mRelativeLayout.findViewById(R.id.imageView_otherLoginMethods_wechat);
        ImageView mImageViewPhone = mRelativeLayout.findViewById(R.id.imageView_otherLoginMethods_phone);

        // Only the phone icon stays visible; the WeChat icon is GONE, taking no layout space, and
        // the phone icon's end margin is cleared.
        mImageViewPhone.setVisibility(View.VISIBLE);

        mImageViewWeChat.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImageViewPhone.getLayoutParams();
        layoutParams.setMarginEnd(0);

        //自定义方式
        mImageViewWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // WeChat login proceeds only when the SDK's privacy checkbox is ticked; otherwise
                // the read-agreement toast is shown. This listener stays attached even though the
                // icon is hidden above.
                if (!SdkManager.getInstance().getPrivacyCheckBox().isChecked()) {
                    ToastUtils.showToastWithContext(context, context.getResources().getString(R.string.toast_read_agreement));
                } else {
                    wechatLogin(context);
                }
            }
        });

        mImageViewPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // show_phone == 0 disables phone login and shows a short toast; any other value
                // opens LoginActivity through ActivityNavigator with false as its third argument.
                if (UserManager.getInstence().getTabListConfig().show_phone == 0) {
                    ToastUtils.showShortToast("本功能暂不可用,请联系客服");
                } else {
                    ActivityNavigator.start(context, LoginActivity.class, false);
                }
            }
        });
    }

}
