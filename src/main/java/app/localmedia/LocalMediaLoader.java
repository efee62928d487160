/*
 * Scans the files directly inside one directory, not its subfolders, into LocalMedia items for the
 * picture selector, applying the filters in the global SelectorConfig. scanDirectory checks each
 * file against the choose mode, the allowed MIME list, the GIF setting, its size, the duration
 * limits and the optional query listener. It then fills in id, size, dimensions, duration and
 * times. buildFolder sorts the result by added time and uses the first item as the folder cover.
 */
package app.localmedia;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.utils.MediaUtils;
import com.luck.picture.lib.utils.SdkVersionUtils;
import com.luck.picture.lib.utils.SortUtils;
import com.luck.picture.lib.utils.ValueOf;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.config.SelectorProviders;

import com.luck.picture.lib.entity.MediaExtraInfo;
import com.luck.picture.lib.interfaces.OnQueryFilterListener;

public final class LocalMediaLoader {


    /**
     * Returns null for an empty path. It returns an empty list when the directory is missing,
     * cannot be listed or has no matching files.
     */
    public static ArrayList<LocalMedia> scanDirectory(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        ArrayList<LocalMedia> localMedia = new ArrayList<>();
        File rootDir = new File(path);
        if (rootDir.exists()) {
            // 筛选条件
            File[] files = rootDir.listFiles(f -> !f.isDirectory());
            if (files == null) {
                return localMedia;
            }
            SelectorConfig config = SelectorProviders.getInstance().getSelectorConfig();
            // 根据路径生成id
            MessageDigest messageDigests;
            try {
                // If the digest lookup fails, messageDigests stays null and each id falls back to
                // the file's modification time in seconds.
                messageDigests = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                messageDigests = null;
            }
            for (File file : files) {
                String mimeType = MediaUtils.getMimeTypeFromMediaUrl(file.getAbsolutePath());
                // 匹配设置的类型
                if (SelectMimeType.ofImage() == config.chooseMode && !PictureMimeType.isHasImage(mimeType) || SelectMimeType.ofVideo() == config.chooseMode && !PictureMimeType.isHasVideo(mimeType) || SelectMimeType.ofAudio() == config.chooseMode && !PictureMimeType.isHasAudio(mimeType)) {
                    continue;
                }
                // 过滤器里设定的格式
                if (config.queryOnlyList != null && config.queryOnlyList.size() > 0) {
                    if (!config.queryOnlyList.contains(mimeType)) {
                        continue;
                    }
                }
                // 是否过滤gif图片
                if (!config.isGif) {
                    if (PictureMimeType.isHasGif(mimeType)) { // 是否为 gif
                        continue;
                    }
                }
                // 路径
                String path1 = file.getAbsolutePath();
                // size 大小
                long size = file.length();
                // Empty files, and files whose length cannot be read (length() returns 0), are
                // skipped.
                if (size <= 0) {
                    continue;
                }
                long id;
                if (messageDigests != null) {
                    // digest() resets the digest, so each file is hashed on its path alone. The
                    // same path gives the same id on every scan, and longValue() keeps the low 64
                    // bits of the positive value.
                    messageDigests.update(path1.getBytes());
                    id = new BigInteger(1, messageDigests.digest()).longValue();
                } else {
                    // In the fallback, two files modified in the same second get the same id.
                    id = file.lastModified() / 1000;
                }
                // bucketId
                long bucket_id = ValueOf.toLong(rootDir.getName().hashCode());
                // 文件修改时间
                long date_modified = file.lastModified() / 1000;
                // 视频
                int imageWidth;
                int imageHeight;
                long duration;
                // Video and audio dimensions and duration come from MediaUtils; images take only
                // dimensions, and their duration stays 0.
                if (PictureMimeType.isHasVideo(mimeType)) {
                    MediaExtraInfo result = MediaUtils.getVideoSize(context, path1);
                    imageWidth = result.getWidth();
                    imageHeight = result.getHeight();
                    duration = result.getDuration();
                } else if (PictureMimeType.isHasAudio(mimeType)) { // 音频
                    MediaExtraInfo result = MediaUtils.getAudioSize(context, path1);
                    imageWidth = result.getWidth();
                    imageHeight = result.getHeight();
                    duration = result.getDuration();
                } else { // 图片
                    MediaExtraInfo result = MediaUtils.getImageSize(context, path1);
                    imageWidth = result.getWidth();
                    imageHeight = result.getHeight();
                    duration = 0;
                }
                // 时长过滤
                if (PictureMimeType.isHasVideo(mimeType) || PictureMimeType.isHasAudio(mimeType)) {
                    // The video minimum and maximum also apply to audio, and each check is off
                    // when its limit is 0 or less.
                    if (config.filterVideoMinSecond > 0 && duration < config.filterVideoMinSecond) {
                        continue;
                    }
                    if (config.filterVideoMaxSecond > 0 && duration > config.filterVideoMaxSecond) {
                        continue;
                    }
                    // Video or audio whose duration could not be read (0) is always skipped.
                    if (duration == 0) {
                        continue;
                    }
                }
                LocalMedia item = LocalMedia.create();
                item.setId(id);
                item.setPath(path1);
                item.setRealPath(path1);
                item.setFileName(file.getName());
                item.setParentFolderName(rootDir.getName());
                item.setDuration(duration);
                item.setChooseModel(config.chooseMode);
                item.setMimeType(mimeType);
                item.setWidth(imageWidth);
                item.setHeight(imageHeight);
                item.setSize(size);
                item.setBucketId(bucket_id);
                item.setDateAddedTime(date_modified);
                if (config.onQueryFilterListener != null) {
                    OnQueryFilterListener onExecutor = config.onQueryFilterListener;
                    // A true result from the listener leaves the item out.
                    boolean queryMimeTypeExceedPreview = onExecutor.onFilter(item);
                    if (queryMimeTypeExceedPreview) {
                        continue;
                    }
                }
                // Set to the real path only on Android Q and above; otherwise null.
                item.setSandboxPath(SdkVersionUtils.isQ() ? path1 : null);
                localMedia.add(item);
            }
        }
        return localMedia;
    }

    /**
     * Returns null when the scan gives null or no items, so callers must check before using the
     * folder.
     */
    public static LocalMediaFolder buildFolder(Context context, String path) {
        ArrayList<LocalMedia> folderMedia = scanDirectory(context, path);
        LocalMediaFolder folder = null;
        if (folderMedia != null && folderMedia.size() > 0) {
            // The folder's name, cover path, MIME type and bucket come from the first item after
            // sorting.
            SortUtils.sortLocalMediaAddedTime(folderMedia);
            LocalMedia firstMedia = folderMedia.get(0);
            folder = new LocalMediaFolder();
            folder.setFolderName(firstMedia.getParentFolderName());
            folder.setFirstImagePath(firstMedia.getPath());
            folder.setFirstMimeType(firstMedia.getMimeType());
            folder.setBucketId(firstMedia.getBucketId());
            folder.setFolderTotalNum(folderMedia.size());
            folder.setData(folderMedia);
        }
        return folder;
    }
}
