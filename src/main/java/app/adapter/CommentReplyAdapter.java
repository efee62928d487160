/*
 * Binds full reply entries: avatar, name, time, like count, and content prefixed with a marker and
 * the nickname being replied to. The like icon follows is_fabulous, where 1 gives the support icon
 * and any other value the unsupport icon. Taps on the like count, menu and content are registered
 * as child clicks for the base adapter.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.CommentReply;

import java.util.List;

import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 评论回复UI
 *
 */
public class CommentReplyAdapter extends BaseQuickAdapter<CommentReply, BaseViewHolder> {

    public CommentReplyAdapter(int layoutResId, List<CommentReply> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentReply commentList) {
        ImageView head = holder.getView(R.id.imageView_item_comment_head);
        ImageLoader.loadExpertHead(mContext, commentList.getHeadimgurl(), head);
        // The like count is joined to a string so it is set as text; with to_nick_name "A" and
        // content "hi", the content line ends in "A : hi".
        holder.setText(R.id.textView_item_comment_name, commentList.getNick_name())
                .setText(R.id.textView_item_comment_time, commentList.getCreate_time())
                .setText(R.id.textView_item_comment_support, "" + commentList.getPrase_count())
                .setText(R.id.textView_item_comment_content, "回复 " + commentList.getTo_nick_name() + " : " + commentList.getContent());

        TextView supportView = holder.getView(R.id.textView_item_comment_support);
        if (commentList.getIs_fabulous()==1) {
            Drawable drawable =  mContext.getResources().getDrawable(R.drawable.icon_support);
            // Bounds must be set before setCompoundDrawables, which uses them as given.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            supportView.setCompoundDrawables(drawable,null,null,null);
        } else {
            Drawable drawable =  mContext.getResources().getDrawable(R.drawable.icon_unsupport);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            supportView.setCompoundDrawables(drawable,null,null,null);
        }
        //点赞
        holder.addOnClickListener(R.id.textView_item_comment_support);
        holder.addOnClickListener(R.id.imageView_item_menu);
        holder.addOnClickListener(R.id.textView_item_comment_content);
    }
}
