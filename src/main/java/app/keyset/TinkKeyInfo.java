/*
 * Immutable value holder for one key entry with a status, a numeric id, a type string and a prefix
 * string. equals and hashCode use the same four fields, so equal instances hash alike and work as
 * map or set keys.
 */
package app.keyset;

import com.google.crypto.tink.l_2;

import java.util.Objects;

public final class TinkKeyInfo {
    public final l_2 status;
    public final String keyType;
    public final String keyPrefix;
    public final int keyId;

    /**
     * The parameters come in the order status, keyId, keyType, keyPrefix, which differs from the
     * field declaration order.
     */
    public TinkKeyInfo(l_2 status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    /**
     * A null argument or one of another class returns false through instanceof. status is compared
     * by reference while the two strings use equals, so keyType and keyPrefix must be non-null on
     * the receiver.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof TinkKeyInfo)) return false;

        TinkKeyInfo other = (TinkKeyInfo) o;
        return this.status == other.status
                && this.keyId == other.keyId
                && this.keyType.equals(other.keyType)
                && this.keyPrefix.equals(other.keyPrefix);
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
        // For example, keyId 5 prints as (status=..., keyId=5, keyType='t', keyPrefix='p').
        return "(status=" + status + ", keyId=" + keyId + ", keyType='" + keyType + "', keyPrefix='" + keyPrefix + "')";
    }
}
