/*
 * Binds one away-side lineup entry: loads the player photo through ImageLoader.loadPlayerHead and
 * shows the shit_num value and the name in the guest-side views of the item layout.
 * HostLineUpAdapter does the same with the host-side view ids.
 */
package app.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 客队阵容适配器
 *
 */
public class GuestLineUpAdapter extends BaseQuickAdapter<LineUp, BaseViewHolder> {
    public GuestLineUpAdapter(int layoutResId, List<LineUp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, LineUp lineUp) {
        ImageView head = holder.getView(R.id.imageView_football_formation_guest_head);
        ImageLoader.loadPlayerHead(mContext, lineUp.getPhoto(), head);
        // When StringUtils.isEmpty accepts the value, "-" is shown instead of the number.
        String shitNum = lineUp.getShit_num();
        holder.setText(R.id.textView_football_formation_guest_shitNum, StringUtils.isEmpty(shitNum) ? "-" : shitNum)
                .setText(R.id.textView_football_formation_guest_name, lineUp.getName());
    }
}
