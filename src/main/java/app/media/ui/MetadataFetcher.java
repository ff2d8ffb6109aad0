/*
 * Coroutine body that runs a blocking HTTP GET on the view model's OkHttp client and yields the
 * response body as a string. A thrown failure, a non-successful status or a missing body each
 * produce null instead of an exception. The response is closed on both the success path and the
 * failure path.
 */
package app.media.ui;

import kotlinx.coroutines.CoroutineScope;

import okhttp3.Request;

import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.coroutines.Continuation;

import kotlin.io.CloseableKt;

import kotlin.Result.Failure;
import kotlin.ResultKt;
import results.UnitValue;

import intrinsics.SuspendState;

import functions.ScopedAction;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Requests the URL with the view model's client and returns the response body text, or null when
 * the request fails, is unsuccessful or has no body.
 */
public final class MetadataFetcher extends SuspendLambda implements ScopedAction {
    public Object scope;
    public final PlayerViewModel holder;
    public final String url;

    public MetadataFetcher(PlayerViewModel holder, String url, Continuation continuation) {
        super(2, continuation);
        this.holder = holder;
        this.url = url;
    }

    /**
     * Produces a new instance bound to the given scope and carrying over the view model and URL;
     * invoke relies on this so that each run has its own frame.
     */
    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        MetadataFetcher metadataFetcher =
            new MetadataFetcher(
                this.holder,
                this.url,
                continuation
            );
        metadataFetcher.scope = scope;
        return (Continuation) metadataFetcher;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        MetadataFetcher metadataFetcher = (MetadataFetcher) this.create(
            (CoroutineScope) scope,
            (Continuation) continuation
        );
        return metadataFetcher.invokeSuspend(UnitValue.value);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object failed;
        Object obj2 = SuspendState.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        PlayerViewModel playerViewModel = this.holder;
        String string = this.url;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(string);
            // Starts as null, so an unsuccessful status or an absent body falls through to a null
            // result.
            failed = null;

            // execute blocks the calling thread until the response arrives, so the thread running
            // this coroutine stays occupied for the whole round trip.
            Response response = playerViewModel.client.newCall(builder.build()).execute();

            try {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        failed = body.string();
                    }
                }
            } catch (Throwable th) {
                // Closes the response, keeping th as the primary failure.
                CloseableKt.closeFinally(response, th);
                throw th;
            }
            response.close();
        } catch (Throwable th) {
            // Wrapping the throwable as a Result failure lets the final check map every error,
            // including a bad URL rejected by builder.url, to null.
            failed = ResultKt.createFailure(th);
        }
        return (failed instanceof Failure) ? null : failed;
    }
}
