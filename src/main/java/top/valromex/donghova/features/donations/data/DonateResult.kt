/*
 * The payload of DonateResponse; nothing reads its fields.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.Serializable

@Serializable
class DonateResult
