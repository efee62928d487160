package app.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.q_2;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.match.bean.LineUp;

import java.util.List;

import app.common2.ImageLoader;
import z2.b_2;
import z2.d_2;

/**
 * 客队阵容适配器
 *
 */
public class GuestLineUpAdapter extends b_2<LineUp, d_2> {
    public GuestLineUpAdapter(int layoutResId, List<LineUp> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 holder, LineUp lineUp) {
        ImageView head = holder.e(R.id.imageView_football_formation_guest_head);
        // Uses the guest-side image and name views; the host adapter mirrors this with the host
        // ids.
        ImageLoader.loadPlayerHead(w, lineUp.getPhoto(), head);
        // When q_2.a accepts the value, "-" is shown instead of the number.
        String shitNum = lineUp.getShit_num();
        holder.k(R.id.textView_football_formation_guest_shitNum, q_2.a(shitNum) ? "-" : shitNum)
                .k(R.id.textView_football_formation_guest_name, lineUp.getName());
    }
}
