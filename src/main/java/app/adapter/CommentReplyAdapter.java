package app.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.news.bean.CommentReply;

import java.util.List;

import app.common2.ImageLoader;
import z2.b_2;
import z2.d_2;

/**
 * 评论回复UI
 *
 */
public class CommentReplyAdapter extends b_2<CommentReply, d_2> {

    public CommentReplyAdapter(int layoutResId, List<CommentReply> data) {
        super(layoutResId, data);
    }

    /**
     * Binds one reply row. The content is prefixed with "回复 " and the target's nickname, e.g. "回复
     * A : hi".
     */
    @Override
    protected void n(d_2 holder, CommentReply commentList) {
        ImageView head = holder.e(R.id.imageView_item_comment_head);
        ImageLoader.loadExpertHead(w, commentList.getHeadimgurl(), head);
        // The count is concatenated with "" so it is passed as text.
        holder.k(R.id.textView_item_comment_name, commentList.getNick_name())
                .k(R.id.textView_item_comment_time, commentList.getCreate_time())
                .k(R.id.textView_item_comment_support, "" + commentList.getPrase_count())
                .k(R.id.textView_item_comment_content, "回复 " + commentList.getTo_nick_name() + " : " + commentList.getContent());

        TextView supportView = holder.e(R.id.textView_item_comment_support);
        // Same rule as for comments: 1 shows the support icon, and any other value shows the
        // unsupport icon.
        if (commentList.getIs_fabulous()==1) {
            Drawable drawable =  w.getResources().getDrawable(R.drawable.icon_support);
            // Bounds must be set before setCompoundDrawables, or the icon is not drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            supportView.setCompoundDrawables(drawable,null,null,null);
        } else {
            Drawable drawable =  w.getResources().getDrawable(R.drawable.icon_unsupport);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            supportView.setCompoundDrawables(drawable,null,null,null);
        }
        //点赞
        holder.c(R.id.textView_item_comment_support);
        holder.c(R.id.imageView_item_menu);
        holder.c(R.id.textView_item_comment_content);
    }
}
