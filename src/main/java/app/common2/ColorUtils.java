/*
 * Static helpers with no shared state. They read manifest meta-data and the version name, give
 * colours and one bold typeface for figures, and read device facts through the application
 * instance. They also draw views into bitmaps: the bitmap methods build on viewToBitmap, and
 * overlayBitmap and concatVertical combine its results into one image.
 */
package app.common2;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.callatra.qiudashitiyu.base.BaseApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

/**
 * App-wide helpers: manifest values, colours and the figures' typeface, device facts, bitmaps of
 * views for sharing.
 */
public class ColorUtils {

    /** The typeface of hit rates, profits and other figures. */
    private static final Typeface NUMBER_TYPEFACE = Typeface.DEFAULT_BOLD;

    /**
     * Null when the manifest has no meta-data, when the key is absent or not a string, or when the
     * lookup fails.
     */
    public static String getMetaData(Context context, String key) {
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData == null ? null : info.metaData.getString(key);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * An empty string instead of null when the package lookup fails.
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isServiceRunning(Context context, String className) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE lifts the limit, so every running service the system reports is
        // compared by class name.
        List<ActivityManager.RunningServiceInfo> services = manager.getRunningServices(Integer.MAX_VALUE);
        for (ActivityManager.RunningServiceInfo service : services) {
            if (service.service.getClassName().equals(className)) {
                return true;
            }
        }
        return false;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /**
     * These six getters, whatever their names, return the same bold typeface.
     */
    public static Typeface getTypeface() {
        return NUMBER_TYPEFACE;
    }

    public static Typeface getNumberTypeface() {
        return NUMBER_TYPEFACE;
    }

    public static Typeface getNumberStyle() {
        return NUMBER_TYPEFACE;
    }

    public static Typeface getDefaultTextColor() {
        return NUMBER_TYPEFACE;
    }

    public static Typeface getHighlightColor() {
        return NUMBER_TYPEFACE;
    }

    public static Typeface getThemeColor() {
        return NUMBER_TYPEFACE;
    }

    public static int getDefaultColor() {
        return Color.parseColor("#333333");
    }

    /**
     * Reads ANDROID_ID through the application instance, so no context is needed.
     */
    public static String getDeviceId() {
        return Settings.Secure.getString(BaseApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isWxInstalled(Context context) {
        // A null app id is enough for the installed check.
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        return api.isWXAppInstalled();
    }

    public static void vibrate() {
        Vibrator vibrator = (Vibrator) BaseApplication.getInstance().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // Vibrates for 500 milliseconds; nothing happens when the service is missing.
            vibrator.vibrate(500);
        }
    }

    /** The height that keeps width:height when the width becomes maxWidth. */
    public static int calculateHeight(int maxWidth, int width, int height) {
        // Integer maths: maxWidth 300, width 200 and height 100 give 150; a non-positive width
        // gives 0 instead of dividing by zero.
        return width <= 0 ? 0 : maxWidth * height / width;
    }

    public static Bitmap viewToBitmap(Context context, View view) {
        // A view that has not been laid out is measured at exactly the screen width and at any
        // height it wants, then laid out, so that it has a size to draw at.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY);
            view.measure(spec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        // createBitmap refuses a zero size, so each side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap createBitmapFromView(Activity activity, View view) {
        return viewToBitmap(activity, view);
    }

    public static Bitmap captureScreen(Activity activity) {
        return viewToBitmap(activity, activity.getWindow().getDecorView());
    }

    /** Draws top over the top of base. */
    public static Bitmap overlayBitmap(Bitmap base, Bitmap top) {
        // A mutable copy is drawn on, since a canvas needs a mutable bitmap; base is left
        // unchanged.
        Bitmap result = base.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(result).drawBitmap(top, 0, 0, null);
        return result;
    }

    /** Puts bottom under top in one bitmap as wide as the wider one. */
    public static Bitmap concatVertical(Bitmap top, Bitmap bottom) {
        Bitmap result = Bitmap.createBitmap(Math.max(top.getWidth(), bottom.getWidth()), top.getHeight() + bottom.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // White fills what the narrower bitmap leaves uncovered: a top of 100 by 50 and a bottom
        // of 80 by 30 give 100 by 80, with a white strip 20 wide beside bottom.
        canvas.drawColor(Color.WHITE);
        canvas.drawBitmap(top, 0, 0, null);
        canvas.drawBitmap(bottom, 0, top.getHeight(), null);
        return result;
    }
}
