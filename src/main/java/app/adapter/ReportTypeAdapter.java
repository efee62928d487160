/*
 * Shows report reasons as radio buttons of which only one stays checked. The checked row is
 * tracked by layout position in selectedPosition, which starts at 0, so the first row is checked
 * on first display.
 */
package app.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeResultBean.ReportType, BaseViewHolder> {

    private int selectedPosition;

    public ReportTypeAdapter(int layoutResId, List<ReportTypeResultBean.ReportType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ReportTypeResultBean.ReportType item) {
        RadioButton btn = holder.getView(R.id.raidoButton_report_type);
        // The button's view id is replaced by the item's id.
        btn.setId(item.getId());
        btn.setText(item.getTitle());
        btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The inequality check ends the loop: rebinding calls setChecked(true) on the
                // selected row, which fires this listener again but changes nothing, and rows set
                // to false are ignored.
                if (isChecked && selectedPosition != holder.getLayoutPosition()){
                    selectedPosition = holder.getLayoutPosition();
                    notifyDataSetChanged();
                }
            }
        });
        if (selectedPosition == holder.getLayoutPosition()){
            btn.setChecked(true);
        }else {
            btn.setChecked(false);
        }
    }

    /**
     * Returns a layout position, not the report type's id.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
