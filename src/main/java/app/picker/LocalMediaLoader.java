package app.picker;

import android.content.Context;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.entity.LocalMediaFolder;

import x7.s_2;
import x7.t_2;
import x7.u_2;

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
    void loadAllFolders(Context context, s_2<LocalMediaFolder> loaderAllCallback);

    /**
     * Loader media folders
     *
     * @param context             上下文
     * @param loadFolderCallback  单相册处理回调
     */
    void loadFolderList(Context context, t_2<LocalMediaFolder> loadFolderCallback);

    /**
     * Loader media data
     * 加载当前相册下媒体资源分页数据
     * @param context           上下文
     * @param bucketId          相册bucketId
     * @param page              分页页码
     * @param pageSize          分页大小
     * @param loadDataCallback  返回回调
     */
    void loadPage(Context context, long bucketId, int page, int pageSize, u_2<LocalMedia> loadDataCallback);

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
    void loadPageWithOffset(Context context, long bucketId, int page, int pageSize, int offset, u_2<LocalMedia> loadDataCallback);
}
