/*
 * Binds a mixed news feed in which each NewsVideoBean's item type picks a layout: 1 shows one
 * image, 2 shows three, 3 holds an inline video player, and 0 gets only the common fields. Every
 * row first gets a tagged title, view and comment counts and a time string, and then the switch
 * fills the images or player for its type. The comment count is hidden unless the tab-list config
 * from UserManager sets show_comment_model to 1.
 */
package app.adapter;

import android.widget.FrameLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.bean.UserManager;
import com.callatra.qiudashitiyu.video.bean.NewsVideoBean;
import com.callatra.qiudashitiyu.weight.RadiusImageView;
import com.callatra.qiudashitiyu.weight.TagTextView;
import com.callatra.qiudashitiyu.weight.video.CustomPrepareView;

import java.util.ArrayList;
import java.util.List;

import app.common2.ColorUtils;
import app.common2.DateUtils;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class NewsVideoAdapter extends BaseMultiItemQuickAdapter<NewsVideoBean, BaseViewHolder> {

    public NewsVideoAdapter(List data) {
        super(data);

        addItemType(3, R.layout.item_news_type_4);
        addItemType(0, R.layout.item_news_type_1);
        addItemType(1, R.layout.item_news_type_2);
        addItemType(2, R.layout.item_news_type_3);

    }

    @Override
    protected void convert(BaseViewHolder holder, NewsVideoBean element) {

        TagTextView title = holder.getView(R.id.textView_item_title);

        List<String> noteList = new ArrayList<>();
        if (element.getIs_recommend() == 1) {//是否推荐 1-推荐 2-置顶
            noteList.add("推荐");
            title.setContentAndTag(element.getTitle(), noteList);
        } else if (element.getIs_recommend() == 2) {
            noteList.add("置顶");
            title.setContentAndTag(element.getTitle(), noteList);
        } else {
            // Any is_recommend value other than 1 or 2 passes null, so the title shows without a
            // tag.
            title.setContentAndTag(element.getTitle(), null);
        }

        // Counts are joined to strings so setText treats them as text, not resource ids; the time
        // is the string form of create_time minus its first five characters, e.g. "abcdefgh" gives
        // "fgh".
        holder.setText(R.id.textView_item_views, "" + element.getViews() + "")
                .setText(R.id.textView_item_comment, "" + element.getCommentCount())
                .setText(R.id.textView_item_time, String.valueOf(element.getCreate_time()).substring(5));

        // The second argument of setGone is visibility, so false makes the comment count GONE.
        if (UserManager.getInstence().getTabListConfig().getShow_comment_model() != 1) {
            holder.setGone(R.id.textView_item_comment, false);
        }

        switch (holder.getItemViewType()) {

            case 1:
                RadiusImageView image_1 = holder.getView(R.id.imageView_item_newsImage);

                // The icon list is untyped, hence the casts; type 1 uses index 0 only, type 2
                // indexes 0 to 2.
                ImageLoader.loadDefaultHead(mContext, (String) element.getIcon().get(0), image_1);
                break;
            case 2:

                RadiusImageView image_2 = holder.getView(R.id.imageView_item_newsImage_1);
                ImageLoader.loadDefaultHead(mContext, (String) element.getIcon().get(0), image_2);
                RadiusImageView image_3 = holder.getView(R.id.imageView_item_newsImage_2);
                ImageLoader.loadDefaultHead(mContext, (String) element.getIcon().get(1), image_3);
                RadiusImageView image_4 = holder.getView(R.id.imageView_item_newsImage_3);
                ImageLoader.loadDefaultHead(mContext, (String) element.getIcon().get(2), image_4);

                break;
            case 3:

                FrameLayout playContainer = holder.getView(R.id.player_container);
                CustomPrepareView startPlayLogic =  holder.getView(R.id.imageView_item_newsImage_video);
                ImageLoader.loadDefaultHead(mContext, element.getImg_url(), startPlayLogic.getThumb());
                // 按宽高比计算播放器高度，不低于170dp
                if (element.getWidth() != 0 && element.getHeight() != 0 && element.getHeight() > (int) mContext.getResources().getDimension(R.dimen.dp_170)) {

                    // maxWidth is ScreenUtils.getScreenWidth() minus two dp_15 margins, e.g. 1080 − 2×45 = 990.
                    int maxWidth = ScreenUtils.getScreenWidth() - (int) mContext.getResources().getDimension(R.dimen.dp_15) * 2;
                    // The target height comes from ColorUtils.calculateHeight, given the usable
                    // width and the source width and height.
                    int height = ColorUtils.calculateHeight(maxWidth, element.getWidth(), element.getHeight());
                    if (height > (int) mContext.getResources().getDimension(R.dimen.dp_170)) {
                        // Heights above 1.5 × ScreenUtils.getScreenWidth() are capped at ScreenUtils.getScreenWidth(). With 1080, a computed
                        // 1800 becomes 1080, while 1500 stays.
                        if (height > ScreenUtils.getScreenWidth() * 1.5) {

                            playContainer.getLayoutParams().height = ScreenUtils.getScreenWidth();
                        } else {
                            playContainer.getLayoutParams().height = height;
                        }
                    } else {
                        // A computed height at or below dp_170 is raised to dp_170.
                        playContainer.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.dp_170);
                    }
                } else {
                    // A zero width or height, or a source height not above dp_170, skips the
                    // calculation and uses dp_170. Every branch writes a height, so a recycled
                    // container never keeps the previous video's height.
                    playContainer.getLayoutParams().height = (int) mContext.getResources().getDimension(R.dimen.dp_170);
                }

                // Video rows replace the time text set above with DateUtils.formatShortDateTime of
                // create_time, read as a Double and truncated to long.
                holder.setText(R.id.textView_item_time, DateUtils.formatShortDateTime(((Double) element.getCreate_time()).longValue()));

                // The play button's id is registered as a child click, so its taps reach the
                // adapter's item child click listener rather than the row.
                holder.addOnClickListener(startPlayLogic.getmIvStartPlay().getId());

                break;
            default:
                break;
        }
    }


}
