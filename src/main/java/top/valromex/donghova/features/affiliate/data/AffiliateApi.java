/*
 * Declares the HTTP endpoints for the current user's affiliate account and referral statistics,
 * one method per relative path. Each method is a Kotlin suspend function seen from Java: the
 * trailing Continuation receives the typed wrapper result. The Object return value is either that
 * result or the coroutine suspension marker. Reads use GET and the two money operations use POST
 * with a request body.
 */
package top.valromex.donghova.features.affiliate.data;

import app.ui.icon.w_2;

@w_2
public abstract interface AffiliateApi {
   @retrofit2.http.GET("affiliates/me")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object me(@org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.AffiliateWrap> p0);
   
   @retrofit2.http.GET("affiliates/me/summary")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object summary(@org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.EarningsSummaryWrap> p0);
   
   /**
    * The page size is sent as the page_size query parameter. Because it is a primitive int, the
    * parameter is present on every call.
    */
   @retrofit2.http.GET("affiliates/me/referrals")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object referrals(@retrofit2.http.Query(value = "page_size")
   int p0, @org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.ReferralsWrap> p1);
   
   @retrofit2.http.GET("affiliates/me/payouts")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object payouts(@org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.PayoutsWrap> p0);
   
   /**
    * Transfer and withdraw both return PayoutResultWrap. They differ only in path and body type.
    */
   @retrofit2.http.POST("affiliates/me/transfer")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object transfer(@retrofit2.http.Body
   @org.jetbrains.annotations.NotNull
   top.valromex.donghova.features.affiliate.data.EarningsTransferBody p0, @org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.PayoutResultWrap> p1);
   
   @retrofit2.http.POST("affiliates/me/withdraw")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object withdraw(@retrofit2.http.Body
   @org.jetbrains.annotations.NotNull
   top.valromex.donghova.features.affiliate.data.EarningsWithdrawBody p0, @org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.PayoutResultWrap> p1);
   
   /**
    * This path sits outside the affiliates/me prefix, under referral.
    */
   @retrofit2.http.GET("referral/my-stats")
   @org.jetbrains.annotations.Nullable
   public abstract java.lang.Object referralStats(@org.jetbrains.annotations.NotNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.ReferralStatsWrap> p0);
}
