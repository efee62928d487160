// Stand-in for the yc video player's VideoPlayerConfig (not served by Maven Central): the global player
// settings made by a builder.
package com.yc.video.config;

import android.content.Context;

import com.yc.kernel.factory.PlayerFactory;

/**
 * The builder collects the context, log flag and decoder factory, and build copies them unchecked
 * into final public fields.
 */
public class VideoPlayerConfig {

    public final Context context;
    public final boolean logEnabled;
    public final PlayerFactory playerFactory;

    private VideoPlayerConfig(Builder builder) {
        context = builder.context;
        logEnabled = builder.logEnabled;
        playerFactory = builder.playerFactory;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        private Context context;
        private boolean logEnabled;
        private PlayerFactory playerFactory;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder setPlayerFactory(PlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        public VideoPlayerConfig build() {
            return new VideoPlayerConfig(this);
        }
    }
}
