/*
 * Lists experts, each with a checkbox. Checked states are kept in a map keyed by adapter position,
 * and the constructor sets every position to checked. Each user toggle updates the map and passes
 * the whole map to the SelectionListener, so the host reads the selection from it.
 */
package app.recommend.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.PopularExpertResultBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class PopularExpertAdapter extends BaseQuickAdapter<PopularExpertResultBean.ExpertResult, BaseViewHolder> {
    /**
     * Keys are adapter positions, not experts. Entries exist only for the indices 0 to size minus
     * 1 that were present when setAllChecked last ran.
     */
    private Map<Integer, Boolean> checkedStates = new HashMap<>(); // 存储每个 item 的选中状态
    private SelectionListener listener; // 选择改变的监听器
    /**
     * Holds the same list reference that was handed to the base adapter; setAllChecked sizes the
     * map from it.
     */
    List<PopularExpertResultBean.ExpertResult> experts;

    public PopularExpertAdapter(int layoutResId, List<PopularExpertResultBean.ExpertResult> data, SelectionListener listener) {
        super(layoutResId, data);
        this.experts = data;
        this.listener = listener;
        // Must come after experts is assigned, because setAllChecked iterates over that list.
        setAllChecked(true);  // 默认全选
    }

    @Override
    protected void convert(BaseViewHolder helper, PopularExpertResultBean.ExpertResult expert) {
        ImageView head = (ImageView) helper.getView(R.id.imageView_expert_head);
        ImageLoader.loadExpertHead(mContext, expert.getHeadimgurl(), head);
        helper.setText(R.id.textView_expert_name, expert.getExpert_name() + "");
        ((TextView) helper.getView(R.id.textView_expert_identity)).setVisibility(View.INVISIBLE);

        // A positive red_man_show puts show_content into the streak view and hides the hit view;
        // otherwise the text goes into the hit view and the streak view is hidden.
        if (expert.getRed_man_show() > 0) {
            helper.setText(R.id.textView_expert_recentRed, expert.getShow_content()).setVisible(R.id.textView_expert_recentRed, true).setVisible(R.id.textView_expert_hit, false);
        } else {
            helper.setText(R.id.textView_expert_hit, expert.getShow_content()).setVisible(R.id.textView_expert_hit, true).setVisible(R.id.textView_expert_recentRed, false);
        }


        // 初始化 CheckBox 状态
        CheckBox checkBox = helper.getView(R.id.checkBox_popular_expert);
        // The old listener is removed before setChecked, so restoring a recycled checkbox does not
        // fire the previous row's listener and write a wrong state into the map.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(checkedStates.get(helper.getAdapterPosition()));

        // 设置 CheckBox 监听器
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // 更新被选中的状态
                checkedStates.put(helper.getAdapterPosition(), isChecked);
                // 通知外部状态已改变
                if (listener != null) {
                    // The listener receives the adapter's own map, so later changes in the adapter
                    // show up in it too.
                    listener.onSelectionChanged(checkedStates);
                }
            }
        });
    }

    // 设置所有 checkbox 的选中状态
    public void setAllChecked(boolean checked) {
        // Overwrites every index of the current list. It does not notify the adapter, so visible
        // checkboxes only change when they are next bound.
        for (int i = 0; i < experts.size(); i++) {
            checkedStates.put(i, checked);
        }
    }

    // 选择状态改变时的回调接口
    public interface SelectionListener {
        /**
         * Called after each user toggle with the position-to-checked map.
         */
        void onSelectionChanged(Map<Integer, Boolean> selectedStates);
    }
}
