/*
 * Runs one operation on a LiveList when invoked: action 0 starts the list under the tag
 * "live-list", and every other code refreshes it.
 */
package app.flow.actions;

import G3.a_2;

import live.LiveList;

import app.ui.icon.d0_2;

public final class LiveListRunner implements a_2 {
	public final int action;
	public final LiveList liveList;

	public LiveListRunner(LiveList liveList, int i) {
		this.action = i;
		this.liveList = liveList;
	}

	@Override
	public final Object invoke() {
		switch (this.action) {
		case 0:
			LiveList.start(liveList, "live-list");
			return d0_2.a;
		case 1:
			liveList.refresh();
			return d0_2.a;
		case 2:
			liveList.refresh();
			return d0_2.a;
		case 3:
			liveList.refresh();
			return d0_2.a;
		case 4:
			liveList.refresh();
			return d0_2.a;
		// Codes 1 through 4 and any other value all end in the same refresh call, so only code 0
		// behaves differently.
		default:
			liveList.refresh();
			return d0_2.a;
		}
	}
}
