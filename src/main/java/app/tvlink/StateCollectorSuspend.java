/*
 * Checks once whether the resend state held in stateFlow is a ResendSuccess and, if so, runs
 * action.
 */
package app.tvlink;

import G3.a_2;
import G3.p_2;

import J.J0_2;

import S3.F_2;

import kotlin.coroutines.Continuation;

import app.support.w_2;

import app.ui.icon.d0_2;

import v3.j_2;

public final class StateCollectorSuspend extends j_2 implements p_2 {
	public final a_2 action;
	public final J0_2 stateFlow;

	public StateCollectorSuspend(a_2 action, J0_2 stateFlow, Continuation continuation) {
		super(2, continuation);
		this.action = action;
		this.stateFlow = stateFlow;
	}

	@Override
	public final Continuation create(Object value, Continuation continuation) {
		J0_2 stateFlow = this.stateFlow;
		return new StateCollectorSuspend(this.action, stateFlow, continuation);
	}

	@Override
	public final Object invoke(Object scope, Object continuation) {
		// invokeSuspend runs directly and its result is discarded, so invoke always returns d0_2.a
		// after the check has finished.
		StateCollectorSuspend collector = (StateCollectorSuspend) this.create(((F_2) scope), ((Continuation) continuation));
		d0_2 unit = d0_2.a;
		collector.invokeSuspend(unit);
		return unit;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		w_2.m(result);
		// Reads the current value only once, so a state that becomes ResendSuccess later does not
		// trigger action here.
		if(((ResendJob) this.stateFlow.getValue()) instanceof ResendSuccess) {
			this.action.invoke();
		}
		return d0_2.a;
	}
}
