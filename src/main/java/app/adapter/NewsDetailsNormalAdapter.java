package app.adapter;

import android.widget.ImageView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.NewsDetailsNomalResult;

import java.util.List;

import app.common2.ImageLoader;
import z2.a_2;
import z2.d_2;

/**
 * 新闻详情普通详情
 *
 */
public class NewsDetailsNormalAdapter extends a_2<NewsDetailsNomalResult.ContentNomal, d_2> {

    public NewsDetailsNormalAdapter(List data) {
        super(data);

        // Type 1 is text and type 2 is an image; the switch below depends on the same numbers.
        i0(1, R.layout.item_newsdetails_nomal_type_text);
        i0(2, R.layout.item_newsdetails_nomal_type_image);
    }

    @Override
    protected void n(d_2 holder, NewsDetailsNomalResult.ContentNomal item) {

        // Any other item type binds nothing.
        switch (item.getItemType()) {

            case 1:
                holder.k(R.id.textView_item_newsDetail_nomal_text, item.getText());
                break;

            case 2:
                // The id says textView, but the view holds the image.
                ImageView image = holder.e(R.id.textView_item_newsDetail_nomal_image);
                ImageLoader.loadDefaultHead(w, item.getUrl(), image);
                break;
        }
    }
}
