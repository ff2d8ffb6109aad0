/*
 * A ProfileStateBase state wrapping one ProfileError; equals and hashCode depend only on that
 * error, so two wrappers of equal errors compare equal.
 */
package top.valromex.donghova.features.playerprofile.data

class ProfileErr(val error: ProfileError) : FetchApiResult<Nothing>() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfileErr) return false

        if (error != other.error) return false

        return true
    }

    override fun hashCode(): Int {
        return error.hashCode()
    }

    override fun toString(): String {
        return "Err(error=$error)"
    }
}
