/*
 * Holds the resume state for a suspended StateMachine call, storing the resumed result and label
 * before re-entering StateMachine.resume with this object.
 */
package app.flow.actions;

import kotlin.coroutines.Continuation;

import v3.c_2;

public final class ResumableCollector extends c_2 {
	public int label;
	public final StateMachine owner;
	public Object result;
	public StateMachine stateMachine;

	public ResumableCollector(StateMachine stateMachine, Continuation continuation) {
		super(continuation);
		this.owner = stateMachine;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		this.result = result;
		// Sets the top bit of label before resuming; the lower label bits are kept.
		this.label |= 0x80000000;
		return StateMachine.resume(this.owner, this);
	}
}
