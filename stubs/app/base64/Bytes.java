// Stands in for okio.ByteString under a readable name: a thin wrapper over the real one; bytes is
// its content.
package app.base64;

import okio.ByteString;

public final class Bytes {
    public static final Bytes DEFAULT = new Bytes(ByteString.EMPTY);

    public final ByteString value;
    public final byte[] bytes;

    public Bytes(ByteString value) {
        this.value = value;
        this.bytes = value.toByteArray();
    }
}
