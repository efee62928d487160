/*
 * Binds top-level comments: each row shows the author's avatar, name, time, like count and text,
 * picks the like icon from the is_fabulous flag, and, when replies exist, fills a nested list with
 * a ReplyPreviewAdapter. Taps on a reply go to the OnReplyClickListener with both the reply's and
 * the comment's positions. Taps on the like count, menu icon and content are registered as child
 * clicks for the base adapter's child-click listener.
 */
package app.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.helper.CustomLinearLayoutManager;
import com.callatra.qiudashitiyu.news.bean.CommentResultBean;

import java.util.List;

import app.common.EdgeSpacingDecoration;
import app.common2.DebugLog;
import app.common2.ImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

public class CommentAdapter extends BaseQuickAdapter<CommentResultBean.CommentList, BaseViewHolder> {

    /**
     * Receives reply taps; when null, reply taps are ignored.
     */
    private OnReplyClickListener replyClickListener;

    public interface OnReplyClickListener {
        void onReplyClick(int replyPosition, int commentPosition);
    }

    public CommentAdapter(int layoutResId, List<CommentResultBean.CommentList> data, OnReplyClickListener onReplyClickListener) {
        super(layoutResId, data);
        replyClickListener = onReplyClickListener;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        DebugLog.logInfo("onBindViewHolder position" + "=" + position);
    }

    @Override
    protected void convert(BaseViewHolder holder, CommentResultBean.CommentList commentList) {

        ImageView head = holder.getView(R.id.imageView_item_comment_head);
        ImageLoader.loadExpertHead(mContext, commentList.getHeadimgurl(), head);
        // The like count is joined to an empty string so the CharSequence overload of setText is
        // used; an int passed alone would be read as a resource id.
        holder.setText(R.id.textView_item_comment_name, commentList.getNick_name())
                .setText(R.id.textView_item_comment_time, commentList.getCreate_time())
                .setText(R.id.textView_item_comment_support, "" + commentList.getPrase_count())
                .setText(R.id.textView_item_comment_content, commentList.getContent());
        TextView supportView = holder.getView(R.id.textView_item_comment_support);
        if (commentList.getIs_fabulous() == 1) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_support);
            // setCompoundDrawables draws with the bounds already set on the drawable, so the
            // bounds are set to its minimum size first.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            supportView.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_unsupport);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            supportView.setCompoundDrawables(drawable, null, null, null);
        }

        RecyclerView recyclerViewReply = holder.getView(R.id.recyclerView_item_comment_reply);
        // Nested scrolling is turned off so the reply list does not scroll on its own inside the
        // outer comment list.
        recyclerViewReply.setNestedScrollingEnabled(false);
        if (commentList.getReplyList() != null && commentList.getReplyList().size() > 0) {

            LinearLayoutManager replyManager = new CustomLinearLayoutManager(mContext);
            replyManager.setOrientation(RecyclerView.VERTICAL);
            // Rows are recycled, so the spacing decoration is added only when none exists yet;
            // without this check each rebind would add another one and the gap would keep growing.
            if (0 == recyclerViewReply.getItemDecorationCount()) {
                int dimen = (int) mContext.getResources().getDimension(R.dimen.dp_10);
                EdgeSpacingDecoration edgeSpacingDecoration = new EdgeSpacingDecoration(dimen);
                recyclerViewReply.addItemDecoration(edgeSpacingDecoration);
            }
            recyclerViewReply.setLayoutManager(replyManager);
            ReplyPreviewAdapter replyAdapter = new ReplyPreviewAdapter(R.layout.item_comment_reply_content, commentList.getReplyList());
            recyclerViewReply.setAdapter(replyAdapter);

            replyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    if (replyClickListener != null) {

                        // The comment's layout position is read at tap time rather than captured
                        // at bind time, so it stays correct after rows shift.
                        replyClickListener.onReplyClick(position, holder.getLayoutPosition());
                    }
                }
            });

            replyAdapter.notifyDataSetChanged();
            recyclerViewReply.setVisibility(View.VISIBLE);
        } else {
            // With a null or empty reply list the nested list is hidden, so a recycled row shows
            // no stale replies.
            recyclerViewReply.setVisibility(View.GONE);
        }
        //点赞
        holder.addOnClickListener(R.id.textView_item_comment_support);
        holder.addOnClickListener(R.id.imageView_item_menu);
        holder.addOnClickListener(R.id.textView_item_comment_content);
    }
}
