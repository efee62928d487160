package share;

import android.content.Context;
import android.graphics.Bitmap;

import com.callatra.haoliaotiyu.R;
import com.callatra.qiudashitiyu.base.BaseApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import app.common2.ColorUtils;
import app.common2.ToastUtils;

/**
 * Shares to WeChat through the app's WeChat API (BaseApplication.wxApi), as LoginHelper signs in:
 * without WeChat installed the no_wx toast shows instead.
 */
public class ShareUtils {

    /**
     * Sends the image to a WeChat chat (SendMessageToWX.Req.WXSceneSession) or to the moments
     * (WXSceneTimeline), with a small copy of it as the thumbnail.
     */
    public static void shareImage(Bitmap bitmap, int scene) {
        Context context = BaseApplication.getInstance();
        if (!ColorUtils.isWxInstalled(context)) {
            ToastUtils.showCenterToast(context, context.getResources().getString(R.string.no_wx));
            return;
        }
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        int thumbWidth = 120;
        int thumbHeight = Math.max(1, bitmap.getHeight() * thumbWidth / Math.max(1, bitmap.getWidth()));
        message.setThumbImage(Bitmap.createScaledBitmap(bitmap, thumbWidth, thumbHeight, true));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        BaseApplication.wxApi.sendReq(req);
    }
}
