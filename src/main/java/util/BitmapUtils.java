/*
 * Saves a bitmap into the shared images collection through MediaStore. saveBitmap first inserts a
 * row describing the file, then streams PNG bytes into the uri that the insert returned.
 */
package util;

import android.app.Activity;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.OutputStream;

import app.common2.DebugLog;

/**
 * Saves pictures (shared screenshots) into the device's gallery.
 */
public class BitmapUtils {

    /**
     * Writes the bitmap as a PNG into the gallery's Pictures folder; true when it was written.
     */
    public static boolean saveBitmap(Bitmap bitmap, Activity activity) {
        ContentValues values = new ContentValues();
        // The millisecond clock keeps names apart between calls, e.g. share_ followed by the
        // current time in milliseconds and .png.
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "share_" + System.currentTimeMillis() + ".png");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // A null uri means the resolver created no row, so there is nowhere to write.
        if (uri == null) {
            return false;
        }
        try (OutputStream out = activity.getContentResolver().openOutputStream(uri)) {
            // A null stream or a failed compress gives false. PNG is lossless, so the quality of
            // 100 has no effect on the output.
            return out != null && bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DebugLog.logWarning("saveBitmap " + e);
            return false;
        }
    }
}
