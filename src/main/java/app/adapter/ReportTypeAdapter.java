package app.adapter;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.ReportTypeResultBean;

import java.util.List;

import z2.b_2;
import z2.d_2;

public class ReportTypeAdapter extends b_2<ReportTypeResultBean.ReportType, d_2> {

    /**
     * Starts at 0, so the first row shows as checked until another row is picked.
     */
    private int selectedPosition;

    public ReportTypeAdapter(int layoutResId, List<ReportTypeResultBean.ReportType> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 holder, ReportTypeResultBean.ReportType item) {
        RadioButton btn = holder.e(R.id.raidoButton_report_type);
        btn.setId(item.getId());
        btn.setText(item.getTitle());
        btn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    // Picking a row records its position and rebinds every row, so only that row
                    // stays checked.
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
     * Returns a layout position, not the report type id; map it through the data list.
     */
    public int getSelectedPosition() {
        return selectedPosition;
    }
}
