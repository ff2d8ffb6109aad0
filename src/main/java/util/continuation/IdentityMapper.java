/*
 * Shared h_2 whose f ignores both the value and the continuation and returns Unit at once, so
 * every value passed in is discarded.
 */
package util.continuation;

import V3.h_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class IdentityMapper implements h_2 {
    public static final IdentityMapper INSTANCE;

    static {
        INSTANCE = new IdentityMapper();
    }

    @Override
    public final Object f(Object value, Continuation continuation) {
        return Unit.INSTANCE;
    }
}
