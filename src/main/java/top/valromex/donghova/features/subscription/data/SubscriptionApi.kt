/*
 * Declares the subscription, plan, payment, offer, discount-code and wallet endpoints as Retrofit
 * suspend calls, with paths resolved against the base URL of the Retrofit instance that builds it.
 * Most calls return a decoded body type directly.
 */
package top.valromex.donghova.features.subscription.data

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

internal interface SubscriptionApi {
    @GET("plans")
    suspend fun plans(): PlansDto

    @GET("subscriptions/locked-plans")
    suspend fun lockedPlans(): LockedPlansDto

    @GET("subscriptions/me")
    suspend fun me(): SubscriptionWrap

    @GET("subscriptions/me/history")
    suspend fun history(): SubscriptionHistoryDto

    @GET("payments/gateways")
    suspend fun gateways(): GatewaysDto

    @POST("payments/sepal/initiate")
    suspend fun initiateSepal(@Body body: PaymentInitBody): PaymentInitDto

    @GET("payments/me")
    suspend fun myPayments(): PaymentsListDto

    /**
     * Retrofit URL-encodes id before placing it in the path.
     */
    @GET("payments/{id}/status")
    suspend fun paymentStatus(@Path("id") id: String): PaymentStatusDto

    @GET("offers/me")
    suspend fun offers(): OffersDto

    /**
     * Unlike the other calls, this returns the raw Response, so an error status comes back to the
     * caller to check instead of throwing.
     */
    @POST("offers/{id}/dismiss")
    suspend fun dismissOffer(@Path("id") id: String): Response<Unit>

    @POST("discount-codes/validate")
    suspend fun validateDiscount(@Body body: DiscountBody): DiscountDto

    /**
     * Decodes into the same PlansDto shape as plans().
     */
    @GET("hourly-plans")
    suspend fun hourlyPlans(): PlansDto

    @POST("wallet/checkout")
    suspend fun walletCheckout(@Body body: PlanWalletCheckoutBody): WalletCheckoutDto

    @POST("payments/free-checkout")
    suspend fun freeCheckout(@Body body: FreeCheckoutBody): FreeCheckoutDto
}
