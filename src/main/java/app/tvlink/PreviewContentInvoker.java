/*
 * Dispatches to one of twelve screen or panel functions by action code, casting the two stored
 * objects to each target's parameter types and handing on the composer argument. All branches
 * return d0_2.a and ignore changed.
 */
package app.tvlink;

import androidx.lifecycle.X_2;

import G3.a_2;
import G3.l_2;
import G3.p_2;

import J.t_2;

import app.player.episodes.EpisodeComponentsKt;
import app.player.episodes.PlayerScreensKt;
import app.player.episodes.PlayerViewModel;
import app.player.episodes.TvDetailState;

import app.player.ui.PlayerScreenKt;
import app.player.ui.PlayerScreenViewModel;

import app.player.ui2.PanelRow;
import app.player.ui2.PlayerUiKt;
import app.player.ui2.PlayerUiViewModel;

import chat.ChatScreens;
import chat.ChatState;

import lists.ListScreens;
import lists.ListState;

import preferences.PreferenceScreens;
import preferences.PreferenceWriter;

import app.ui.icon.d0_2;

public final class PreviewContentInvoker implements p_2 {
	public final int action;
	public final Object first;
	public final Object second;

	public PreviewContentInvoker(int i, int action, Object first, Object second) {
		this.action = action;
		this.first = first;
		this.second = second;
	}

	/**
	 * Stores onEvent in second and owner in first. Branches 5, 6, 10 and the default read them
	 * back in that layout, passing second as the l_2 callback ahead of the state held in first.
	 */
	public PreviewContentInvoker(l_2 onEvent, X_2 owner, int i, int action) {
		this.action = action;
		this.second = onEvent;
		this.first = owner;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		t_2 actionRow = (t_2) composer;
		switch (this.action) {
		case 0:
			TvLinkScreen.showDeviceLimit(((DeviceLimitInfo) this.first), ((l_2) this.second), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 1:
			// Branches 1, 3 and 8 pass J.d_2.P(55) or J.d_2.P(7) instead of the J.d_2.P(1) used by
			// the other branches.
			TvLinkScreen.showInstruction(((String) this.first), ((String) this.second), actionRow, J.d_2.P(55));
			return d0_2.a;
		case 2:
			PlayerScreenKt.playerScreen(((a_2) this.first), ((PlayerScreenViewModel) this.second), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 3:
			PlayerScreenKt.showSubtitleText(((String) this.first), ((V.p_2) this.second), actionRow, J.d_2.P(7));
			return d0_2.a;
		case 4:
			EpisodeComponentsKt.EpisodeRangeList(((TvDetailState) this.first), ((PlayerViewModel) this.second), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 5:
			// Arguments are swapped relative to field order: second goes first, as the l_2
			// callback.
			PlayerScreensKt.PlayerScreen(((l_2) this.second), ((PlayerViewModel) this.first), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 6:
			ChatScreens.ChatScreen(((l_2) this.second), ((ChatState) this.first), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 7:
			PlayerUiKt.PlayerScreen(((a_2) this.first), ((PlayerUiViewModel) this.second), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 8:
			PlayerUiKt.SleepTimerCard(((a_2) this.first), ((a_2) this.second), actionRow, J.d_2.P(7));
			return d0_2.a;
		case 9:
			PlayerUiKt.TrackOption(((PanelRow) this.first), ((V.p_2) this.second), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 10:
			ListScreens.ListScreen(((l_2) this.second), ((ListState) this.first), actionRow, J.d_2.P(1));
			return d0_2.a;
		// Codes 11 and above, and negatives, all reach PreferenceScreen, casting first to
		// PreferenceWriter.
		default:
			PreferenceScreens.PreferenceScreen(((l_2) this.second), ((PreferenceWriter) this.first), actionRow, J.d_2.P(1));
			return d0_2.a;
		}
	}
}
