/*
 * Holds one private Json instance that ignores unknown input keys.
 */
package app.config

import kotlinx.serialization.json.Json
import w4.r_2

class JsonHolder {
    @r_2
    private companion object {
        private val json = Json { ignoreUnknownKeys = true }
    }
}
