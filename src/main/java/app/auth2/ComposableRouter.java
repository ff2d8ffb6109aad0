/*
 * Sends one two-argument invoke to thirteen different screen functions. Each instance stores a
 * kind and two untyped arguments. invoke switches on the kind, casts both arguments to the types
 * that screen expects, and calls it with the composer and a value from J.d_2.O; the constant
 * passed to J.d_2.O differs per case (1, 7, 9 or 55). Kinds 0 to 11 each pick a specific screen,
 * and every other value falls through to TvSearchScreen. In every case invoke returns e0_2.a.
 */
package app.auth2;

import app.animesearch.TagLogger;
import app.animesearch.TvSearchScreenKt;
import app.favorites.FavoritesScreen;
import app.favorites.FavoritesViewModel;
import app.home.HomeViewModel;
import app.home.TvHomeScreens;
import app.media.ui.PlayerScreenKt;
import app.media.ui.PlayerViewModel;
import app.player.PanelRow;
import app.player.PlayerScreens;
import app.player.ui.EpisodeScreenKt;
import app.player.ui.TvDetailViewModel;
import app.tvschedule.TvScheduleKt;
import app.tvschedule.TvScheduleViewModel;

import o3.e0_2;

/**
 * Router class that dispatches invoke() calls to different composable functions.
 */
public final class ComposableRouter implements G3.p_2 {
    /**
     * Whatever the selected case casts first, such as a G3.a_2, G3.l_2, String, PanelRow or
     * AuthErrorState; its type must match the case for kind.
     */
    public final Object arg1;
    /**
     * Usually the view model the screen receives; a wrong type only shows up at invoke time, as a
     * ClassCastException from the cast in that case.
     */
    public final Object arg2;
    public final int kind;

    // Constructor for most cases: the second argument selects the kind
    public ComposableRouter(int unused, int kind, Object arg1, Object arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Constructor for case 1
    public ComposableRouter(DeviceCodeState vm, G3.a_2 callback, int unused) {
        this.kind = 1;
        this.arg2 = vm;
        this.arg1 = callback;
    }

    @Override
    public final Object invoke(Object composer, Object flags) {
        int changedFlags;

        // Example: kind 3 casts both arguments to String and calls InstructionStep with
        // J.d_2.O(55); kind 12 or -1 reaches the default and calls TvSearchScreen.
        switch (this.kind) {
            case 0:
                // TvLinkScreen composable
                changedFlags = J.d_2.O(1);
                TvLinkScreenKt.TvLinkScreen((G3.a_2) this.arg1, (DeviceLoginViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 1:
                // PairingCodeContent composable
                changedFlags = J.d_2.O(1);
                TvLinkScreenKt.PairingCodeContent((DeviceCodeState) this.arg2, (G3.a_2) this.arg1, 
                    (J.t_2) composer, changedFlags);
                break;

            case 2:
                // DeviceLimitContent composable
                changedFlags = J.d_2.O(9);
                // Unlike cases 0 and 1, here the AuthErrorState sits in arg1 and a G3.l_2 in arg2.
                TvLinkScreenKt.DeviceLimitContent((AuthErrorState) this.arg1, (G3.l_2) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 3:
                // InstructionStep composable
                changedFlags = J.d_2.O(55);
                TvLinkScreenKt.InstructionStep((String) this.arg1, (String) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 4:
                // PlayerContent composable
                changedFlags = J.d_2.O(1);
                PlayerScreenKt.PlayerContent((G3.a_2) this.arg1, (PlayerViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 5:
                // CaptionText composable
                changedFlags = J.d_2.O(7);
                PlayerScreenKt.CaptionText((String) this.arg1, (V.p_2) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 6:
                // PlayerScreen (episode) composable
                changedFlags = J.d_2.O(1);
                EpisodeScreenKt.PlayerScreen((G3.l_2) this.arg1, (TvDetailViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 7:
                // FavoritesContent composable
                changedFlags = J.d_2.O(1);
                FavoritesScreen.FavoritesContent((G3.l_2) this.arg1, (FavoritesViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 8:
                // TvHomeScreen composable
                changedFlags = J.d_2.O(1);
                TvHomeScreens.TvHomeScreen((G3.l_2) this.arg1, (HomeViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 9:
                // TrackOptionItem composable
                changedFlags = J.d_2.O(1);
                PlayerScreens.TrackOptionItem((PanelRow) this.arg1, (V.p_2) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 10:
                // PlayerScreen composable
                changedFlags = J.d_2.O(1);
                // Casts arg2 to app.player.PlayerViewModel, a different class from the
                // app.media.ui.PlayerViewModel used in case 4, so kinds 4 and 10 need different
                // view models.
                PlayerScreens.PlayerScreen((G3.a_2) this.arg1, 
                    (app.player.PlayerViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            case 11:
                // TvScheduleScreen composable
                changedFlags = J.d_2.O(1);
                TvScheduleKt.TvScheduleScreen((G3.l_2) this.arg1, (TvScheduleViewModel) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;

            default:
                // TvSearchScreen composable
                changedFlags = J.d_2.O(1);
                TvSearchScreenKt.TvSearchScreen((G3.l_2) this.arg1, (TagLogger) this.arg2, 
                    (J.t_2) composer, changedFlags);
                break;
        }

        return e0_2.a;
    }
}
