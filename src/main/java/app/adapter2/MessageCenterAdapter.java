package app.adapter2;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.mine.bean.MessageCenterResultBean;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息中心
 */
public class MessageCenterAdapter extends BaseQuickAdapter<MessageCenterResultBean.Message, BaseViewHolder> {

    public MessageCenterAdapter(int layoutResId, List<MessageCenterResultBean.Message> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterResultBean.Message item) {
        helper.setText(R.id.textView_item_messageCenter_time, item.getSend_time());
        helper.setText(R.id.textView_item_messageCenter_title, item.getTitle());
        // text holds a JSON object whose text1 field is the shown content. With empty text, bad
        // JSON or no text1, the content view is left empty; the JSON error is only printed.
        String text = item.getText();
        helper.setText(R.id.textView_item_messageCenter_content, "");
        if (!TextUtils.isEmpty(text)) {
            try {
                JSONObject jsonObject = new JSONObject(text);
                helper.setText(R.id.textView_item_messageCenter_content, jsonObject.getString("text1"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        helper.addOnClickListener(R.id.linearLayout_item_messageCenter);
    }
}
