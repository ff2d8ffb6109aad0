/*
 * One live TV channel as the screens show and play it.
 */
package app.channels

data class ChannelInfo(
    val id: String,
    val slug: String,
    val name: String,
    val logo: String?,
    val streamUrl: String?,
)
