/*
 * Renders a sectioned list of selectable avatars. The section adapter calls convertHead for header
 * rows, which shows the entry's header text. It calls convert for item rows, which take the
 * HeadResult in the entry's t field and load its URL into the image view through
 * ImageLoader.loadExpertHead.
 */
package app.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.HeadSettingListResultBean;

import java.util.List;

import app.mine.MatchAnalysePresenter;
import app.common2.ImageLoader;

/**
 * 头像选择
 */
public class HeadImageAdapter extends BaseSectionQuickAdapter<MatchAnalysePresenter, BaseViewHolder> {

    public HeadImageAdapter(int layoutResId, int sectionHeadResId, List<MatchAnalysePresenter> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MatchAnalysePresenter item) {
        helper.setText(R.id.textView_item_headImage_head, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MatchAnalysePresenter item) {
        // Each item row must carry a HeadResult in t, because getUrl is called on it directly.
        HeadSettingListResultBean.HeadListResult.HeadResult headResult = item.t;
        ImageView imageView = (ImageView) helper.getView(R.id.image_item_headImage_image);
        ImageLoader.loadExpertHead(mContext, headResult.getUrl(), imageView);
    }
}
