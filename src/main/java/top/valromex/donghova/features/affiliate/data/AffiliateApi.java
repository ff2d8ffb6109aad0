/*
 * Declares the HTTP endpoints for the current user's affiliate account and referral statistics,
 * one method per relative path. Each method is a Kotlin suspend function seen from Java: the
 * trailing Continuation receives the typed wrapper result. The Object return value is either that
 * result or the coroutine suspension marker. Reads use GET and the two money operations use POST
 * with a request body.
 */
package top.valromex.donghova.features.affiliate.data;

import app.ui.icon.TypeMarker;

@TypeMarker
public abstract interface AffiliateApi {
   @app.http.GET("affiliates/me")
   @app.annotation.Nullable
   public abstract java.lang.Object me(@app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.AffiliateWrap> p0);
   
   @app.http.GET("affiliates/me/summary")
   @app.annotation.Nullable
   public abstract java.lang.Object summary(@app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.EarningsSummaryWrap> p0);
   
   /**
    * The page size is sent as the page_size query parameter. Because it is a primitive int, the
    * parameter is present on every call.
    */
   @app.http.GET("affiliates/me/referrals")
   @app.annotation.Nullable
   public abstract java.lang.Object referrals(@app.http.Query(value = "page_size")
   int p0, @app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.ReferralsWrap> p1);
   
   @app.http.GET("affiliates/me/payouts")
   @app.annotation.Nullable
   public abstract java.lang.Object payouts(@app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.PayoutsWrap> p0);
   
   /**
    * Transfer and withdraw both return PayoutResultWrap. They differ only in path and body type.
    */
   @app.http.POST("affiliates/me/transfer")
   @app.annotation.Nullable
   public abstract java.lang.Object transfer(@app.http.Body
   @app.annotation.NonNull
   top.valromex.donghova.features.affiliate.data.EarningsTransferBody p0, @app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.PayoutResultWrap> p1);
   
   @app.http.POST("affiliates/me/withdraw")
   @app.annotation.Nullable
   public abstract java.lang.Object withdraw(@app.http.Body
   @app.annotation.NonNull
   top.valromex.donghova.features.affiliate.data.EarningsWithdrawBody p0, @app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.PayoutResultWrap> p1);
   
   /**
    * This path sits outside the affiliates/me prefix, under referral.
    */
   @app.http.GET("referral/my-stats")
   @app.annotation.Nullable
   public abstract java.lang.Object referralStats(@app.annotation.NonNull
   kotlin.coroutines.Continuation<? super top.valromex.donghova.features.affiliate.data.ReferralStatsWrap> p0);
}
