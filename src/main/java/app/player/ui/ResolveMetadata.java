/*
 * Coroutine body that builds a request for url, runs it through the view model's httpClient and
 * returns the body's j() result when the response's d() check passes. Every throwable from
 * building, running or reading is caught, so callers get either the body value or null and never
 * an exception. invoke returns invokeSuspend's value directly.
 */
package app.player.ui;

import S3.F_2;

import androidx.compose.ui.text.android.x_2;

import d4.A_2;
import d4.H;

import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.support.w_2;

public final class ResolveMetadata extends SuspendLambda implements Function2 {
    public Object scope;
    public final PlayerViewModel session;
    public final String url;

    public ResolveMetadata(PlayerViewModel playerViewModel, String url, Continuation continuation) {
        super(2, continuation);
        this.session = playerViewModel;
        this.url = url;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ResolveMetadata resolveMetadata = new ResolveMetadata(this.session, this.url, continuation);
        resolveMetadata.scope = obj;
        return resolveMetadata;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResolveMetadata)this.create((F_2)obj, (Continuation)obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Fetches the body text of the url; null when the request fails or is unsuccessful.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        w_2.m(obj);
        F_2 coroutineScope = (F_2)this.scope;
        PlayerViewModel playerViewModel = this.session;
        String url = this.url;
        Object object0;
        Object obj2 = null;
        try {
            A_2 httpClient = playerViewModel.httpClient;
            x_2 requestBuilder = new x_2();
            requestBuilder.l(url);
            // Everything from building the request through reading the body sits in the outer try,
            // so any throwable ends up in object0 instead of escaping the coroutine.
            d4.F_2 httpResponse = httpClient.a(requestBuilder.b()).d();
            Object object1 = null;
            try {
                if(httpResponse.d()) {
                    H responseBody = httpResponse.k;
                    // A response that passes d() but has no body gives null, the same result as
                    // one that fails the check.
                    object1 = responseBody == null ? null : responseBody.j();
                }
            }
            catch(Throwable throwable1) {
                try {
                    throw throwable1;
                }
                catch(Throwable throwable2) {
                    // When reading fails, m4.k_2.h receives the response and the throwable before
                    // it is rethrown to the outer catch; the close() call below is skipped on that
                    // path.
                    m4.k_2.h(httpResponse, throwable1);
                    throw throwable2;
                }
            }
            httpResponse.close();
            object0 = object1;
        }
        catch(Throwable throwable3) {
            object0 = w_2.h(throwable3);
        }
        // Only a Result.Failure is mapped to null; the body value, or null, passes through
        // unchanged.
        if(!(object0 instanceof Result.Failure)) {
            obj2 = object0;
        }
        return obj2;
    }
}
