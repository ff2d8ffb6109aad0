/*
 * Keeps the values ChatConnection.fetch needs after a suspension point (the connection, a request,
 * a scope, the last result and the resume label), and calls fetch again with itself when resumed.
 */
package top.valromex.donghova.features.chat.data;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import S3.J0_2;

/* Suspend state of ChatConnection.fetch. */
public final class ChatFetchContinuation extends ContinuationImpl {
    public ChatConnection savedConnection;
    public r4.f_2 request;
    public J0_2 scope;
    public Object result;
    public int label;
    public final ChatConnection connection;

    public ChatFetchContinuation(ChatConnection connection, ContinuationImpl completion) {
        super(completion);
        this.connection = connection;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this object as fetch's own resumed state, so fetch reuses it
        // instead of treating it as a new caller's continuation.
        this.label |= Integer.MIN_VALUE;
        return this.connection.fetch(null, this);
    }
}
