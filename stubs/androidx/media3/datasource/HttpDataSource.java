// Stands in for media3's androidx.media3.datasource.HttpDataSource: only the exception for an HTTP
// status other than 2xx, which the stand-in player gives as a failed source's cause.
package androidx.media3.datasource;

import java.io.IOException;

public interface HttpDataSource {
    final class InvalidResponseCodeException extends IOException {
        public final int responseCode;

        public InvalidResponseCodeException(int responseCode) {
            super("Response code: " + responseCode);
            this.responseCode = responseCode;
        }
    }
}
