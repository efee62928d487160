/*
 * Lists filter options, each labelled with its pan value and match count, and tracks which are
 * selected by position. Selection lives in selectedMap, keyed by adapter position with Boolean
 * values, where a missing key means unselected. convert reads the map to set each label's selected
 * state, and the toggle and select methods write to it.
 */
package adapter;

import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.ScreenIndexResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ScreenIndexAdapter extends BaseQuickAdapter<ScreenIndexResultBean.MatchIndex, BaseViewHolder> {

    /**
     * Keys are Integer positions, not items, so selections stay with their positions if the data
     * list changes.
     */
    private Map selectedMap = new HashMap();

    public ScreenIndexAdapter(int layoutResId, List<ScreenIndexResultBean.MatchIndex> data) {
        super(layoutResId, data);
        
    }

    @Override
    protected void convert(BaseViewHolder helper, ScreenIndexResultBean.MatchIndex item) {

        TextView indexTv = (TextView) helper.getView(R.id.textView_item_match_screen_index);
        // A pan of "0.5" with 3 matches is shown as "0.5(3)".
        indexTv.setText(item.getPan()+"("+item.getMatch_count()+")");

        if(selectedMap.containsKey(helper.getAdapterPosition())) {
            boolean isSelect = (Boolean)selectedMap.get(helper.getAdapterPosition());
            if(isSelect) {
                indexTv.setSelected(true);
            }else {
                indexTv.setSelected(false);
            }
        } else {
            indexTv.setSelected(false);
        }
    }

    /**
     * Inverts every position from 0 to size-1, and positions never touched become selected; e.g.
     * {0:true} over three items becomes {0:false,1:true,2:true}.
     */
    public void toggleAll() {
        for (int i = 0; i < getData().size(); i++ ){
            if (selectedMap.containsKey(i)){
                if ((Boolean) selectedMap.get(i)){
                    selectedMap.put(i,false);
                }else {
                    selectedMap.put(i,true);
                }
            }else {
                selectedMap.put(i,true);
            }
        }
        notifyDataSetChanged();
    }

    public void selectAll(){
        for (int i = 0; i < getData().size();i++){
            selectedMap.put(i,true);
        }
        notifyDataSetChanged();

    }

    /**
     * Does not refresh the list; the caller must notify the adapter for the change to appear.
     */
    public void toggleItem(int position){
        if (selectedMap.containsKey(position)) {
            if ((Boolean)selectedMap.get(position)){
                selectedMap.put(position, false);
            }else {
                selectedMap.put(position, true);
            }
        } else {
            selectedMap.put(position, true);
        }
    }

    /**
     * Same flip as toggleItem, followed by a full refresh.
     */
    public void toggleItemAndRefresh(int position){
        if (selectedMap.containsKey(position)) {
            if ((Boolean)selectedMap.get(position)){
                selectedMap.put(position, false);
            }else {
                selectedMap.put(position, true);
            }
        } else {
            selectedMap.put(position, true);
        }
        notifyDataSetChanged();
    }
    /**
     * Returns the live map, so changes made through it affect what convert shows.
     */
    public Map getSelectedMap() {
        return selectedMap;
    }
}
