/*
 * Creates a new RtmpDataSource for each ExoPlayer request and attaches the given transfer
 * listener. A null listener is allowed and simply leaves the sources without one.
 */
package app.rtmp;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

public final class RtmpDataSourceFactory implements DataSource.Factory {
    private final TransferListener listener;

    public RtmpDataSourceFactory(TransferListener listener) {
        this.listener = listener;
    }

    @Override
    public RtmpDataSource createDataSource() {
        RtmpDataSource dataSource = new RtmpDataSource();
        if (listener != null) {
            dataSource.addTransferListener(listener);
        }
        return dataSource;
    }
}
