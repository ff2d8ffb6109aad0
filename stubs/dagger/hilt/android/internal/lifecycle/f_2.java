// Stands in for an R8 static holder of okio functions (not Hilt) under its R8 name: l is
// ByteString.encodeUtf8, handed on to okio.
package dagger.hilt.android.internal.lifecycle;

import app.base64.Bytes;
import okio.ByteString;

public final class f_2 {
    private f_2() {
    }

    public static Bytes l(String text) {
        return new Bytes(ByteString.encodeUtf8(text));
    }
}
