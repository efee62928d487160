package com.callatra.qiudashitiyu.video.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.util.List;

/**
 * One row of the news list: type 0..2 an article with one or three images, type 3 a video (img_url its cover, width and height its size). create_time comes as text or as seconds.
 */
public class NewsVideoBean implements MultiItemEntity {

    private int is_recommend;
    private String title;
    private int views;
    private int commentCount;
    private Object create_time;
    private List<Object> icon;
    private String img_url;
    private int width;
    private int height;

    public int getIs_recommend() {
        return is_recommend;
    }

    public String getTitle() {
        return title;
    }

    public int getViews() {
        return views;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public Object getCreate_time() {
        return create_time;
    }

    public List<Object> getIcon() {
        return icon;
    }

    public String getImg_url() {
        return img_url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    private int type;

    @Override
    public int getItemType() {
        return type;
    }
}
