/*
 * Dispatches to one of six screen functions chosen by action, casting the three stored objects to
 * the types that function expects and passing the composer argument as the row. Each branch
 * returns d0_2.a, and the changed argument is not read.
 */
package app.tvlink;

import G3.a_2;
import G3.l_2;
import G3.p_2;

import J.t_2;

import a0.w_2;

import app.chat.ui.AnimeScreensKt;
import app.chat.ui.TvGenreDetailViewModel;
import app.liveplayer.ChannelScreens;
import app.liveplayer.TvLiveViewModel;
import app.liveplayer.VideoPlayerScreenKt;
import app.player.episodes.EpisodeComponentsKt;
import app.player.episodes.EpisodeComposables;
import app.player.episodes.PlayerViewModel;
import app.player.episodes.TvDetailState;

import anime.model.EpisodeSelection;

import channel.ChannelItem;

import app.ui.icon.d0_2;

public final class ScreenContentInvoker implements p_2 {
	public final int action;
	public final Object first;
	public final Object second;
	public final Object third;

	/**
	 * The i argument is not kept; the three objects are stored in argument order.
	 */
	public ScreenContentInvoker(int i, int action, Object first, Object second, Object third) {
		this.action = action;
		this.first = first;
		this.second = second;
		this.third = third;
	}

	/**
	 * Works like the other constructor but takes first as an a_2 and second ahead of it; i again
	 * is not kept.
	 */
	public ScreenContentInvoker(Object second, a_2 first, Object third, int i, int action) {
		this.action = action;
		this.second = second;
		this.first = first;
		this.third = third;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		t_2 actionRow = (t_2) composer;
		switch (this.action) {
		case 0:
			TvLinkScreen.showVideoPlayer(((a_2) this.first), ((a_2) this.second), ((VideoPlayerConfig) this.third), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 1:
			EpisodeComponentsKt.EpisodeGrid(((TvDetailState) this.first), ((PlayerViewModel) this.second), ((w_2) this.third), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 2:
			EpisodeComposables.EpisodeSelectionRow(((TvDetailState) this.first), ((EpisodeSelection) this.second), ((String) this.third), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 3:
			AnimeScreensKt.AnimeListScreen(((String) this.first), ((l_2) this.second), ((TvGenreDetailViewModel) this.third), actionRow, J.d_2.P(1));
			return d0_2.a;
		case 4:
			// Here and in the default branch, second is passed before first, matching the order
			// the second constructor takes them.
			VideoPlayerScreenKt.NetworkScreen(((String) this.second), ((a_2) this.first), ((TvLiveViewModel) this.third), actionRow, J.d_2.P(1));
			return d0_2.a;
		// Any action outside 0 to 4 renders ChannelButton, so the fields are cast to ChannelItem,
		// a_2 and V.p_2 and throw ClassCastException if they hold other types.
		default:
			ChannelScreens.ChannelButton(((ChannelItem) this.second), ((a_2) this.first), ((V.p_2) this.third), actionRow, J.d_2.P(1));
			return d0_2.a;
		}
	}
}
