/*
 * Shows picked feedback images in a grid, with a trailing add tile while there are fewer than four
 * images. getItemCount adds that extra slot, getItemViewType marks it as type 1 through isAddItem,
 * and convert draws either the add icon or the image loaded from the item string.
 */
package app.adapter2;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;

import java.util.List;

import app.common2.DebugLog;
import app.common2.ImageLoader;

/**
 * 添加图片
 */
public class FeedbackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedbackImageAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public int getItemCount() {
        // For example, 2 images give 3 positions, the last being the add tile; 4 images give
        // exactly 4 positions, so no add tile appears.
        if (getData().size() < 4) {
            return getData().size() + 1;
        } else {
            return getData().size();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int viewType = getItemViewType(helper.getLayoutPosition());
        ImageView imageView = (ImageView) helper.getView(R.id.imageView_item_feedback);
        helper.addOnClickListener(R.id.view_item_feedback_delete);
        if (viewType == 1) {
            DebugLog.logInfo("add");
            helper.setGone(R.id.view_item_feedback_delete, false);
            imageView.setImageResource(R.drawable.icon_picture_add);
        } else {
            DebugLog.logInfo("set");
            ImageLoader.loadDefaultHead(mContext,
                    item,
                    imageView);
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (isAddItem(position)) {
            return 1;
        }
        return 2;
    }

    /**
     * 判断当前位置是否是添加照片的位置
     *
     * @param position 位置
     * @return 是否是添加照片的位置
     */
    private boolean isAddItem(int position) {
        // Both branches of the conditional yield the list size, so the add tile sits just past the
        // last image. With 4 images that position is never counted.
        return position == (getData().size() == 0 ? 0 : getData().size());
    }
}
