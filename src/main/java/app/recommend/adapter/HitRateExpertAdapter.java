/*
 * Fills each row of the hit-rate ranking from one expert entry: name, identity line, hit value,
 * head image, follow state and a rank marker. The rank comes from the row's layout position, not
 * from the entry, so the order of the supplied list is the ranking shown. Taps on the follow icon
 * go to the adapter's item-child click listener set by the hosting screen.
 */
package app.recommend.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import app.common2.ColorUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.recommend.bean.HitRateExpertResultBean;

import java.util.List;

/**
 * 推荐模块---命中率排行
 */

public class HitRateExpertAdapter extends BaseQuickAdapter<HitRateExpertResultBean.HitRateExpert, BaseViewHolder> {
    public HitRateExpertAdapter(int layoutResId, List<HitRateExpertResultBean.HitRateExpert> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HitRateExpertResultBean.HitRateExpert item) {
        // The empty-string prefix turns the hit value into text, so the holder's string-resource
        // overload of setText is never chosen for a number.
        helper.setText(R.id.textView_expert_name, item.getExpert_name())
                .setText(R.id.textView_expert_identity, item.getIdentity_desc())
                .setText(R.id.textView_item_hit, "" + item.getBet_rate())
                .setTypeface(R.id.textView_item_hit, ColorUtils.getNumberStyle())
                .setTypeface(R.id.textView_item_rate, ColorUtils.getNumberStyle());

        ImageView headImage = helper.getView(R.id.imageView_expert_head);
        ImageView followImage = helper.getView(R.id.imageView_expert_follow);
        TextView rankText = helper.getView(R.id.textView_expert_rank);
        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), headImage);
        // Only exactly 1 counts as followed; any other value shows the follow icon.
        if (item.getIsFollowExpert() == 1) {
            followImage.setImageResource(R.drawable.icon_followed);
        } else {
            followImage.setImageResource(R.drawable.icon_follow);
        }
        // Layout position is zero-based, so the row at position 0 gets rank 1.
        switch (helper.getLayoutPosition() + 1) {
            case 1:
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_rank_1);
                // setCompoundDrawables draws nothing unless bounds are set, so the medal is first
                // sized to its minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                rankText.setCompoundDrawables(drawable, null, null, null);
                // The text is cleared so only the medal shows, because a recycled row may still
                // hold a number.
                rankText.setText("");
                break;
            case 2:
                Drawable drawable1 = mContext.getResources().getDrawable(R.drawable.icon_rank_2);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                rankText.setCompoundDrawables(drawable1, null, null, null);
                rankText.setText("");
                break;
            case 3:
                Drawable drawable2 = mContext.getResources().getDrawable(R.drawable.icon_rank_3);
                drawable2.setBounds(0, 0, drawable2.getMinimumWidth(), drawable2.getMinimumHeight());
                rankText.setCompoundDrawables(drawable2, null, null, null);
                rankText.setText("");
                break;
            default:
                // From the fourth row on, the rank is plain text (position 4 shows "5"). The left
                // drawable is removed so a reused top-three row loses its medal.
                rankText.setText("" + (helper.getLayoutPosition() + 1));
                rankText.setCompoundDrawables(null, null, null, null);
                break;
        }
        helper.addOnClickListener(R.id.imageView_expert_follow);
    }
}
