/*
 * Describes a party member with role flags and an optional mute time.
 */
package top.valromex.donghova.features.chat.data

data class PartyMember(
    val id: String,
    val name: String,
    val staff: Boolean,
    val observer: Boolean,
    val verified: Boolean,
    val mutedUntil: Long?
) {
    /**
     * Prints under the label PartyMe.
     */
    override fun toString(): String =
        "PartyMe(id=$id, name=$name, staff=$staff, observer=$observer, verified=$verified, mutedUntil=$mutedUntil)"
}
