/*
 * Runs one navigation when invoked: action 0 opens the route "live-list", and every other code
 * pops the back stack.
 */
package app.flow.actions;

import G3.a_2;

import x1.L_2;

import app.ui.icon.d0_2;

public final class LiveListRunner implements a_2 {
	public final int action;
	public final L_2 liveList;

	public LiveListRunner(L_2 liveList, int i) {
		this.action = i;
		this.liveList = liveList;
	}

	@Override
	public final Object invoke() {
		switch (this.action) {
		case 0:
			L_2.l(liveList, "live-list");
			return d0_2.a;
		case 1:
			liveList.popBackStack();
			return d0_2.a;
		case 2:
			liveList.popBackStack();
			return d0_2.a;
		case 3:
			liveList.popBackStack();
			return d0_2.a;
		case 4:
			liveList.popBackStack();
			return d0_2.a;
		// Codes 1 through 4 and any other value all end in the same pop, so only code 0
		// behaves differently.
		default:
			liveList.popBackStack();
			return d0_2.a;
		}
	}
}
