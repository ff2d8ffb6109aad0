/*
 * Wraps the donation result under a data key; a missing key decodes to DonateResult built with no
 * arguments.
 */
package top.valromex.donghova.features.donations.data

import kotlinx.serialization.Serializable

@Serializable data class DonateResponse(
    val data: DonateResult = DonateResult(),
)
