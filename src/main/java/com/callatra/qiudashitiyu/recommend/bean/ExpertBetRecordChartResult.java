package com.callatra.qiudashitiyu.recommend.bean;

/**
 * An expert's hit rate over his last rounds, one point per round count.
 */
public class ExpertBetRecordChartResult {

    public static class ExpertBetRecord {
        private int round;
        private float winning;

        public int getRound() {
            return round;
        }

        public float getWinning() {
            return winning;
        }
    }
}
