package com.callatra.qiudashitiyu.news.bean;

/**
 * The kinds of report a user can file against a comment.
 */
public class ReportTypeResultBean {

    /**
     * One report kind: its id and title.
     */
    public static class ReportType {
        private int id;
        private String title;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
