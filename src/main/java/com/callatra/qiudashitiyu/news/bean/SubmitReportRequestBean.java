package com.callatra.qiudashitiyu.news.bean;

import java.io.Serializable;

/**
 * A report on a comment: whom it reports (to_user_id), who reports (author_id), the news item
 * (topic_id) and what is reported (report_cate).
 */
public class SubmitReportRequestBean implements Serializable {
    private int to_user_id;
    private int author_id;
    private int topic_id;
    private int report_cate;

    public void setTo_user_id(int to_user_id) {
        this.to_user_id = to_user_id;
    }

    public void setAuthor_id(int author_id) {
        this.author_id = author_id;
    }

    public void setTopic_id(int topic_id) {
        this.topic_id = topic_id;
    }

    public void setReport_cate(int report_cate) {
        this.report_cate = report_cate;
    }
}
