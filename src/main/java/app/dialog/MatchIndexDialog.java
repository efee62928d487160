/*
 * Full-screen bottom dialog in which the user picks index values ("pan") from a three-column grid
 * that ScreenPresenter loads, and then saves that choice. show stores its arguments and reads the
 * saved comma-separated selection for the type/dataType key from "sp_other_info". It then builds
 * the view and requests the list. onIndexListLoaded fills indexList, pre-selects the saved pans
 * and refreshes the count text. Each selection change goes through the adapter's selected map into
 * updateSelectionText, which rebuilds selectedPans. Confirm writes that value under the matching
 * key, blanks the two sibling keys and passes it to the callback. One shared instance and a static
 * dialog field hold this state between calls.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adapter.ScreenIndexAdapter;
import contract.MatchScreenView;
import app.common.UniformSpacingDecoration;
import presenter.ScreenPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 赛选弹窗Dialog
 */
public class MatchIndexDialog implements MatchScreenView {
    public static Dialog dialog;
    private Context context;
    /**
     * A value of 1 selects the yazhi title and keys, and any other value selects the size title
     * and keys.
     */
    private int type;
    private int screenId;
    /**
     * 1, 2 and 3 select the _result, _immediate and _schedle key suffixes.
     */
    private int dataType = 1;
    /**
     * The count label from the latest createView call; updateSelectionText writes into it.
     */
    private TextView description;

    /**
     * The same list object is handed to the adapter, so onIndexListLoaded replaces its contents in
     * place rather than assigning a new list.
     */
    private List<ScreenIndexResultBean.MatchIndex> indexList = new ArrayList<>();
    private ScreenIndexAdapter adapter;

    private ResultCallback callback;
    private ScreenPresenter presenter;

    public interface ResultCallback {
        void onResult(String result);
    }

    /**
     * Comma-separated pans read from preferences in show and used to pre-select grid entries.
     */
    private String savedSelection;
    /**
     * Rebuilt with a trailing comma. For example, if pans "0.5" and "1" are selected, this holds
     * "0.5,1,", and confirm trims it to "0.5,1".
     */
    private String selectedPans;

    public static MatchIndexDialog getInstance() {
        return InstanceHolder.instance;
    }

    public static class InstanceHolder {
        public static final MatchIndexDialog instance = new MatchIndexDialog();
    }

    private View createView(Context context, int type) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_match_index_screen, null);
        TextView title = (TextView) view.findViewById(R.id.textView_index_title);
        TextView all = (TextView) view.findViewById(R.id.textView_index_select_all);
        TextView reverse = (TextView) view.findViewById(R.id.textView_index_reverse_selection);
        description = (TextView) view.findViewById(R.id.textView_index_description);
        TextView confirm = (TextView) view.findViewById(R.id.textView_index_confirm);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView_index_screen);
        if (type == 1) {
            title.setText(context.getResources().getString(R.string.select_yazhi));
        } else {
            title.setText(context.getResources().getString(R.string.select_size));
        }

        View close = view.findViewById(R.id.imageView_index_close);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing this way saves nothing and does not call the callback.
                dialog.dismiss();
            }
        });

        // Saves the chosen filter for the current page, clears the other filters and reports the result
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    // Trims the trailing comma. When nothing is selected the value stays "" and ""
                    // is what gets saved.
                    if (!TextUtils.isEmpty(selectedPans)) {
                        selectedPans = selectedPans.substring(0, selectedPans.length() - 1);
                    }
                    if (type == 1) {
                        if (dataType == 1) {
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_result", selectedPans);
                            // Blanking the size and league keys for the same dataType means only
                            // one kind of filter is kept for that page.
                            SPUtils.getInstance("sp_other_info").put("football_size_result", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_result", "");
                        } else if (dataType == 2) {
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_size_immediate", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_immediate", "");
                        } else if (dataType == 3) {
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_size_schedle", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_schedle", "");
                        }
                    } else {
                        if (dataType == 1) {
                            SPUtils.getInstance("sp_other_info").put("football_size_result", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_result", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_result", "");
                        } else if (dataType == 2) {
                            SPUtils.getInstance("sp_other_info").put("football_size_immediate", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_immediate", "");
                        } else if (dataType == 3) {
                            SPUtils.getInstance("sp_other_info").put("football_size_schedle", selectedPans);
                            SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", "");
                            SPUtils.getInstance("sp_other_info").put("football_league_schedle", "");
                        }
                    }

                    callback.onResult(selectedPans);
                }
                // The dismiss runs even when callback is null, and in that case nothing is written
                // to preferences.
                dialog.dismiss();
            }
        });
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAll();
                updateSelectionText(description);
            }
        });
        reverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.toggleAll();
                updateSelectionText(description);
            }
        });
        //列表
        adapter = new ScreenIndexAdapter(R.layout.item_recyclerview_match_screen_index, indexList);
        recyclerView.setAdapter(adapter);
        // Three columns, with dp_7 spacing between cells.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        UniformSpacingDecoration uniformSpacingDecoration = new UniformSpacingDecoration((int) context.getResources().getDimension(R.dimen.dp_7));
        recyclerView.addItemDecoration(uniformSpacingDecoration);
        recyclerView.setLayoutManager(layoutManager);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter quickAdapter, View view, int position) {
                // Flips the selection of the tapped position in the adapter, then recounts the
                // selection.
                adapter.toggleItemAndRefresh(position);
                updateSelectionText(description);
            }
        });

        return view;
    }

    // Recomputes the selected pans and shows selected / total match counts
    private void updateSelectionText(TextView textView) {
        // Example: three entries with match counts 4, 6 and 2, where the first and third are
        // selected, give count 6 and size 12, shown as "选中6场(共12场）".
        Map<Integer, Boolean> map = adapter.getSelectedMap();

        int count = 0;
        int size = 0;
        selectedPans = "";
        for (int i = 0; i < indexList.size(); i++) {
            // A position that has no entry in the map counts as unselected.
            if (map.containsKey(i) && map.get(i)) {
                count += indexList.get(i).getMatch_count();
                selectedPans = selectedPans + indexList.get(i).getPan() + ",";
            }
            size += indexList.get(i).getMatch_count();
        }
        textView.setText("选中" + count + "场(共" + size + "场）");
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void dismissLoading() {

    }

    @Override
    public void onRequestFailed(String url, String errMsg) {

    }


    @Override
    public void onIndexListLoaded(List<ScreenIndexResultBean.MatchIndex> indexList) {
        // A null or empty result leaves the previous grid and count text unchanged.
        if (indexList != null && indexList.size() > 0) {
            this.indexList.clear();
            this.indexList.addAll(indexList);
            if (!TextUtils.isEmpty(savedSelection)) {
                // Example: a saved value of "0.5,1" splits into "0.5" and "1", and each entry
                // whose pan equals one of these is toggled once.
                String[] pans = savedSelection.split(",");
                for (int i = 0; i < this.indexList.size(); i++) {
                    boolean isIndex = com.blankj.utilcode.util.ArrayUtils.contains(pans, this.indexList.get(i).getPan());
                    if (isIndex) {
                        adapter.toggleItem(i);
                    }
                }
            }
            // The list is refreshed once after all the toggles. The recount that follows also
            // rebuilds selectedPans, so an immediate confirm saves the pre-selected pans.
            adapter.notifyDataSetChanged();
            updateSelectionText(description);
        }
    }

    @Override
    public void onNoData() {

    }

    /**
     * The fields are set before createView because its click listeners read type, dataType and
     * callback. The list request is made only after the view exists, so onIndexListLoaded finds
     * the adapter and the description label. pageType is only passed on to the presenter.
     */
    public void show(Context c, int pageType, int type, int screenId, int dataType, ResultCallback callback) {
        this.context = c;
        this.callback = callback;
        this.type = type;
        this.screenId = screenId;
        this.dataType = dataType;
        // Clears the previous session's selection before the new list arrives.
        selectedPans = "";
        if (type == 1) {
            if (dataType == 1) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_yazhi_result");
            } else if (dataType == 2) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_yazhi_immediate");
            } else if (dataType == 3) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_yazhi_schedle");
            }
        } else {
            if (dataType == 1) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_size_result");
            } else if (dataType == 2) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_size_immediate");
            } else if (dataType == 3) {
                savedSelection = SPUtils.getInstance("sp_other_info").getString("football_size_schedle");
            }
        }
        CommonDialog.Builder builder = new CommonDialog.Builder(c);
        View view = createView(c, type);
        if (view != null) {
            builder.setCustomView(view);
            dialog = builder.createFullScreenDialog();
            dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_stype);
            // Because the dialog is not cancelable, back does not close it; only the close icon
            // and confirm do.
            dialog.setCancelable(false);
            presenter = new ScreenPresenter(this);
            presenter.requestIndexList(pageType, type, dataType);

            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }
}
