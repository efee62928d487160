// Stand-in for the LibRtmp client net.butterflytv.rtmp_client.RtmpClient (native code, not served by
// Maven Central). There is no RTMP network stream here: open() always fails as a client does that
// cannot connect, and nothing can be read.
package net.butterflytv.rtmp_client;

import java.io.IOException;

public class RtmpClient {

    /** Error code of a failed connection. */
    public static final int RTMP_ERROR_CONNECT_FAIL = -2;

    public static class RtmpIOException extends IOException {

        public final int errorCode;

        public RtmpIOException(int errorCode) {
            super("RTMP error " + errorCode);
            this.errorCode = errorCode;
        }
    }

    private boolean opened;

    /** Connects to the stream; always fails here. */
    public void open(String url, boolean isPublishMode) throws RtmpIOException {
        throw new RtmpIOException(RTMP_ERROR_CONNECT_FAIL);
    }

    /** Reads stream bytes; there is no open stream, so this fails. */
    public int read(byte[] data, int offset, int size) throws RtmpIOException {
        if (!opened) {
            throw new RtmpIOException(RTMP_ERROR_CONNECT_FAIL);
        }
        return -1;
    }

    public void close() {
        opened = false;
    }
}
