/*
 * Holds one Json instance that ignores unknown input keys.
 */
package app.config

import kotlinx.serialization.json.Json
import w4.r_2

class JsonHolder {
    @r_2
    companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
