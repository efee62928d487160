/*
 * Shows one shared alert, reached through the getInstance singleton, with a message, an optional
 * title, and either a single confirm button or a cancel/confirm pair. show stores every argument
 * in instance fields, and createView then reads those fields to fill the inflated layout and
 * attach click handlers. The result is wrapped in a medium CommonDialog and kept in the static
 * currentDialog. Each button notifies the stored DialogCallback and then dismisses whatever
 * currentDialog holds at click time.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.common2.ResourceIds;

public class CommonDialogManager {
    /**
     * Static, and overwritten by each show. Buttons of an older dialog therefore dismiss whichever
     * dialog was created most recently.
     */
    public static Dialog currentDialog = null;
    private DialogCallback listener;
    private Context context;

    /**
     * Selects the button row: 2 shows the cancel/confirm pair, while 1 or any other value shows
     * the single confirm row.
     */
    private int type;
    private String title;
    private String content;
    private String cancelText;
    private String confirmText;

    public static class SingletonHolder {
        public static final CommonDialogManager instance = new CommonDialogManager();
    }

    /**
     * The layout and each view are found by passing resource names as strings to ResourceIds, so
     * renaming an id in the layout requires changing these strings too.
     */
    private View createView(Context context) {
        View view = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("dialog_commonview", context), null);
        TextView textViewTitle = (TextView) view.findViewById(ResourceIds.getIdRes("textView_commonDialogView_title", context));
        TextView textViewContent = (TextView) view.findViewById(ResourceIds.getIdRes("textView_commonDialogView_content", context));
        RelativeLayout layoutType1 = (RelativeLayout) view.findViewById(ResourceIds.getIdRes("relativeLayout_commonDialogView_type_1", context));
        Button buttonType1Confirm = (Button) view.findViewById(ResourceIds.getIdRes("button_type1_confirm", context));

        RelativeLayout layoutType2 = (RelativeLayout) view.findViewById(ResourceIds.getIdRes("relativeLayout_commonDialogView_type_2", context));
        Button buttonCancel = (Button) view.findViewById(ResourceIds.getIdRes("button_cancel", context));
        Button buttonType2Confirm = (Button) view.findViewById(ResourceIds.getIdRes("button_type2_confirm", context));

        // 按钮样式判断
        if (type == 1) {
            layoutType1.setVisibility(View.VISIBLE);
            layoutType2.setVisibility(View.GONE);
        } else if (type == 2) {
            layoutType1.setVisibility(View.GONE);
            layoutType2.setVisibility(View.VISIBLE);
        }else {
            layoutType1.setVisibility(View.VISIBLE);
            layoutType2.setVisibility(View.GONE);
        }

        // A null or empty title hides the title view entirely instead of leaving a blank line.
        if (TextUtils.isEmpty(title)){
            textViewTitle.setVisibility(View.GONE);
        }else {
            textViewTitle.setText(title);
        }
        textViewContent.setText(content);

        // Null or empty labels keep the text the layout defines. A confirm label is written to
        // both confirm buttons, so it applies whichever row is visible.
        if (!TextUtils.isEmpty(cancelText)) buttonCancel.setText(cancelText);
        if (!TextUtils.isEmpty(confirmText)) {
            buttonType1Confirm.setText(confirmText);
            buttonType2Confirm.setText(confirmText);
        }

        buttonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before dismiss. A null currentDialog or a failing dismiss is
                // caught and printed, so the click handler never throws past this point.
                if (listener != null) listener.cancel();
                try {
                    currentDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        buttonType2Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                try {
                    currentDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        buttonType1Confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onConfirm();
                try {
                    currentDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    public static CommonDialogManager getInstance() {
        return SingletonHolder.instance;
    }

    /**
     * Each call inflates a fresh view and creates a new dialog. setCancelable(false) blocks the
     * back key, and the medium dialog already ignores outside touches, so the buttons close it.
     */
    public void show(Context context, int type, String title, String content, String cancel, String confirm, DialogCallback listener) {
        this.context = context;
        this.listener = listener;
        this.type = type;
        this.title = title;
        this.content = content;
        this.cancelText = cancel;
        this.confirmText = confirm;

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // The fields set above must be in place before this call, because createView reads type,
        // title, content, the labels and listener from them.
        View view = createView(context);
        if (view == null) return;
        builder.setCustomView(view);
        currentDialog = builder.createMediumDialog();
        currentDialog.setCancelable(false);
        if (!currentDialog.isShowing()) {
            currentDialog.show();
        }
    }

    public interface DialogCallback {
        void onConfirm();
        void cancel();
    }
}
