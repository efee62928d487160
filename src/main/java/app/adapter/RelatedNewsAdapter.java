/*
 * Binds each related item as a card showing its title and the first entry of its icon list as a
 * rounded image.
 */
package app.adapter;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.RelatedNewsResultBean;
import com.callatra.qiudashitiyu.weight.RadiusImageView;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 新闻详情底部推荐视频适配器
 */
public class RelatedNewsAdapter extends BaseQuickAdapter<RelatedNewsResultBean.RelatedNews, BaseViewHolder> {
    public RelatedNewsAdapter(int layoutResId, List<RelatedNewsResultBean.RelatedNews> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RelatedNewsResultBean.RelatedNews item) {
        RadiusImageView image = holder.getView(R.id.imageView_item_relatedVideo);

        // The icon list is untyped, hence the cast; only index 0 is used.
        ImageLoader.loadDefaultHead(mContext,(String) item.getIcon().get(0),image);
        holder.setText(R.id.textView_item_relatedVideo_title,item.getTitle());


    }
}
