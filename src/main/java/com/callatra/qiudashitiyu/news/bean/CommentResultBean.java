package com.callatra.qiudashitiyu.news.bean;

import java.util.List;

/**
 * A news item's comments.
 */
public class CommentResultBean {

    /**
     * One top-level comment with its author, likes (is_fabulous 1: liked by the user) and the replies under it.
     */
    public static class CommentList {
        private String headimgurl;
        private String nick_name;
        private String create_time;
        private int prase_count;
        private String content;
        private int is_fabulous;
        private List<CommentReply> replyList;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getPrase_count() {
            return prase_count;
        }

        public String getContent() {
            return content;
        }

        public int getIs_fabulous() {
            return is_fabulous;
        }

        public List<CommentReply> getReplyList() {
            return replyList;
        }
    }
}
