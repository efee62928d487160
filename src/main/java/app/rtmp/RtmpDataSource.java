/*
 * Feeds ExoPlayer an RTMP stream. open connects an RtmpClient to the DataSpec URI, read copies
 * stream bytes into ExoPlayer's buffer and reports them to transfer listeners, and close ends the
 * transfer and disconnects. The length is never known, so reads go on until the client returns -1.
 */
package app.rtmp;

import android.net.Uri;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayerLibraryInfo;
import com.google.android.exoplayer2.upstream.BaseDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

import net.butterflytv.rtmp_client.RtmpClient;

public final class RtmpDataSource extends BaseDataSource {
    static {
        ExoPlayerLibraryInfo.registerModule("goog.exo.rtmp");
    }
    public static final int DEFAULT_FLAGS = 0;
    private RtmpClient rtmpClient;
    private Uri uri;

    public RtmpDataSource() {
        // true marks this source as network-backed for transfer listeners.
        super(true);
    }

    @Override
    public long open(DataSpec dataSpec) throws RtmpClient.RtmpIOException {
        transferInitializing(dataSpec);
        rtmpClient = new RtmpClient();
        // If this open call throws, uri stays null, so a later close skips transferEnded() but
        // still closes the client.
        rtmpClient.open(dataSpec.uri.toString(), false);
        uri = dataSpec.uri;
        transferStarted(dataSpec);
        return C.LENGTH_UNSET;
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        int bytesRead = Util.castNonNull(rtmpClient).read(buffer, offset, readLength);
        // The client's -1 becomes ExoPlayer's end-of-input result and is not counted as
        // transferred bytes. read needs a prior successful open, since castNonNull only returns
        // its argument.
        if (bytesRead == -1) {
            return C.RESULT_END_OF_INPUT;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    @Override
    public void close() {
        // Nulling both fields makes a second close do nothing.
        if (uri != null) {
            uri = null;
            transferEnded();
        }
        if (rtmpClient != null) {
            rtmpClient.close();
            rtmpClient = null;
        }
    }
}
