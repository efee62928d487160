package com.callatra.qiudashitiyu.news.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * A plain news article's content, one block a row.
 */
public class NewsDetailsNomalResult {

    /**
     * One content block: type 1 is a paragraph of text, type 2 an image url.
     */
    public static class ContentNomal implements MultiItemEntity {
        private String text;
        private String url;

        public String getText() {
            return text;
        }

        public String getUrl() {
            return url;
        }

        private int type;

        @Override
        public int getItemType() {
            return type;
        }
    }
}
