/*
 * Renders a news article body as a sequence of typed blocks, each with its own layout registered
 * in the constructor. Item type 1 binds a text paragraph from getText, and type 2 loads getUrl
 * into an image view.
 */
package app.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsNomalResult;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 新闻详情普通详情
 *
 */
public class NewsDetailsNormalAdapter extends BaseMultiItemQuickAdapter<NewsDetailsNomalResult.ContentNomal, BaseViewHolder> {

    public NewsDetailsNormalAdapter(List data) {
        super(data);

        addItemType(1, R.layout.item_newsdetails_nomal_type_text);
        addItemType(2, R.layout.item_newsdetails_nomal_type_image);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewsDetailsNomalResult.ContentNomal item) {

        // Any item type other than 1 or 2 falls through the switch and is left unbound.
        switch (item.getItemType()) {

            case 1:
                holder.setText(R.id.textView_item_newsDetail_nomal_text, item.getText());
                break;

            case 2:
                ImageView image = holder.getView(R.id.textView_item_newsDetail_nomal_image);
                ImageLoader.loadDefaultHead(mContext, item.getUrl(), image);
                break;
        }
    }
}
