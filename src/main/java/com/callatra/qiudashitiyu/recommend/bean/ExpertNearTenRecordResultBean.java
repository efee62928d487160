/*
 * Each nested row pairs a resource id with its bet_status int, and both have getters only. The
 * outer class holds no list itself.
 */
package com.callatra.qiudashitiyu.recommend.bean;

/**
 * An expert's last settled tips, newest first.
 */
public class ExpertNearTenRecordResultBean {

    public static class ExpertNearTenRecord {
        private int resource_id;
        private int bet_status;

        public int getResource_id() {
            return resource_id;
        }

        public int getBet_status() {
            return bet_status;
        }
    }
}
