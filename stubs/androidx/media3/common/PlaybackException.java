// Stands in for media3's androidx.media3.common.PlaybackException: an error code with its name.
package androidx.media3.common;

public class PlaybackException extends Exception {
    public static final int ERROR_CODE_IO_UNSPECIFIED = 2000;

    public final int errorCode;

    public PlaybackException(String message, Throwable cause, int errorCode) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCodeName() {
        return errorCode == ERROR_CODE_IO_UNSPECIFIED ? "ERROR_CODE_IO_UNSPECIFIED" : "ERROR_CODE_" + errorCode;
    }
}
