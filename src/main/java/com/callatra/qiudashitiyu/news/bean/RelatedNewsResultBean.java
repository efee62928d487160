package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * News related to the one being read.
 */
public class RelatedNewsResultBean {

    /**
     * One related item: its cover images and title.
     */
    public static class RelatedNews {
        private List<Object> icon;
        private String title;

        public List<Object> getIcon() {
            return icon;
        }

        public String getTitle() {
            return title;
        }
    }
}
