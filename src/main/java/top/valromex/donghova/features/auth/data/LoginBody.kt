/*
 * Login request body, whose mobile property is serialized under the JSON key "phone".
 */
package top.valromex.donghova.features.auth.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class LoginBody(
    @SerialName("phone") val mobile: String,
    val password: String
)
