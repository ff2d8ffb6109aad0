/*
 * One party chat message, shown through PartyMarker with a derived text.
 */
package top.valromex.donghova.features.chat.data

data class PartyMessage2(
    override val id: String,
    val userId: String,
    val name: String,
    val role: String?,
    val admin: Boolean,
    val content: String,
    val createdAt: String
) : PartyMarker {
    /**
     * Built on each read: name "A" and content "hi" give "A: hi".
     */
    override val text: String get() = "$name: $content"

    override fun toString(): String =
        "PartyMsg(id=$id, userId=$userId, name=$name, role=$role, admin=$admin, content=$content, createdAt=$createdAt)"
}
