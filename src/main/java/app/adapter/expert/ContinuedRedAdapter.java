/*
 * Binds one row of an expert ranking list whose layout depends on the sort type given to the
 * constructor. For each expert, convert fills in the name, avatar, on-sale count and follow state,
 * then sets the rank marker from the row's layout position. The last step picks the figure shown
 * in redCount by sort type. Taps on the two follow buttons are handed to the adapter's child-click
 * listener, so the hosting screen handles following and unfollowing.
 */
package app.adapter.expert;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.expert.bean.ContinuedRedBean;

import java.util.List;

import app.common2.ImageLoader;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class ContinuedRedAdapter extends BaseQuickAdapter<ContinuedRedBean.DataDTO.Data2DTO, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; "red", "fans", "week_fans" and "search" are the values
     * convert reacts to.
     */
    private String sortType;

    public ContinuedRedAdapter(List<ContinuedRedBean.DataDTO.Data2DTO> data, String type) {
        super(R.layout.item_rv_continued_popular, data);
        this.sortType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ContinuedRedBean.DataDTO.Data2DTO item) {
        TextView index = (TextView) helper.getView(R.id.index);
        ImageView redIm = (ImageView) helper.getView(R.id.redIm);
        TextView newfa = (TextView) helper.getView(R.id.newfa);
        View followNo = helper.getView(R.id.follow_no);
        View yesFollow = helper.getView(R.id.yesFollow);
        TextView redCount = (TextView) helper.getView(R.id.redCount);
        TextView continued = (TextView) helper.getView(R.id.newaddfans);
        newfa.setText("他有"+item.getOnsale()+"篇在售方案");
        // Ranks are one-based, so the row at layout position 3 reads "4".
        index.setText((helper.getLayoutPosition() + 1) + "");
        helper.setText(R.id.tv_name, item.getExpert_name());
        ImageLoader.loadExpertHead(mContext, item.getHeadimgurl(), (ImageView) helper.getView(R.id.head));
        // Experts with nothing on sale get no on-sale line rather than a line reading zero.
        newfa.setVisibility((item.getOnsale()==0)?View.GONE:View.VISIBLE);
        // Exactly one of the two follow buttons is visible: follow_no when getIsFollowExpert is 0,
        // yesFollow for any other value.
        followNo.setVisibility((item.getIsFollowExpert()==0)?View.VISIBLE:View.GONE);
        yesFollow.setVisibility((item.getIsFollowExpert()!=0)?View.VISIBLE:View.GONE);
        continued.setVisibility("week_fans".equals(sortType)?View.VISIBLE:View.GONE);
        helper.addOnClickListener(R.id.follow_no);
        helper.addOnClickListener(R.id.yesFollow);
        // The top three positions (0, 1 and 2) show a medal image instead of a number; later rows
        // show the number.
        index.setVisibility(helper.getLayoutPosition() > 2 ? View.VISIBLE : View.GONE);
        redIm.setVisibility(helper.getLayoutPosition() > 2 ? View.GONE : View.VISIBLE);
        switch (helper.getLayoutPosition()) {
            case 0:
                redIm.setImageDrawable(mContext.getDrawable(R.drawable.redone));
                break;
            case 1:
                redIm.setImageDrawable(mContext.getDrawable(R.drawable.redtwo));
                break;
            case 2:
                redIm.setImageDrawable(mContext.getDrawable(R.drawable.redthree));
                break;
        }
        // Runs after the rank setup so the "search" case can hide both the number and the medal
        // set just above.
        switch (sortType){
            case "red":
                redCount.setText(item.getRecent_red());
                break;
            case "fans":
                // Only the fans count gets a unit suffix; the other cases show the value as it is.
                redCount.setText(item.getFans()+"粉丝");
                break;
            case "week_fans":
                redCount.setText(item.getWeek_fans());
                break;
            case "search":
                redCount.setText(item.getRecent_red());
                index.setVisibility(View.GONE);
                redIm.setVisibility(View.GONE);
                break;
        }
    }
}
