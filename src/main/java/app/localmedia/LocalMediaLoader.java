package app.localmedia;

import android.content.Context;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import app.picture.utils.MediaUtils;
import app.picture.utils.SdkVersionUtils;
import app.picture.utils.SortUtils;
import app.picture.utils.NumberUtils;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import app.picture.config.MediaType;
import app.picture.config.MimeTypes;
import app.picture.config.SelectorConfig;
import app.picture.config.SelectorConfigManager;

import app.picture.entity.MediaExtraInfo;
import app.picture.filter.MediaFilter;

public final class LocalMediaLoader {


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
            SelectorConfig config = SelectorConfigManager.getInstance().getConfig();
            // 根据路径生成id
            MessageDigest messageDigests;
            try {
                messageDigests = MessageDigest.getInstance("");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                messageDigests = null;
            }
            for (File file : files) {
                String mimeType = MediaUtils.getMimeType(file.getAbsolutePath());
                // 匹配设置的类型
                if (MediaType.ofImage() == config.chooseMode && !MimeTypes.isImage(mimeType) || MediaType.ofVideo() == config.chooseMode && !MimeTypes.isVideo(mimeType) || MediaType.ofAudio() == config.chooseMode && !MimeTypes.isAudio(mimeType)) {
                    continue;
                }
                // 过滤器里设定的格式
                if (config.mimeTypeFilter != null && config.mimeTypeFilter.size() > 0) {
                    if (!config.mimeTypeFilter.contains(mimeType)) {
                        continue;
                    }
                }
                // 是否过滤gif图片
                if (!config.allowGif) {
                    if (MimeTypes.isGif(mimeType)) { // 是否为 gif
                        continue;
                    }
                }
                // 路径
                String path1 = file.getAbsolutePath();
                // size 大小
                long size = file.length();
                if (size <= 0) {
                    continue;
                }
                long id;
                if (messageDigests != null) {
                    messageDigests.update(path1.getBytes());
                    id = new BigInteger(1, messageDigests.digest()).longValue();
                } else {
                    id = file.lastModified() / 1000;
                }
                // bucketId
                long bucket_id = NumberUtils.toLong(rootDir.getName().hashCode());
                // 文件修改时间
                long date_modified = file.lastModified() / 1000;
                // 视频
                int imageWidth;
                int imageHeight;
                long duration;
                if (MimeTypes.isVideo(mimeType)) {
                    MediaExtraInfo result = MediaUtils.getVideoInfo(context, path1);
                    imageWidth = result.getWidth();
                    imageHeight = result.getHeight();
                    duration = result.getDuration();
                } else if (MimeTypes.isAudio(mimeType)) { // 音频
                    MediaExtraInfo result = MediaUtils.getAudioInfo(context, path1);
                    imageWidth = result.getWidth();
                    imageHeight = result.getHeight();
                    duration = result.getDuration();
                } else { // 图片
                    MediaExtraInfo result = MediaUtils.getImageInfo(context, path1);
                    imageWidth = result.getWidth();
                    imageHeight = result.getHeight();
                    duration = 0;
                }
                // 时长过滤
                if (MimeTypes.isVideo(mimeType) || MimeTypes.isAudio(mimeType)) {
                    if (config.minDuration > 0 && duration < config.minDuration) {
                        continue;
                    }
                    if (config.maxDuration > 0 && duration > config.maxDuration) {
                        continue;
                    }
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
                if (config.mediaFilter != null) {
                    MediaFilter onExecutor = config.mediaFilter;
                    boolean queryMimeTypeExceedPreview = onExecutor.shouldSkip(item);
                    if (queryMimeTypeExceedPreview) {
                        continue;
                    }
                }
                item.setSandboxPath(SdkVersionUtils.isQ() ? path1 : null);
                localMedia.add(item);
            }
        }
        return localMedia;
    }

    public static LocalMediaFolder buildFolder(Context context, String path) {
        ArrayList<LocalMedia> folderMedia = scanDirectory(context, path);
        LocalMediaFolder folder = null;
        if (folderMedia != null && folderMedia.size() > 0) {
            SortUtils.sort(folderMedia);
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
