/*
 * Declares the Retrofit endpoints for subscription plans, the caller's subscription and payments,
 * discount validation and checkout; reads are parameterless GETs, while the three POSTs send a
 * body object as the request body.
 */
package top.valromex.donghova.features.subscription.data;

import kotlin.coroutines.Continuation;

import o3.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

@w_2
public interface SubscriptionApi {

    @GET("plans")
    @Nullable
    Object plans(@NotNull Continuation<? super PlansDto> continuation);

    /**
     * Plans and hourly plans share PlansDto, so both lists decode into the same shape.
     */
    @GET("hourly-plans")
    @Nullable
    Object hourlyPlans(@NotNull Continuation<? super PlansDto> continuation);

    /**
     * Same path as CreditApi.subscription, decoded here into SubscriptionWrap instead.
     */
    @GET("subscriptions/me")
    @Nullable
    Object me(@NotNull Continuation<? super SubscriptionWrap> continuation);

    @GET("payments/me")
    @Nullable
    Object myPayments(@NotNull Continuation<? super PaymentsListDto> continuation);

    @GET("subscriptions/me/history")
    @Nullable
    Object history(@NotNull Continuation<? super SubscriptionHistoryDto> continuation);

    @POST("discount-codes/validate")
    @Nullable
    Object validateDiscount(@Body @NotNull DiscountBody discountBody, @NotNull Continuation<? super DiscountDto> continuation);

    /**
     * Free checkout and the sepal initiation each use their own body and response types.
     */
    @POST("payments/free-checkout")
    @Nullable
    Object freeCheckout(@Body @NotNull FreeCheckoutBody freeCheckoutBody, @NotNull Continuation<? super FreeCheckoutDto> continuation);

    @POST("payments/sepal/initiate")
    @Nullable
    Object initiateSepal(@Body @NotNull PaymentInitBody paymentInitBody, @NotNull Continuation<? super PaymentInitDto> continuation);
}
