package app.util

import config.ApiConfig

/**
 * An image address the loaders can use: blank gives null, a site-relative path ("/media/a.jpg")
 * is resolved against the server root, an absolute address is kept.
 */
fun String?.asUrl(): String? {
    val t = this?.trim().orEmpty()
    return when {
        t.isEmpty() -> null
        t.startsWith("//") -> "https:$t"
        t.startsWith("/") -> ApiConfig.BASE_URL + t
        else -> t
    }
}
