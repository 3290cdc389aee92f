// Stand-in for ExoPlayer 1's HttpDataSource: its error for an HTTP response code it cannot use.
package com.google.android.exoplayer.upstream;

import java.io.IOException;

public interface HttpDataSource {
    class InvalidResponseCodeException extends IOException {
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }
}
