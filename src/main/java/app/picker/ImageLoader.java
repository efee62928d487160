package app.picker;

import android.content.Context;
import android.widget.ImageView;

/**
 * 图片加载器
 */
public interface ImageLoader {

    /**
     * 加载图片
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView 装载图片控件
     */
    void loadImage(Context context, String url, ImageView imageView);

    /**
     * 加载图片
     *
     * @param context     上下文
     * @param imageView   装载图片控件
     * @param url         图片地址
     * @param placeholder 默认占位图
     * @param error       错误图
     */
    void loadResizedImage(Context context, ImageView imageView, String url, int placeholder, int error);

    /**
     * 加载相册缩略图
     *
     * @param context 上下文
     * @param url     图片地址
     * @param imageView imageView 装载图片控件
     */
    void loadAlbumCover(Context context, String url, ImageView imageView);

    /**
     * 加载图片缩略图
     *
     * @param context   上下文
     * @param url       图片地址
     * @param imageView imageView 装载图片控件
     */
    void loadThumbnail(Context context, String url, ImageView imageView);

    /**
     * 暂停加载
     *
     * @param context 上下文
     */
    void pauseRequests(Context context);


    /**
     * 恢复加载
     *
     * @param context 上下文
     */
    void resumeRequests(Context context);

}
