/*
 * Shows a bottom-sheet dialog that lists strings, with an optional title row and an optional
 * bottom button, and reports the tapped row's index to a callback. Callers use the shared instance
 * from getInstance and call show. show first stores the title, button text, data and callback in
 * fields, and initView then reads those fields to build the content view. CommonDialog.Builder
 * wraps that view in a bottom dialog with a slide animation. A row tap or the button dismisses the
 * dialog, and the dismiss listener then clears the dialog and callback references.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;

import java.util.Arrays;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.DividerDecoration;

public class BottomListDialog {
    /**
     * Set by show and reset to null by the dismiss listener, so it is non-null only while a dialog
     * from this instance is current.
     */
    public Dialog dialog;
    private BottomListCallback callback;
    private List<String> data;
    private String title;
    private String btnText;

    private View initView(Context context) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.dialog_bottom_list, null);
        LinearLayout titleLayout = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_bottom_title);
        TextView textViewTitle = (TextView) view.findViewById(R.id.textView_dialog_bottom_title);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_dialog_bottom);
        LinearLayout btnLayout = (LinearLayout) view.findViewById(R.id.linearLayout_dialog_bottom_cancel);
        TextView btnTextView = (TextView) view.findViewById(R.id.textView_dialog_bottom_cancel);
        // A null or empty title hides the whole title row rather than showing blank text. The
        // button row below follows the same rule for btnText.
        if (TextUtils.isEmpty(title)) {
            titleLayout.setVisibility(View.GONE);
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            textViewTitle.setText(title);
        }
        if (TextUtils.isEmpty(btnText)) {
            btnLayout.setVisibility(View.GONE);
        } else {
            btnLayout.setVisibility(View.VISIBLE);
            btnTextView.setText(btnText);
        }

        // The button only dismisses the dialog. The callback is not told, so the caller sees no
        // selection.
        btnTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        recyclerView.addItemDecoration(new DividerDecoration.Builder(context)
                .setDividerSize(R.dimen.dp_0_5)
                .setInsetStart(R.dimen.dp_15)
                .setInsetEnd(R.dimen.dp_15)
                .setColorRes(R.color.color_f5f5f5)
                .build());
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        BaseQuickAdapter adapter = new BottomListAdapter(R.layout.item_recyclerview_dialog_bottom, data);
        recyclerView.setAdapter(adapter);
        // position is the adapter index, which matches the index in the array passed to show:
        // tapping the third string reports 2. The callback runs before dismiss, because the
        // dismiss listener sets the callback field to null.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (callback != null) {
                    callback.onItemSelected(position);
                }
                dialog.dismiss();
            }
        });

        return view;
    }

    public void show(Context context, String title, String btnText, String[] data, BottomListCallback callback) {
        this.title = title;

        // A null array leaves this.data unchanged, so the list from an earlier show is reused.
        if (data != null) {
            this.data = Arrays.asList(data);
        }
        this.title = title;
        this.btnText = btnText;
        this.callback = callback;
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View centerView = initView(context);
        if (centerView != null) {
            builder.setCustomView(centerView);
            dialog = builder.createBottomDialog();
            dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_stype);
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    // Only the dialog the field still points at clears the state. If an older
                    // dialog's dismissal arrives after a newer show has replaced the field, the
                    // newer dialog and callback are kept.
                    if (dialog == d) {
                        dialog = null;
                        BottomListDialog.this.callback = null;
                    }
                }
            });
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }


    /**
     * Does nothing when no dialog is current or it is already hidden; the dismiss listener nulls
     * the field after each dismissal.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface BottomListCallback {
        void onItemSelected(int position);
    }

    /**
     * The holder creates the single instance on the first getInstance call through class
     * initialization. All callers share its fields, so only one list dialog is tracked at a time.
     */
    public static class BottomListHolder {
        public static final BottomListDialog instance = new BottomListDialog();
    }

    public static BottomListDialog getInstance() {
        return BottomListHolder.instance;
    }


    /**
     * Binds each string to the row's text view. The adapter shares the same List object that show
     * built from the array.
     */
    private class BottomListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public BottomListAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.textView_item_dialog_bottom_data, item);
        }
    }
}
