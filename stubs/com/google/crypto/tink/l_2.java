// Stands in for com.google.crypto.tink.KeyStatus under its R8 name: a thin wrapper over the real status.
package com.google.crypto.tink;

public final class l_2 {
    public final KeyStatus status;

    public l_2(KeyStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return status.toString();
    }
}
