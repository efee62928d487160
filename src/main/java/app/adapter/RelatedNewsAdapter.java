package app.adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsResultBean;
import com.callatra.qiudashitiyu.weight.RadiusImageView;

import java.util.List;

import app.common2.ImageLoader;
import z2.b_2;
import z2.d_2;

/**
 * 新闻详情底部推荐视频适配器
 */
public class RelatedNewsAdapter extends b_2<RelatedNewsResultBean.RelatedNews, d_2> {
    public RelatedNewsAdapter(int layoutResId, List<RelatedNewsResultBean.RelatedNews> data) {
        super(layoutResId, data);
    }

    @Override
    protected void n(d_2 holder, RelatedNewsResultBean.RelatedNews item) {
        RadiusImageView image = holder.e(R.id.imageView_item_relatedVideo);

        // Only the first icon is used. The icon list needs at least one entry, and that entry must
        // be a String or the cast fails.
        ImageLoader.loadDefaultHead(w,(String) item.getIcon().get(0),image);
        holder.k(R.id.textView_item_relatedVideo_title,item.getTitle());


    }
}
