/*
 * Callback that asks PlayerScreens.selectEpisode to switch to a sibling's episode id. The mode
 * only changes how a null sibling is handled and what is returned.
 */
package app.player;

import base.UnitValue;
import top.valromex.donghova.features.player.data.SiblingDto;

public final class SiblingSelectAction implements functions.Callback {

    public final int mode;
    public final SiblingDto sibling;
    public final PlayerViewModel navigator;
    public final uistate.State stateA;

    public SiblingSelectAction(SiblingDto sibling, PlayerViewModel navigator, uistate.State state, int mode) {
        this.mode = mode;
        this.sibling = sibling;
        this.navigator = navigator;
        this.stateA = state;
    }

    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                // Mode 0 dereferences the sibling directly, so a null sibling throws
                // NullPointerException here.
                String id = this.sibling.getId();
                PlayerScreens.selectEpisode(navigator, stateA, id);
                return UnitValue.INSTANCE;
            }
            case 1: {
                SiblingDto sibling = this.sibling;
                // Modes 1 and above pass a null id when the sibling is null instead of failing.
                // Mode 1 returns TRUE, while other modes return unit.
                String siblingId = sibling != null ? sibling.getId() : null;
                PlayerScreens.selectEpisode(navigator, stateA, siblingId);
                return Boolean.TRUE;
            }
            default: {
                SiblingDto sibling = this.sibling;
                String id = sibling != null ? sibling.getId() : null;
                PlayerScreens.selectEpisode(navigator, stateA, id);
                return UnitValue.INSTANCE;
            }
        }
    }
}
