package com.callatra.qiudashitiyu.mine.bean;

/**
 * The head images a user can pick from.
 */
public class HeadSettingListResultBean {

    /**
     * A group of head images.
     */
    public static class HeadListResult {

        /**
         * One head image.
         */
        public static class HeadResult {
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}
