/*
 * Carries a chat status change as a ChatEvent, with optional transport, code and reason strings.
 */
package top.valromex.donghova.features.chat.data

data class ChatStatusEvent(
    val status: ChatStatusKind,
    val transport: String? = null,
    val code: String? = null,
    val reason: String? = null
) : ChatEvent {
    override fun toString(): String =
        "Status(status=$status, transport=$transport, code=$code, reason=$reason)"
}
