/*
 * Bottom-anchored comment input dialog made of an edit field and a send icon. The constructor
 * builds the view, then sets full-width, wrap-height, bottom-gravity window attributes. Typing
 * enables the send icon only while the field holds text. A tap on it passes the trimmed text to
 * the listener and leaves the dialog open. dismiss hides the soft keyboard before closing.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.blankj.utilcode.util.KeyboardUtils;

import app.common2.DebugLog;
import app.common2.ResourceIds;

public class CommentInputDialog extends Dialog {
    private Context context;
    View rootView;

    private CommentSendListener listener;

    private ImageView sendButton;
    private EditText inputEdit;

    private String replyTo;

    /**
     * A non-empty replyTo turns the hint into a reply prompt; listener must be non-null because
     * the send click calls it without a check.
     */
    public CommentInputDialog(Context context, int theme, String replyTo, CommentSendListener listener) {
        super(context, theme);
        this.context = context;
        this.replyTo = replyTo;
        this.listener = listener;
        this.setCancelable(true);

        View view = createView();
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        // Width spans the screen and gravity pins the dialog to the bottom edge.
        wl.gravity = Gravity.BOTTOM;
    }

    private View createView() {
        // The layout and view ids come from ResourceIds by the string names given here, so these
        // strings must match what it resolves.
        rootView = LayoutInflater.from(context).inflate(ResourceIds.getLayoutRes("layout_comment_input", context), null);

        inputEdit = (EditText) rootView.findViewById(ResourceIds.getIdRes("edit_comment_input", context));
        sendButton = (ImageView) rootView.findViewById(ResourceIds.getIdRes("button_comment_send", context));
        // Starts disabled; the text watcher below is the only place that enables it.
        sendButton.setEnabled(false);
        if (!TextUtils.isEmpty(replyTo)) {
            inputEdit.setHint("回复" + replyTo + ":");
        }


        // Asks for the keyboard as soon as the view is built, before the dialog is shown.
        KeyboardUtils.showSoftInput(inputEdit);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugLog.logInfo("onClick" + inputEdit.getText().toString().trim());
                // The button is enabled by the raw length, so input made only of spaces reaches
                // the listener as an empty string.
                listener.onSend(inputEdit.getText().toString().trim());
            }
        });


        inputEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, so clearing the field disables sending again.
                if (inputEdit.getText().length() > 0) {
                    sendButton.setEnabled(true);
                } else {
                    sendButton.setEnabled(false);
                }

            }
        });


        return rootView;
    }

    @Override
    public void dismiss() {
        DebugLog.logInfo("CommentInputDialog dismiss");
        // Hides the keyboard before super.dismiss, while the input view is still attached.
        KeyboardUtils.hideSoftInput(inputEdit);
        super.dismiss();
    }


    public interface CommentSendListener {
        void onSend(String content);
    }
}
