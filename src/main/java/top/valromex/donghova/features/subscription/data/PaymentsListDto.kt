package top.valromex.donghova.features.subscription.data

import kotlinx.serialization.Serializable

/** لیست پرداخت‌ها: `{ "success": ..., "data": [...] }` */
@Serializable
data class PaymentsListDto(
    val success: Boolean? = null,
    val data: List<PaymentRecordDto> = emptyList(),
)
