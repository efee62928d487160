package com.callatra.qiudashitiyu.mine.bean;

/**
 * The user's messages.
 */
public class MessageCenterResultBean {

    /**
     * One message; text is a JSON object whose text1 is shown.
     */
    public static class Message {
        private String send_time;
        private String title;
        private String text;

        public String getSend_time() {
            return send_time;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }
    }
}
