// Stand-in for the Logger library (com.orhanobut:logger): the format settings; only the tag is used.
package com.orhanobut.logger;

/**
 * showThreadInfo and methodCount ignore their arguments here, while Logger uses them to add thread
 * and call-stack lines to its output.
 */
public final class PrettyFormatStrategy {

    final String tag;

    private PrettyFormatStrategy(String tag) {
        this.tag = tag;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private String tag = "PRETTY_LOGGER";

        public Builder showThreadInfo(boolean show) {
            return this;
        }

        public Builder methodCount(int count) {
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        public PrettyFormatStrategy build() {
            return new PrettyFormatStrategy(tag);
        }
    }
}
