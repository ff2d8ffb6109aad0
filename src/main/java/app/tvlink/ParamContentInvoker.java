/*
 * Calls one of four screen functions by action code with three stored objects and a flags value
 * that is passed on to J.d_2.P with its low bit forced on.
 */
package app.tvlink;

import G3.a_2;
import G3.l_2;
import G3.p_2;

import J.t_2;

import app.home.HomeViewModel;
import app.home.TvHomeScreenKt;

import app.player.episodes.EpisodeComposables;
import app.player.episodes.TvDetailState;

import anime.model.ItemKey;

import app.ui.icon.d0_2;

public final class ParamContentInvoker implements p_2 {
	public final int action;
	public final int flags;
	public final Object onBack;
	public final Object onNext;
	public final Object viewModel;

	public ParamContentInvoker(int flags, int action, Object viewModel, Object onNext, Object onBack) {
		this.action = action;
		this.flags = flags;
		this.viewModel = viewModel;
		this.onNext = onNext;
		this.onBack = onBack;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		t_2 actionRow = (t_2) composer;
		switch(this.action) {
		case 0:
			// flags | 1 always sets bit 0, so flags 4 gives 5, while flags 1 or 5 stays unchanged.
			TvLinkScreen.showPairingCode(((PairingState) this.viewModel), ((a_2) this.onNext), ((a_2) this.onBack), actionRow, J.d_2.P(this.flags | 1));
			return d0_2.a;
		case 1:
			EpisodeComposables.JumpPreview(((TvDetailState) this.viewModel), ((ItemKey) this.onNext), ((String) this.onBack), actionRow, J.d_2.P(this.flags | 1));
			return d0_2.a;
		case 2:
			EpisodeComposables.EpisodeRangeInfo(((String) this.viewModel), ((Double) this.onNext), ((Double) this.onBack), actionRow, J.d_2.P(this.flags | 1));
			return d0_2.a;
		// The field names do not match the types in this branch: viewModel is read as the l_2
		// listener, onNext as onSelect and onBack as the HomeViewModel.
		default:
			l_2 onSelect = (l_2) this.onNext;
			HomeViewModel homeViewModel = (HomeViewModel) this.onBack;
			TvHomeScreenKt.tvHomeScreen(((l_2) this.viewModel), onSelect, homeViewModel, actionRow, J.d_2.P(this.flags | 1));
			return d0_2.a;
		}
	}
}
