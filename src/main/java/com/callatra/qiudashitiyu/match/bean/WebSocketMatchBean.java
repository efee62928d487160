package com.callatra.qiudashitiyu.match.bean;

/**
 * Socket push "match": one match whose score, cards or state changed. data.data carries the
 * match with the goals and red cards of this change in its *_add fields.
 */
public class WebSocketMatchBean {

    private String type;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int match_type;
        private NewMatch data;

        public int getMatch_type() {
            return match_type;
        }

        public NewMatch getData() {
            return data;
        }
    }
}
