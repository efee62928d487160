/*
 * Renders a short preview of a comment's replies, one line each as nick, marker, to_nick, then the
 * content. Row 1 shows the more view and rows past 1 are hidden, so with four replies rows 0 and 1
 * show and rows 2 and 3 are GONE.
 */
package app.adapter;

import android.view.View;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.CommentReply;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 评论回复预览 适配方案
 *
 */
public class ReplyPreviewAdapter extends BaseQuickAdapter<CommentReply, BaseViewHolder> {

    public ReplyPreviewAdapter(int layoutResId, List<CommentReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommentReply item) {

        helper.setText(R.id.textView_item_comment_reply, item.getNick_name() + " 回复 " + item.getTo_nick_name() + ": " + item.getContent());
        if (helper.getLayoutPosition() == 1) {
            helper.setGone(R.id.textView_item_comment_reply_more, true);
        }
        if (helper.getLayoutPosition() > 1) {
            helper.itemView.setVisibility(View.GONE);
        }
    }
}
