package app.util

import config.ApiConfig

/**
 * A poster address as the server sent it, made loadable: blank becomes null, a scheme-relative
 * address gets https and a path on the server is resolved against the server root.
 */
fun normalizePoster(url: String?): String? {
    val u = url?.trim()
    return when {
        u.isNullOrEmpty() -> null
        u.startsWith("//") -> "https:$u"
        u.startsWith("/") -> ApiConfig.BASE_URL + u
        else -> u
    }
}

/** The same address normalisation, under the name the home and image code call. */
fun String?.asUrl(): String? = normalizePoster(this)
