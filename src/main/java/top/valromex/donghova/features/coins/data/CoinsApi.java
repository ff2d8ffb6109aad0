/*
 * Declares three parameterless Retrofit GET endpoints: the coin balance and the caller's referral
 * code and referral statistics, each decoded into its own wrapper type through the continuation.
 */
package top.valromex.donghova.features.coins.data;

import kotlin.coroutines.Continuation;

import app.ui.icon.w_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.GET;

@w_2
public interface CoinsApi {

    @GET("coins/balance")
    @Nullable
    Object balance(@NotNull Continuation<? super CoinsBalanceWrap> continuation);

    @GET("referral/my-code")
    @Nullable
    Object referralCode(@NotNull Continuation<? super ReferralCodeWrap> continuation);

    @GET("referral/my-stats")
    @Nullable
    Object referralStats(@NotNull Continuation<? super ReferralStatsWrap> continuation);
}
