/*
 * Outcome of a profile call: FetchSuccess carries the loaded value, ProfileErr the error.
 */
package top.valromex.donghova.features.playerprofile.data

sealed class FetchApiResult<out T> : ProfileStateBase()

class FetchSuccess<out T>(val value: T) : FetchApiResult<T>() {
    override fun equals(other: Any?): Boolean = other is FetchSuccess<*> && value == other.value

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = "Ok(value=$value)"
}
