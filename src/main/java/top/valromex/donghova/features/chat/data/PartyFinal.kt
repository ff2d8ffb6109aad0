/*
 * Holds a closing party notice: its kind, message text and optional code.
 */
package top.valromex.donghova.features.chat.data

data class PartyFinal(
    val kind: NoticeKind,
    val message: String,
    val code: String?
)
