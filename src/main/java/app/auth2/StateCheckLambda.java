/*
 * A two-argument suspend block that, each time it runs, reads stateFlow's current value once and
 * calls action only when that value is an AuthSuccessState; it never waits for later values.
 * create copies action and stateFlow into a fresh instance, and invoke builds one, runs its body
 * at once and returns e0_2.a.
 */
package app.auth2;

import J.J0_2;

import S3.F_2;

import kotlin.coroutines.Continuation;

import o3.J_2;
import o3.e0_2;

import v3.j_2;

/**
 * Lambda that checks if the flow state is AuthSuccessState and triggers callback.
 */
public final class StateCheckLambda extends j_2 implements G3.p_2 {
    public final G3.a_2 action;
    public final J0_2 stateFlow;

    public StateCheckLambda(G3.a_2 action, J0_2 stateFlow, Continuation continuation) {
        super(2, continuation);
        this.action = action;
        this.stateFlow = stateFlow;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StateCheckLambda(this.action, this.stateFlow, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        StateCheckLambda lambda = (StateCheckLambda) create((F_2) value, (Continuation) continuation);
        lambda.invokeSuspend(e0_2.a);
        return e0_2.a;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        u3.a_2 suspendState = u3.a_2.COROUTINE_SUSPENDED;
        J_2.g(result);

        // A null value fails the instanceof test, so action is skipped; a non-null value that is
        // not an AuthState throws ClassCastException.
        AuthState currentState = (AuthState) this.stateFlow.getValue();
        if (currentState instanceof AuthSuccessState) {
            this.action.invoke();
        }

        return e0_2.a;
    }
}
