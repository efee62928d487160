/*
 * Fills each row of the live-stream list from one entry using the fixed item_rv_hot_living layout.
 * The live status chooses the status label, whether the status icon shows and the badge
 * background. The match type chooses which placeholder and error image Glide uses while loading
 * the cover. The streamer name, heat count and title are copied straight into their text views.
 */
package app.recommend.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.live.bean.VideoLivingListResultBean;

import java.util.List;

/**
 * 直播列表页面Adapter
 */

public class LivingListAdapter extends BaseQuickAdapter<VideoLivingListResultBean.Data, BaseViewHolder> {
    public LivingListAdapter(List<VideoLivingListResultBean.Data> data) {
        // The row layout is fixed here, unlike the other adapters, which take it from the caller.
        super(R.layout.item_rv_hot_living, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, VideoLivingListResultBean.Data item) {
        TextView statusTest = helper.getView(R.id.tv_living_status);
        LinearLayout statusLayout = helper.getView(R.id.ll_living_status);
        ImageView statusImage = helper.getView(R.id.iv_living_status);
        ImageView cover = helper.getView(R.id.iv_cover);
        TextView userName = helper.getView(R.id.tv_user_name);
        TextView hostCont = helper.getView(R.id.tv_hot_count);
        TextView title = helper.getView(R.id.tv_title);

        //{0：直播预告，1：直播中 2:直播已结束}
        if (item.getLive_status() == 0) {
            // Status 0 hides the icon. Statuses 1 and 2 show it on the same background and differ
            // only in label. Any other status changes none of the three views, so they keep what
            // the reused row last showed.
            statusTest.setText("直播预告");
            statusImage.setVisibility(View.GONE);
            statusLayout.setBackgroundColor(Color.parseColor("#51A7FF"));
        } else if (item.getLive_status() == 1) {
            statusTest.setText("直播中");
            statusImage.setVisibility(View.VISIBLE);
            statusLayout.setBackgroundColor(Color.parseColor("#F24F2F"));
        } else if (item.getLive_status() == 2) {
            statusTest.setText("已结束");
            statusImage.setVisibility(View.VISIBLE);
            statusLayout.setBackgroundColor(Color.parseColor("#F24F2F"));
        }

        //1足球，2蓝球
        if (item.getMatch_type() == 1) {
            // dontAnimate stops the fade when the loaded cover replaces the placeholder. The same
            // drawable serves as both placeholder and error image, so a failed load still shows
            // the sport's default cover.
            RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.bg_football_live)
                    .error(R.drawable.bg_football_live).dontAnimate();
            Glide.with(mContext).load(item.getImage()).apply(imageOptions).into(cover);
        } else if (item.getMatch_type() == 2) {
            RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.bg_basketball_live)
                    .error(R.drawable.bg_basketball_live).dontAnimate();
            // For match types other than 1 and 2 no load is started, so the cover view is left as
            // it was.
            Glide.with(mContext).load(item.getImage()).apply(imageOptions).into(cover);
        }
        userName.setText(item.getNickname());
        // The heat value is turned into text by the empty-string prefix instead of being passed as
        // a number.
        hostCont.setText("" + item.getHeat());
        title.setText(item.getTitle());
    }
}
