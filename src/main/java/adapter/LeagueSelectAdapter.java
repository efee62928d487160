/*
 * Keeps a selected flag for each row of a sectioned league list and draws each item row as a radio
 * button beside the league short name and match count. Selection lives in one map keyed by list
 * index. toggleAll, selectAll and the two single-row toggles write to it, and convert reads it
 * back each time a row is bound. toggleSelection does not redraw, so the caller must notify the
 * adapter after it. Header rows show only their header text.
 */
package adapter;

import android.widget.RadioButton;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.NewLeagueResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class LeagueSelectAdapter extends BaseSectionQuickAdapter<NewLeagueResult.NewLeague, BaseViewHolder> {

    // adapter position -> selected
    private Map selectedPositions = new HashMap();

    public LeagueSelectAdapter(int layoutResId, int sectionHeadResId, List<NewLeagueResult.NewLeague> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewLeagueResult.NewLeague item) {
        NewLeagueResult.LeagueData leagueData = (NewLeagueResult.LeagueData) item.t;
        RadioButton radioButton = helper.getView(R.id.radioButton_item_league_select);

        helper.setText(R.id.textView_item_league_screen_name, leagueData.getLeague_short_name());
        helper.setText(R.id.textView_item_league_screen_count, leagueData.getMatch_count() + "场");
        // containsKey is tested first because get returns null for a missing key, and unboxing
        // that null would throw. Both branches set the checked state because a recycled holder may
        // still show the previous row's check.
        if (selectedPositions.containsKey(helper.getAdapterPosition()) &&
                (boolean) selectedPositions.get(helper.getAdapterPosition())) {
            radioButton.setChecked(true);
        } else {
            radioButton.setChecked(false);
        }

        // Registers the radio button for the adapter's child-click callback, so a tap on the
        // button itself reaches that listener.
        helper.addOnClickListener(R.id.radioButton_item_league_select);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, NewLeagueResult.NewLeague item) {
        helper.setText(R.id.textView_item_league_head, item.header);
    }

    public void toggleAll() {
        for (int i = 0; i < getData().size(); i++) {
            // Header indices are skipped and never enter the map. Example: data [header, A, B]
            // gives {1:true, 2:true} after one call and {1:false, 2:false} after a second call.
            if (getData().get(i).isHeader) {
                continue;
            }
            if (selectedPositions.containsKey(i)) {
                if ((boolean) selectedPositions.get(i)) {
                    selectedPositions.put(i, false);
                } else {
                    selectedPositions.put(i, true);
                }
            } else {
                selectedPositions.put(i, true);
            }
        }

        notifyDataSetChanged();

    }

    public void selectAll() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isHeader) {
                continue;
            }
            selectedPositions.put(i, true);
        }

        notifyDataSetChanged();

    }

    /**
     * Flips one entry, and a missing entry becomes true. It does not notify, so the row keeps its
     * old look until the caller refreshes.
     */
    public void toggleSelection(int position) {
        if (selectedPositions.containsKey(position)) {
            if ((boolean) selectedPositions.get(position)) {
                selectedPositions.put(position, false);
            } else {
                selectedPositions.put(position, true);
            }
        } else {
            selectedPositions.put(position, true);
        }
    }

    public void toggleSelectionAndRefresh(int position) {
        if (selectedPositions.containsKey(position)) {
            if ((boolean) selectedPositions.get(position)) {
                selectedPositions.put(position, false);
            } else {
                selectedPositions.put(position, true);
            }
        } else {
            selectedPositions.put(position, true);
        }

        notifyDataSetChanged();
    }

    public Map getSelectedPositions() {
        return selectedPositions;
    }
}
