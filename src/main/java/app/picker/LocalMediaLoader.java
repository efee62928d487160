package app.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import com.luck.picture.lib.interfaces.OnQueryAllAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryAlbumListener;
import com.luck.picture.lib.interfaces.OnQueryDataResultListener;

/**
 * 媒体资源加载器
 */
@Deprecated
public interface LocalMediaLoader {

    /**
     * Loader all media folders
     *
     * @param context           上下文
     * @param loaderAllCallback 多相册处理回调
     */
    void loadAllFolders(Context context, OnQueryAllAlbumListener<LocalMediaFolder> loaderAllCallback);

    /**
     * Loader media folders
     *
     * @param context             上下文
     * @param loadFolderCallback  单相册处理回调
     */
    void loadFolderList(Context context, OnQueryAlbumListener<LocalMediaFolder> loadFolderCallback);

    /**
     * Loader media data
     * 加载当前相册下媒体资源分页数据
     * @param context           上下文
     * @param bucketId          相册bucketId
     * @param page              分页页码
     * @param pageSize          分页大小
     * @param loadDataCallback  返回回调
     */
    void loadPage(Context context, long bucketId, int page, int pageSize, OnQueryDataResultListener<LocalMedia> loadDataCallback);

    /**
     * Loader media data
     *
     * @param context           上下文
     * @param bucketId          相册bucketId
     * @param page              分页页码
     * @param pageSize          分页大小
     * @param offset            索引下标
     * @param loadDataCallback  返回回调
     */
    void loadPageWithOffset(Context context, long bucketId, int page, int pageSize, int offset, OnQueryDataResultListener<LocalMedia> loadDataCallback);
}
