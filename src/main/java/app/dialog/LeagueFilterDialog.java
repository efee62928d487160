/*
 * Shows a full-screen dialog that lets the user pick leagues for a match list, then saves the
 * picks and reports them back. showDialog loads the last saved category tab and league numbers
 * from the "sp_other_info" preferences, builds the view, and asks a LeagueScreenPresenter for the
 * league list. The list comes back through onLeagueResult, which flattens it into header and
 * league rows, restores or selects all, and refreshes the summary. Tab clicks query the presenter
 * again, row clicks toggle selection, and confirm writes the choice to preferences before calling
 * the listener. One shared instance and a static dialog hold this state between calls.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ArrayUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;
import com.callatra.qiudashitiyu.weight.CustomLetterNavigationView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import adapter.LeagueSelectAdapter;
import analytics.Analytics;
import app.common.DividerDecoration;
import app.common2.DebugLog;
import contract.LeagueScreenView;
import presenter.LeagueScreenPresenter;
import com.chad.library.adapter.base.BaseQuickAdapter;

public class LeagueFilterDialog implements LeagueScreenView {

    /**
     * selectedType is the category tab now shown (1 all, 2 recommend, 3 Jingcai, 4 Beidan);
     * savedType is the tab read from preferences when the dialog opened, and it is not changed by
     * tab clicks.
     */
    private int selectedType = 1, savedType = 1;
    /**
     * Picks which preference key group is read and written: 1 uses the "_result" keys, 2 the
     * "_immediate" keys, 3 the "_schedle" keys.
     */
    private int screenType = 1;
    /**
     * 1 reads and writes the "football_" keys; any other value uses the "basketball_" keys and
     * hides the Beidan tab only when it is 2.
     */
    private int matchType = 1;
    /**
     * Total match count from the last league result, shown as the "of" figure in the summary; set
     * to 0 when the result is empty.
     */
    private int matchCount;
    /**
     * selectedLeagueNames is rebuilt by updateSummary as league numbers, each followed by a comma;
     * savedLeagues is the comma-separated list read from preferences.
     */
    private String selectedLeagueNames, savedLeagues;
    private LeagueSelectAdapter adapter;
    private TextView descriptionView;
    /**
     * Static so the close and confirm handlers and later calls all reach the dialog most recently
     * built by showDialog.
     */
    public static Dialog dialog;
    private Context context;
    private CustomLetterNavigationView indexView;
    private OnLeagueConfirmListener listener;
    private LeagueScreenPresenter presenter;

    /**
     * Flat adapter data: each group contributes one header row followed by its league rows, so
     * adapter positions index straight into this list.
     */
    private List<NewLeagueResult.NewLeague> leagues = new ArrayList<>();
    /**
     * Group titles in list order, handed to the letter index so a touched title can be matched
     * back to a header row.
     */
    private List<String> headerTitles = new ArrayList<>();

    /**
     * Created in createLeagueView; the index listener uses it to jump to a header row.
     */
    CustomLinearLayoutManager layoutManager;

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and every
     * caller shares that one object.
     */
    public static class LeagueFilterHolder {
        public static final LeagueFilterDialog INSTANCE = new LeagueFilterDialog();
    }

    public static LeagueFilterDialog getInstance() {
        return LeagueFilterHolder.INSTANCE;
    }

    /**
     * Inflates the dialog layout and wires every control to this instance's fields, so matchType
     * and savedType must already be set before it runs.
     */
    private View createLeagueView(final Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_match_league_screen, null);
        TextView textViewAll = view.findViewById(R.id.textView_league_select_all);
        TextView textViewReverse = view.findViewById(R.id.textView_league_reverse_selection);
        descriptionView = view.findViewById(R.id.textView_league_description);
        indexView = view.findViewById(R.id.indexView_league_screen);

        TextView textViewConfirm = view.findViewById(R.id.textView_league_confirm);
        TextView textViewAllType = view.findViewById(R.id.textView_league_screen_all);
        TextView textViewRecommend = view.findViewById(R.id.textView_league_screen_recommend);
        TextView textViewJingcai = view.findViewById(R.id.textView_league_screen_jingcai);
        TextView textViewBeidan = view.findViewById(R.id.textView_league_screen_beidan);
        View viewBeidan = view.findViewById(R.id.view_league_screen_beidan);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView_league_screen);
        // matchType 2 hides the Beidan tab and its view.
        if (matchType == 2) {
            textViewBeidan.setVisibility(View.GONE);
            viewBeidan.setVisibility(View.GONE);
        } else {
            textViewBeidan.setVisibility(View.VISIBLE);
            viewBeidan.setVisibility(View.VISIBLE);
        }

        // Highlights the tab saved in preferences; any value other than 2, 3 or 4 highlights the
        // "all" tab.
        if (savedType == 2) {
            textViewAllType.setSelected(false);
            textViewRecommend.setSelected(true);
            textViewJingcai.setSelected(false);
            textViewBeidan.setSelected(false);
        } else if (savedType == 3) {
            textViewAllType.setSelected(false);
            textViewRecommend.setSelected(false);
            textViewJingcai.setSelected(true);
            textViewBeidan.setSelected(false);
        } else if (savedType == 4) {
            textViewAllType.setSelected(false);
            textViewRecommend.setSelected(false);
            textViewJingcai.setSelected(false);
            textViewBeidan.setSelected(true);
        } else {
            textViewAllType.setSelected(true);
            textViewRecommend.setSelected(false);
            textViewJingcai.setSelected(false);
            textViewBeidan.setSelected(false);
        }
        textViewAllType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking the tab already selected does nothing; otherwise the tab states are
                // switched and the list is fetched again for the new type. The same pattern
                // repeats for the other three tabs.
                if (selectedType != 1) {
                    textViewAllType.setSelected(true);
                    textViewRecommend.setSelected(false);
                    textViewJingcai.setSelected(false);
                    textViewBeidan.setSelected(false);
                    selectedType = 1;
                    presenter.getLeagueList(matchType, selectedType, screenType);
                }
            }
        });
        textViewRecommend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 2) {
                    textViewAllType.setSelected(false);
                    textViewRecommend.setSelected(true);
                    textViewJingcai.setSelected(false);
                    textViewBeidan.setSelected(false);
                    selectedType = 2;
                    presenter.getLeagueList(matchType, selectedType, screenType);
                }
            }
        });
        textViewJingcai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 3) {
                    textViewAllType.setSelected(false);
                    textViewRecommend.setSelected(false);
                    textViewJingcai.setSelected(true);
                    textViewBeidan.setSelected(false);
                    selectedType = 3;
                    presenter.getLeagueList(matchType, selectedType, screenType);
                }
            }
        });
        textViewBeidan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedType != 4) {
                    textViewAllType.setSelected(false);
                    textViewRecommend.setSelected(false);
                    textViewJingcai.setSelected(false);
                    textViewBeidan.setSelected(true);
                    selectedType = 4;
                    presenter.getLeagueList(matchType, selectedType, screenType);
                }
            }
        });

        // Only the close icon and the confirm button dismiss the dialog, because showDialog makes
        // it non-cancelable.
        view.findViewById(R.id.imageView_league_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        textViewConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no listener, or with nothing selected, nothing is saved or reported and the
                // dialog just closes.
                if (listener != null) {
                    if (!TextUtils.isEmpty(selectedLeagueNames)) {
                        // Drops the trailing comma left by updateSummary, so for example "12,40,"
                        // is saved as "12,40".
                        if (selectedLeagueNames.endsWith(",")) {
                            selectedLeagueNames = selectedLeagueNames.substring(0, selectedLeagueNames.length() - 1);
                        }
                        // Saves the tab type and league list under the key pair for the current
                        // sport and screen, which showDialog reads back the next time.
                        if (matchType == 1) {
                            if (screenType == 1) {
                                SPUtils.getInstance("sp_other_info").put("football_league_result_type", selectedType);
                                SPUtils.getInstance("sp_other_info").put("football_league_result", selectedLeagueNames);

                                // The football branches also blank the matching "yazhi" and "size"
                                // entries for the same screen whenever leagues are confirmed.
                                SPUtils.getInstance("sp_other_info").put("football_yazhi_result", "");
                                SPUtils.getInstance("sp_other_info").put("football_size_result", "");
                            } else if (screenType == 2) {
                                SPUtils.getInstance("sp_other_info").put("football_league_immediate_type", selectedType);
                                SPUtils.getInstance("sp_other_info").put("football_league_immediate", selectedLeagueNames);

                                SPUtils.getInstance("sp_other_info").put("football_yazhi_immediate", "");
                                SPUtils.getInstance("sp_other_info").put("football_size_immediate", "");
                            } else if (screenType == 3) {
                                SPUtils.getInstance("sp_other_info").put("football_league_schedle_type", selectedType);
                                SPUtils.getInstance("sp_other_info").put("football_league_schedle", selectedLeagueNames);

                                SPUtils.getInstance("sp_other_info").put("football_yazhi_schedle", "");
                                SPUtils.getInstance("sp_other_info").put("football_size_schedle", "");
                            }
                        } else {
                            if (screenType == 1) {
                                SPUtils.getInstance("sp_other_info").put("basketball_league_result_type", selectedType);
                                SPUtils.getInstance("sp_other_info").put("basketball_league_result", selectedLeagueNames);

                            } else if (screenType == 2) {
                                SPUtils.getInstance("sp_other_info").put("basketball_league_immediate_type", selectedType);
                                SPUtils.getInstance("sp_other_info").put("basketball_league_immediate", selectedLeagueNames);

                            } else if (screenType == 3) {
                                SPUtils.getInstance("sp_other_info").put("basketball_league_schedle_type", selectedType);
                                SPUtils.getInstance("sp_other_info").put("basketball_league_schedle", selectedLeagueNames);
                            }
                        }
                        listener.onConfirm(selectedType, selectedLeagueNames);
                    }
                }
                // Runs whether or not anything was saved.
                dialog.dismiss();
            }
        });
        //全选
        textViewAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter changes its selection map, so the summary text and
                // selectedLeagueNames must be rebuilt afterwards.
                adapter.selectAll();
                updateSummary(descriptionView);
            }
        });
        //反选
        textViewReverse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.toggleAll();
                updateSummary(descriptionView);

            }
        });

        indexView.setVisibility(View.VISIBLE);
        indexView.setOnNavigationScrollerListener(new CustomLetterNavigationView.OnNavigationScrollerListener() {
            @Override
            public void onDown() {
            }

            @Override
            public void onScroll(String letter, int letterId) {
                // Finds the header row whose title equals the touched index entry and scrolls it
                // to the top with zero offset; an entry with no header (-1) is ignored.
                int pos = findHeaderPosition(letter);
                if (pos != -1) {
                    layoutManager.scrollToPositionWithOffset(pos, 0);
                    layoutManager.setStackFromEnd(false);
                }
            }

            // 松开
            @Override
            public void onUp() {
            }
        });

        layoutManager = new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        //1.初始化自定义分割线Decoration
        DividerDecoration decoration = new DividerDecoration.Builder(context)
                .setDividerSize(R.dimen.dp_0_5) // 分割线粗细
                .setInsetStart(R.dimen.dp_18) // 开头空出一点距离
                .setInsetEnd(R.dimen.dp_18) // 末尾空出一点距离
                .setColorRes(R.color.color_f5f5f5) // 分割线颜色
                .build();

        //2.添加ItemDecoration
        recyclerView.addItemDecoration(decoration);

        recyclerView.setLayoutManager(layoutManager);
        // Built over the leagues list, with one layout for league rows and one for header rows;
        // click positions below are used to index leagues, so both must keep the same order.
        adapter = new LeagueSelectAdapter(R.layout.item_recyclerview_league_screen, R.layout.item_league_head, leagues);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DebugLog.logInfo("onItemChildClick=" + position);
                // Only the radio button child toggles; header rows are skipped because they hold
                // no league.
                if (view.getId() == R.id.radioButton_item_league_select) {
                    if (!leagues.get(position).isHeader) {
                        LeagueFilterDialog.this.adapter.toggleSelectionAndRefresh(position);
                        updateSummary(descriptionView);
                    }
                }
            }
        });
        this.adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap anywhere on a league row does the same as tapping its radio button.
                if (!leagues.get(position).isHeader) {
                    LeagueFilterDialog.this.adapter.toggleSelectionAndRefresh(position);
                    updateSummary(descriptionView);
                }
            }
        });

        return view;
    }

    /**
     * Walks leagues in order, adding the match count and league number of each selected non-header
     * row. For example, if a1 (number 12, 3 matches) and b1 (number 40, 5 matches) are selected,
     * the text shows 8 of matchCount, and selectedLeagueNames becomes "12,40,".
     */
    private void updateSummary(TextView descriptionView) {
        Map<Integer, Boolean> selected = adapter.getSelectedPositions();
        selectedLeagueNames = "";
        int count_num = 0;
        for (int i = 0; i < leagues.size(); i++) {
            // The selection map may lack a position or hold false for it, so the key is checked
            // before the Boolean is unboxed.
            if (selected.containsKey(i)) {
                if (selected.get(i)) {
                    if (!leagues.get(i).isHeader) {
                        count_num += leagues.get(i).t.getMatch_count();
                        selectedLeagueNames += leagues.get(i).t.getLeague_num() + ",";
                    }
                }
            }
        }
        descriptionView.setText("选中" + count_num + "场(共" + matchCount + "场）");
    }

    /**
     * Loads the saved state for this sport and screen, logs an analytics event, builds and shows
     * the dialog, then requests the league list.
     */
    public void showDialog(Context context, int matchType, int screenType, OnLeagueConfirmListener listener) {
        this.context = context;
        this.matchType = matchType;
        // If screenType is not 1, 2 or 3, savedType and savedLeagues keep whatever the previous
        // call on this shared instance left.
        if (matchType == 1) {
            //足球
            if (screenType == 1) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("football_league_result_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("football_league_result");
            } else if (screenType == 2) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("football_league_immediate_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("football_league_immediate");
            } else if (screenType == 3) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("football_league_schedle_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("football_league_schedle");
            }
        } else {
            //篮球
            if (screenType == 1) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("basketball_league_result_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("basketball_league_result");
            } else if (screenType == 2) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("basketball_league_immediate_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("basketball_league_immediate");
            } else if (screenType == 3) {
                savedType = SPUtils.getInstance("sp_other_info").getInt("basketball_league_schedle_type");
                savedLeagues = SPUtils.getInstance("sp_other_info").getString("basketball_league_schedle");
            }
        }
        // SPUtils.getInt returns -1 for a missing key, so a first visit starts on the "all" tab.
        if (savedType == -1) {
            savedType = 1;
        }
        // The tabs open on the saved type, which onLeagueResult compares against when it decides
        // whether to restore the saved leagues.
        selectedType = savedType;
        //足球 篮球 处理相同
        this.screenType = screenType;
        this.listener = listener;
        if (matchType == 1) {
            Analytics.onEvent(context, "SoccerFilter", null);
        } else {
            Analytics.onEvent(context, "BasketballFilter", null);
        }
        // The view is built first; the presenter is created only afterwards, and the tab handlers
        // read it at click time.
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        View leagueSelectView = createLeagueView(context);
        if (leagueSelectView != null) {
            builder.setCustomView(leagueSelectView);
            dialog = builder.createFullScreenDialog();
            dialog.getWindow().setWindowAnimations(R.style.bottom_dialog_stype);
            // Back presses and outside taps cannot close the dialog.
            dialog.setCancelable(false);
            presenter = new LeagueScreenPresenter(this);
            // The first request uses the saved tab so the saved league numbers can be matched in
            // onLeagueResult.
            presenter.getLeagueList(matchType, savedType, screenType);
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    /**
     * These view callbacks are left empty, so errors and loading states show nothing in this
     * dialog.
     */
    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    /**
     * Replaces the list with the presenter's result, restores or selects all leagues, and
     * refreshes the summary.
     */
    @Override
    public void onLeagueResult(NewLeagueResult newLeagueResult) {
        if (newLeagueResult != null
                && newLeagueResult.getData() != null
                && newLeagueResult.getData().size() > 0) {
            leagues.clear();
            headerTitles.clear();
            // Groups A (two leagues) and B (one league) become [A header, a1, a2, B header, b1],
            // with the headers at positions 0 and 3.
            for (int i = 0; i < newLeagueResult.getData().size(); i++) {
                leagues.add(new NewLeagueResult.NewLeague(true, newLeagueResult.getData().get(i).getTitle()));
                headerTitles.add(newLeagueResult.getData().get(i).getTitle());
                for (NewLeagueResult.LeagueData data : newLeagueResult.getData().get(i).getData()) {
                    leagues.add(new NewLeagueResult.NewLeague(data));
                }
            }
            matchCount = newLeagueResult.getMatch_count();
            indexView.setNavigationContentList(headerTitles);
            // Positions from the previous list no longer match, so the selection map is emptied
            // before it is rebuilt.
            adapter.getSelectedPositions().clear();
            // Saved league numbers are restored only while the shown tab is the saved one. For any
            // other tab, or with nothing saved, every league starts selected.
            if (!TextUtils.isEmpty(savedLeagues) && savedType == selectedType) {
                String[] saved;
                saved = savedLeagues.split(",");

                for (int j = 0; j < leagues.size(); j++) {
                    if (!leagues.get(j).isHeader) {
                        // An exact string match against the split saved list, so "12,40" selects
                        // leagues 12 and 40 only.
                        if (ArrayUtils.contains(saved, leagues.get(j).t.getLeague_num())) {
                            adapter.toggleSelection(j);
                        }
                    }
                }
                adapter.notifyDataSetChanged();
            } else {
                adapter.selectAll();
            }
            updateSummary(descriptionView);
        } else {
            // With no data the list, index and selection are cleared and an empty view is shown,
            // so the summary reads 0 of 0.
            leagues.clear();
            headerTitles.clear();
            indexView.setNavigationContentList(new ArrayList<String>());
            adapter.getSelectedPositions().clear();
            matchCount = 0;
            View emptyView = LayoutInflater.from(context).inflate(R.layout.layout_match_empty, null);
            adapter.setEmptyView(emptyView);
            adapter.notifyDataSetChanged();
            updateSummary(descriptionView);
        }
    }

    @Override
    public void showAdvert(String imgUrl, String url) {

    }

    /**
     * Receives the tab type and the comma-separated league numbers, without a trailing comma, only
     * when at least one league was selected.
     */
    public interface OnLeagueConfirmListener {
        void onConfirm(int type, String selectedLeague);
    }

    /**
     * 根据标题找到对应索引位置
     */

    public int findHeaderPosition(String select) {
        // Linear scan returning the first header whose title equals select, or -1 when none does;
        // select must not be null.
        int headerPos = -1;
        for (int i = 0; i < leagues.size(); i++) {
            if (leagues.get(i).isHeader) {
                DebugLog.logInfo("select=" + leagues.get(i).toString());
                if (select.equals(leagues.get(i).header)) {
                    headerPos = i;
                    break;
                }
            }
        }
        return headerPos;
    }
}
