/*
 * Error value pairing an ErrorKind with a message, with hand-written value-style equals, hashCode
 * and toString.
 */
package top.valromex.donghova.features.playerprofile.data

class ProfileError(val kind: ErrorKind, val message: String) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileError) return false

        // Kind is compared by identity (!==), not equals, while message uses equals.
        if (kind !== other.kind) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = kind.hashCode()
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfileError(kind=$kind, message=$message)"
    }
}
