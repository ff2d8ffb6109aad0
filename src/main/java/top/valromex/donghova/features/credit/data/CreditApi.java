package top.valromex.donghova.features.credit.data;

import kotlin.coroutines.Continuation;

import o3.w_2;

import w4.NotNull;
import w4.Nullable;

import z4.GET;

@w_2
public interface CreditApi {

    @GET("credit/balance")
    @Nullable
    Object balance(@NotNull Continuation<? super CreditBalanceDto> continuation);

    /**
     * Calls subscriptions/me like SubscriptionApi.me, but decodes into SubscriptionSummaryDto.
     */
    @GET("subscriptions/me")
    @Nullable
    Object subscription(@NotNull Continuation<? super SubscriptionSummaryDto> continuation);
}
