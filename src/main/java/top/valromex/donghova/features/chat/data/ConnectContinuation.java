/*
 * Keeps the suspended state of a PartyTokenProvider.getValidAccessToken call; on resume,
 * invokeSuspend records the incoming result, marks the label and calls that method again with
 * false and itself.
 */
package top.valromex.donghova.features.chat.data;

import kotlin.coroutines.Continuation;

public final class ConnectContinuation extends v3.c_2 {
    public String key;
    public boolean flag;
    public int result;
    public Object value;
    public Object state;
    public final PartyTokenProvider connection;

    public ConnectContinuation(PartyTokenProvider partyTokenProvider, Continuation continuation) {
        super(continuation);
        this.connection = partyTokenProvider;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.state = result;
        // OR with Integer.MIN_VALUE sets only the top bit, so label 1 becomes 0x80000001.
        this.result |= Integer.MIN_VALUE;
        return this.connection.getValidAccessToken(false, this);
    }
}
