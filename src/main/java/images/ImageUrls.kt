/*
 * Turns an image path from the API into a URL to load: absolute URLs stay as they are, a path is
 * taken relative to the server root (ApiConfig), and a missing or blank path gives null.
 */
package images

import config.ApiConfig

fun imageUrl(path: String?): String? = when {
    path.isNullOrBlank() -> null
    path.startsWith("http://") || path.startsWith("https://") -> path
    else -> ApiConfig.BASE_URL + "/" + path.trimStart('/')
}
