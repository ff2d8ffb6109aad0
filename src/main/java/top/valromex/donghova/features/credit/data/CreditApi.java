/*
 * Declares two parameterless Retrofit GET endpoints, the credit balance and a subscription
 * summary, each returned through the coroutine continuation.
 */
package top.valromex.donghova.features.credit.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@w_2
public interface CreditApi {

    @GET("credit/balance")
    @Nullable
    Object balance(@NotNull Continuation<? super CreditBalanceDto> continuation);

    /**
     * Same path as SubscriptionApi.me, decoded here into a summary type.
     */
    @GET("subscriptions/me")
    @Nullable
    Object subscription(@NotNull Continuation<? super SubscriptionSummaryDto> continuation);
}
