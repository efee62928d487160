/*
 * Shows a non-cancelable dialog with the service and privacy text and two buttons, exit and
 * confirm. Two ranges of the text are links that open WebViewActivity. show must store context and
 * listener before initView, because the span and button handlers read those fields when clicked.
 * Each button dismisses the dialog and tells PrivacyListener which one was chosen. dismiss lets
 * callers close the dialog from outside.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.activity.WebViewActivity;

import app.common2.ColorUtils;
import app.common2.ActivityNavigator;
import app.common2.ResourceIds;

public class ServicePrivacyDialog {

    public static Dialog dialog;
    private PrivacyListener listener;
    private Context context;

    private View initView(Context context) {
        View view = null;
        view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_service_privacy", context), null);
        TextView textViewContent = (TextView) view.findViewById(ResourceIds.getIdRes("textView_service_privacy_content", context));
        TextView textViewExit = (TextView) view.findViewById(ResourceIds.getIdRes("textView_exit_app", context));
        TextView textViewConfirm = (TextView) view.findViewById(ResourceIds.getIdRes("textView_service_privacy_confirm", context));


        // two clickable ranges of the content text open WebViewActivity with type 2 and type 1
        SpannableString spannableString = new SpannableString(context.getResources().getString(R.string.service_privacy_content));
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                ActivityNavigator.open(context, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // Draws the link text in the red color with no underline, replacing the default
                // link style.
                ds.setColor(ColorUtils.getColor(context, R.color.color_ef4c4c));
                ds.setUnderlineText(false);
            }

        };

        // The offsets are fixed character positions in the string resource, so any edit to that
        // text needs matching offsets. setSpan throws if the string is shorter than an end offset.
        // SPAN_EXCLUSIVE_INCLUSIVE makes text inserted right after a range part of that link.
        spannableString.setSpan(clickableSpan, 20, 30, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", 1);
                ActivityNavigator.open(context, WebViewActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ColorUtils.getColor(context, R.color.color_ef4c4c));
                ds.setUnderlineText(false);
            }

        };
        spannableString.setSpan(clickableSpan2, 31, 41, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        textViewContent.setText(spannableString);
        // ClickableSpan.onClick fires only with LinkMovementMethod set. Without it the ranges are
        // styled, but taps do nothing.
        textViewContent.setMovementMethod(LinkMovementMethod.getInstance());


        textViewExit.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // Exit dismisses before notifying, while confirm notifies first. On both buttons
                // the listener is optional.
                dialog.dismiss();
                if (listener != null){
                    listener.cancel();
                }
            }
        });
        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null){
                    listener.onConfirm();
                }
                dialog.dismiss();
            }
        });

        return view;
    }

    /**
     * Does nothing when no dialog was shown or it is already hidden. The static field is not
     * cleared on dismissal, so it can still hold a hidden dialog.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void show(Context context, PrivacyListener listener) {
        this.context = context;
        this.listener = listener;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View centerView = initView(context);
        if (centerView != null) {
            builder.setCustomView(centerView);
            dialog = builder.createMediumDialog();
            // Back press and outside taps are ignored, so the user has to pick one of the two
            // buttons.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                dialog.show();
            }

        }
    }


    public interface PrivacyListener {
        void cancel();
        void onConfirm();
    }




    /**
     * The holder creates the one shared instance lazily on the first getInstance call.
     */
    public static class PrivacyHolder {
        public static final ServicePrivacyDialog instance = new ServicePrivacyDialog();
    }

    public static ServicePrivacyDialog getInstance() {
        return PrivacyHolder.instance;
    }

}
