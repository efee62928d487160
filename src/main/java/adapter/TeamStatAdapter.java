/*
 * Binds each TeamStat to a RecyclerView row through BaseQuickAdapter's convert. It shows the stat
 * name and the host and guest values as whole numbers, then sizes two bars inside a progress view.
 * The larger value's bar fills the progress view's width, and the smaller bar gets its ratio to
 * the larger value as its share of that width. Bar sizing is posted to the progress view's queue
 * because it reads the view's measured width.
 */
package adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.TeamStat;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class TeamStatAdapter extends BaseQuickAdapter<TeamStat, BaseViewHolder> {
    public TeamStatAdapter(List<TeamStat> data) {
        super(R.layout.item_recyclerview_match_team_statistics, data);
    }


    /**
     * Widths come from totalWidth, so this must run after progressView has been measured; before
     * that getMeasuredWidth gives 0 and both bars collapse to 0.
     */
    private static void setBarWidths(View progressView, View barA, View barB, int valueA, int valueB) {
        // 获取总体宽度
        int totalWidth = progressView.getMeasuredWidth();
        // 获取两段宽度的布局参数
        ViewGroup.LayoutParams layoutParamsA = barA.getLayoutParams();
        ViewGroup.LayoutParams layoutParamsB = barB.getLayoutParams();
        // 计算并设置两段宽度
        if (valueA > valueB) {
            // 如果A部分数量大于B部分数量
            // A段拉满
            layoutParamsA.width = totalWidth;
            if (valueB == 0) {
                // B段设置成0
                layoutParamsB.width = 0;
            } else {
                // The smaller bar scales by its ratio to the larger: valueA 6, valueB 2 and a 300
                // px track give B (2 / 6) * 300 = 100 px, and the int cast drops any fraction.
                layoutParamsB.width = (int) (((double) valueB / valueA) * totalWidth);
            }
        } else if (valueB > valueA) {
            // 如果B部分数量大于A部分数量
            // B段拉满
            layoutParamsB.width = totalWidth;
            if (valueA == 0) {
                // A段设置成0
                layoutParamsA.width = 0;
            } else {
                layoutParamsA.width = (int) (((double) valueA / valueB) * totalWidth);
            }
        } else {
            // 两部分数量相等
            if (valueA == 0 && valueB == 0) {
                // A段设置为0
                layoutParamsA.width = 0;
                // B段设置为0
                layoutParamsB.width = 0;
            } else {
                // A，B段都拉满
                layoutParamsA.width = totalWidth;
                layoutParamsB.width = totalWidth;
            }
        }
        // 重新应用布局参数
        barA.setLayoutParams(layoutParamsA);
        barB.setLayoutParams(layoutParamsB);

    }

    @Override
    protected void convert(BaseViewHolder helper, TeamStat item) {

        TextView textView_statistics_name = (TextView) helper.getView(R.id.textView_staistics_name);
        TextView textView_statistics_team_1_value = (TextView) helper.getView(R.id.textView_statistics_team_1_value);
        View view_statistics_team_1_value = helper.getView(R.id.view_statistics_team_1_value);
        View view_statistics_team_2_value = helper.getView(R.id.view_statistics_team_2_value);

        TextView textView_statistics_team_2_value = (TextView) helper.getView(R.id.textView_statistics_team_2_value);
        textView_statistics_name.setText(item.getName());

        final View viewProgress = helper.getView(R.id.viewProgress);

        int host;
        int guest;

        // Both values are turned into text and parsed as double, so they must be numeric text or
        // parseDouble throws; the cast truncates toward zero, so 7.9 is shown and scaled as 7.
        String hostStr = String.valueOf(item.getHost());
        String guestStr = String.valueOf(item.getGuest());

        if (!TextUtils.isEmpty(hostStr)) {
            host = (int) Double.parseDouble(hostStr);
        } else {
            host = 0;
        }

        if (!TextUtils.isEmpty(guestStr)) {
            guest = (int) Double.parseDouble(guestStr);
        } else {
            guest = 0;
        }


        textView_statistics_team_2_value.setText("" + guest);
        textView_statistics_team_1_value.setText("" + host);

        // The bar widths are set later, in a task posted to viewProgress after it has been laid
        // out, using these captured values.
        final int finalHost = host;
        final int finalGuest = guest;
        // 等进度条完成测量后再按比例设置两段宽度
        viewProgress.post(() -> setBarWidths(viewProgress, view_statistics_team_1_value, view_statistics_team_2_value, finalHost, finalGuest));

    }
}
