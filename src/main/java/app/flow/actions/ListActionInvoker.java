/*
 * Renders one of three action buttons into the row passed as composer, choosing by the action code
 * fixed at construction and handing each button the stored onClick callback; every branch returns
 * d0_2.a.
 */
package app.flow.actions;

import G3.a_2;
import G3.p_2;

import J.t_2;

import app.tvlink.TvLinkScreen;

import icons.ActionIcons;

import app.ui.icon.d0_2;

public final class ListActionInvoker implements p_2 {
	public final int action;
	public final a_2 onClick;

	public ListActionInvoker(a_2 onClick, int i, int action) {
		this.action = action;
		this.onClick = onClick;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		t_2 actionRow = (t_2) composer;
		switch (this.action) {
		case 0:
			ActionIcons.showPrimaryIcon(this.onClick, actionRow, J.d_2.P(1));
			return d0_2.a;
		case 1:
			ActionIcons.showSecondaryIcon(this.onClick, actionRow, J.d_2.P(1));
			return d0_2.a;
		// Any action other than 0 or 1, negatives included, falls through to the TvLinkScreen
		// button.
		default:
			TvLinkScreen.showActionButton(this.onClick, actionRow, J.d_2.P(1));
			return d0_2.a;
		}
	}
}
