/*
 * One payment record of PaymentsListDto and PaymentStatusDto; nothing reads its fields.
 */
package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

@Serializable
class PaymentRecordDto
