/*
 * A ChatResult that carries a refusal's numeric status, code string and message.
 */
package top.valromex.donghova.features.chat.data

data class Refused(val status: Int, val code: String, val message: String) : ChatResult
