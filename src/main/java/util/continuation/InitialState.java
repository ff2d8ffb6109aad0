/*
 * Shared singleton e0_2 state built with -1 as its base int.
 */
package util.continuation;

import util.continuation.e0_2;

public final class InitialState extends e0_2 {
    public static final InitialState INSTANCE;

    static {
        INSTANCE = new InitialState(-1);
    }

    public InitialState(int i) {
        super(i);
    }
}
