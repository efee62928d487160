/*
 * Starts Glide loads of a URL or other model into an ImageView, most variants pairing a
 * placeholder and error drawable with a crop, rounding or low-resolution thumbnail. The two
 * bordered-circle loaders use CircleCropTransform, which cuts a centered square from the source,
 * paints it as a circle through a BitmapShader and strokes a border circle on top. No state is
 * kept between calls.
 */
package app.common2;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.callatra.haoliaotiyu.R;

import java.security.MessageDigest;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * glide的工具类
 */

public class ImageLoader {

    /**
     * 加载图片,带缩略图
     */
    public static void loadImageFade(Context context, String url, ImageView view) {
        // dontAnimate turns off the transition when the image is set; thumbnail(0.1f) also loads
        // the image at a tenth of the target size and shows it until the full load finishes.
        RequestOptions imgOptions = new RequestOptions()
                .dontAnimate();
        Glide.with(context)
                .load(url)
                .apply(imgOptions)
                .thumbnail(0.1f)
                .into(view);

    }


    /**
     * 加载大神头像
     */
    public static void loadExpertHead(Context context, Object url, ImageView view) {
        // The same drawable serves as placeholder during the load and as error image when the load
        // fails.
        RequestOptions imgOptions = new RequestOptions()
                .placeholder(R.drawable.icon_def_head_expert)
                .error(R.drawable.icon_def_head_expert)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(imgOptions)
                .into(view);

    }

    /**
     * 加载玩家头像
     */
    public static void loadPlayerHead(Context context, Object url, ImageView view) {
        RequestOptions imgOptions = new RequestOptions()
                .placeholder(R.drawable.icon_def_head_player)
                .error(R.drawable.icon_def_head_player)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(imgOptions)
                .into(view);

    }

    /**
     * 加载默认头像,仅仅加载头像,
     */
    public static void loadDefaultHead(Context context, String url, ImageView view) {
        RequestOptions imgOptions = new RequestOptions()
                .placeholder(R.drawable.icon_def_head)
                .error(R.drawable.icon_def_head)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(imgOptions)
                .into(view);

    }

    /**
     * 加载经变换处理的头像,带缩略图
     */
    public static void loadBlurredHead(Context context, String url, ImageView view) {
        RequestOptions imgOptions = new RequestOptions()
                .transform(new RoundedCorners(30))
                .placeholder(R.drawable.icon_def_head)
                .error(R.drawable.icon_def_head)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(imgOptions)
                .thumbnail(0.1f)
                .into(view);

    }

    /**
     * 加载球队的队徽图片,与头像的展位图不一致
     */
    public static void loadTeamHead(Context context, String url, ImageView view) {
        RequestOptions imgOptions = new RequestOptions()
                .placeholder(R.drawable.icon_def_head_team)
                .error(R.drawable.icon_def_head_team)
                .dontAnimate();

        Glide.with(context)
                .load(url)
                .apply(imgOptions)
                .into(view);


    }

    /**
     * 普通加载图片
     */
    public static void loadImage(Context context, String url, ImageView view) {
        Glide.with(context)
                .load(url)
                .into(view);
    }

    /**
     * 加载带红色描边的圆形图片.
     */
    public static void loadRedCircleHead(Context context, Object resid, ImageView view) {
        Glide.with(context)
                .load(resid)
                .apply(RequestOptions.bitmapTransform(new CircleCropTransform(context, 1, context.getResources().getColor(R.color.color_e33620))))
                .into(view);
    }


    /**
     * 加载带白色描边的圆形图片.
     */
    public static void loadWhiteCircleHead(Context context, Object resid, ImageView view) {
        Glide.with(context)
                .load(resid)
                .apply(RequestOptions.bitmapTransform(new CircleCropTransform(context, 1, context.getResources().getColor(R.color.white))))
                .into(view);
    }


    /**
     * outWidth and outHeight are ignored, so the output size follows the source bitmap alone.
     */
    static class CircleCropTransform extends BitmapTransformation {

        /**
         * 边框宽度(单位px)
         */
        private float borderWidth;

        /**
         * 画笔
         */
        private Paint borderPaint;

        public CircleCropTransform(Context context, int borderWidthDp, int borderColor) {
            //将dp转换为px
            borderWidth = Resources.getSystem().getDisplayMetrics().density * borderWidthDp;
            //初始化画笔
            borderPaint = new Paint();
            borderPaint.setDither(true);
            borderPaint.setAntiAlias(true);
            borderPaint.setColor(borderColor);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
        }

        private Bitmap circleCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            //边长
            int size = (int) (Math.min(source.getWidth(), source.getHeight()) - borderWidth / 2);
            // Offsets center the square: (200 − 198) / 2 = 1 across and (300 − 198) / 2 = 51 down.
            Bitmap squared = Bitmap.createBitmap(source, (source.getWidth() - size) / 2, (source.getHeight() - size) / 2,
                    size, size);
            // Reuses a pooled ARGB_8888 bitmap of this size if one is available, otherwise
            // allocates a new one.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }

            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // The shader fills whatever is drawn with the squared image, CLAMP repeating edge
            // pixels, so drawing a circle paints a circular image.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setAntiAlias(true);
            //半径
            float radius = size / 2f;
            // Radius is half the side and the center is the square's middle, so the circle touches
            // all four edges: radius 99 for a 198 side.
            canvas.drawCircle(radius, radius, radius, paint);

            if (borderPaint != null) {
                // 描边半径减去边框宽度的一半
                canvas.drawCircle(radius, radius, radius - borderWidth / 2, borderPaint);
            }
            return result;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return circleCrop(pool, toTransform);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {

        }

    }


}
