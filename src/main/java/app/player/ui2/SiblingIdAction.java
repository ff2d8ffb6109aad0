/*
 * Passes the sibling's id, with the loadingEpisodeId holder, to PlayerUiKt.selectEpisode on
 * the view model. $kind only changes how a null $dto is handled and what invoke returns.
 */
package app.player.ui2;

import top.valromex.donghova.features.player.data.SiblingDto;

public final class SiblingIdAction implements G3.a_2 {
    public final int $kind;
    public final SiblingDto $dto;
    public final PlayerViewModel $onSelectEpisode;
    public final J.J0_2 $loadingEpisodeId$delegate;

    @Override
    public final Object invoke() {
        int i = this.$kind;
        SiblingDto siblingDto = this.$dto;
        PlayerViewModel playerViewModel = this.$onSelectEpisode;
        J.J0_2 mutableState = this.$loadingEpisodeId$delegate;
        switch (i) {
            case 0:
                // Kind 0 and every kind other than 1 accept a null $dto and pass a null id on.
                String id0 = siblingDto != null ? siblingDto.getId() : null;
                PlayerUiKt.selectEpisode(playerViewModel, mutableState, id0);
                return o3.d0_2.a;
            case 1:
                // Kind 1 dereferences $dto directly, so a null $dto throws NullPointerException
                // here.
                String id = siblingDto.getId();
                PlayerUiKt.selectEpisode(playerViewModel, mutableState, id);
                return o3.d0_2.a;
            default:
                String id2 = siblingDto != null ? siblingDto.getId() : null;
                PlayerUiKt.selectEpisode(playerViewModel, mutableState, id2);
                // Returns Boolean.TRUE rather than o3.d0_2.a, so callers of this kind get a
                // boolean result.
                return Boolean.TRUE;
        }
    }

    public SiblingIdAction(SiblingDto siblingDto, PlayerViewModel playerViewModel, J.J0_2 mutableState, int i) {
        this.$kind = i;
        this.$dto = siblingDto;
        this.$onSelectEpisode = playerViewModel;
        this.$loadingEpisodeId$delegate = mutableState;
    }
}
