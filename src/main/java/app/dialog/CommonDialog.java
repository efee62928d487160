/*
 * Builds Android dialogs in several fixed window shapes, plus two ready-made prompt layouts. A
 * caller creates a Builder with a Context, may pass it a content view through setCustomView, and
 * then calls one create method. Each create method constructs a CommonDialog with a style,
 * installs the view and edits the window's layout attributes, then returns the dialog without
 * showing it. The tip and confirm variants inflate their own layouts and send button clicks
 * through static helpers that dismiss first and then call the supplied callback.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import app.common2.ResourceIds;
import com.callatra.haoliaotiyu.R;

public class CommonDialog extends Dialog {

    /**
     * Any exception from the framework dismiss is printed rather than thrown. Callers that dismiss
     * and then notify, such as the click helpers below, therefore still reach their callback when
     * dismissal fails.
     */
    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public CommonDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The builder keeps state between calls: the view given to setCustomView stays set for every
     * later create call on the same instance.
     */
    public static class Builder {

        private View contentView;
        private Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomView(View view) {
            this.contentView = view;
            return this;
        }

        /**
         * Builds a bottom-anchored, full-width sheet with the "WhiteTransparentDialogTheme" style,
         * raised off the screen edge. The attributes object returned by getAttributes is edited
         * directly and is not passed back through setAttributes.
         */
        public CommonDialog createTransparentDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("WhiteTransparentDialogTheme", context));
            // Without a content view, the dialog is still built and sized, just empty.
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            // With gravity BOTTOM, y moves the window up from the bottom edge. getDimension
            // returns the dp_80 resource in pixels, and the cast drops any fraction.
            params.y = (int) context.getResources().getDimension(R.dimen.dp_80);
            return dialog;
        }

        /**
         * Builds the same full-width bottom sheet as the transparent variant, but with the
         * "DialogTheme" style and no vertical offset, so it sits flush against the bottom edge.
         */
        public CommonDialog createBottomDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("DialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            return dialog;
        }

        /**
         * Builds a top-anchored dialog six sevenths of the screen width. The multiplication
         * happens before the division, so on a 1080 px wide screen 1080*6/7 gives 925 px after
         * truncation.
         */
        public CommonDialog createTopDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("DialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.gravity = Gravity.TOP;
            params.width = displayMetrics.widthPixels * 6 / 7;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return dialog;
        }

        /**
         * Builds a centered dialog at three quarters of the screen width, so 1080 px gives 810 px,
         * with a height that wraps its content. Touching outside does not close it. Back presses
         * still can, unless the caller also calls setCancelable(false).
         */
        public CommonDialog createMediumDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("Dialog", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = displayMetrics.widthPixels * 3 / 4;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Width is two thirds of the screen and height is four fifths of that width, both by
         * truncating integer division. A 1080 px screen gives 720 x 576.
         */
        public CommonDialog createSquareDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("Dialog", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = displayMetrics.widthPixels * 2 / 3;
            params.height = params.width * 4 / 5;
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Width is the screen's exact pixel width instead of MATCH_PARENT, and height wraps the
         * content.
         */
        public CommonDialog createFullWidthDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("Dialog", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = displayMetrics.widthPixels;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return dialog;
        }

        /**
         * Same size as createMediumDialog, but touch-outside cancelling is left at whatever the
         * style provides.
         */
        public CommonDialog createWideDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("Dialog", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = displayMetrics.widthPixels * 3 / 4;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            return dialog;
        }

        /**
         * Fills the window in both directions, and outside touches do not cancel it.
         */
        public CommonDialog createFullScreenDialog() {
            CommonDialog dialog = new CommonDialog(context, ResourceIds.getStyleRes("DialogTheme", context));
            if (contentView != null) {
                dialog.setContentView(contentView);
            }
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.setCanceledOnTouchOutside(false);
            return dialog;
        }

        /**
         * Ignores any view set through setCustomView and always inflates dialog_common_tip, using
         * R.style.Dialog directly rather than a lookup by name. Back and outside touch are both
         * disabled, so within this builder the confirm button is what closes the dialog.
         */
        public CommonDialog createTipDialog(String title,
                                            CharSequence content,
                                            TipCallback listener) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_tip, null);
            final CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
            dialog.setContentView(layout);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = displayMetrics.widthPixels * 3 / 4;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvTips = (TextView) layout.findViewById(R.id.tv_tips);

            tvTitle.setText(title);
            tvTips.setText(content);
            // The lambda captures the final dialog and listener, so every click acts on this
            // particular dialog instance.
            layout.findViewById(R.id.button_confirm).setOnClickListener((v) -> {
                onTipConfirmClick(dialog, listener, v);
            });
            return dialog;
        }

        /**
         * Dismisses before notifying, so the callback runs with the dialog already closed. A null
         * listener throws NullPointerException here, after the dismiss.
         */
        private static void onTipConfirmClick(CommonDialog dialog, TipCallback listener, View v) {
            dialog.dismiss();
            listener.onConfirm();
        }

        /**
         * Two-button form of the tip dialog. Because outside touch cancels it with no cancel
         * listener attached, closing it that way calls neither callback; onCancel fires only from
         * the cancel button.
         */
        public CommonDialog createConfirmDialog(String title,
                                                CharSequence content,
                                                ConfirmCallback listener) {
            View layout = LayoutInflater.from(context).inflate(R.layout.dialog_common_confirm, null);
            final CommonDialog dialog = new CommonDialog(context, R.style.Dialog);
            dialog.setContentView(layout);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
            params.width = displayMetrics.widthPixels * 3 / 4;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.setCanceledOnTouchOutside(true);
            TextView tvTitle = (TextView) layout.findViewById(R.id.tv_title);
            TextView tvTips = (TextView) layout.findViewById(R.id.tv_tips);

            tvTitle.setText(title);
            tvTips.setText(content);
            layout.findViewById(R.id.button_cancel).setOnClickListener((v) -> {
                onCancelClick(dialog, listener, v);
            });
            layout.findViewById(R.id.button_confirm).setOnClickListener((v) -> {
                onConfirmClick(dialog, listener, v);
            });
            return dialog;
        }

        /**
         * Same dismiss-then-notify order as the tip helper, and a null listener throws only after
         * the dialog has closed.
         */
        private static void onCancelClick(CommonDialog dialog, ConfirmCallback listener, View v) {
            dialog.dismiss();
            listener.onCancel();
        }

        private static void onConfirmClick(CommonDialog dialog, ConfirmCallback listener, View v) {
            dialog.dismiss();
            listener.onConfirm();
        }
    }

    /**
     * Reports which of the confirm dialog's two buttons was pressed.
     */
    public interface ConfirmCallback {
        void onConfirm();
        void onCancel();
    }
    public interface TipCallback {
        void onConfirm();
    }
}
