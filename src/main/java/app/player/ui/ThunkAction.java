/*
 * Zero-argument callback whose behaviour is picked by an integer kind, applied to two stored
 * objects. Kinds 0 to 7 run UI actions such as forwarding an episode id, sending a message or
 * showing a confirmation, and then return unit. Kinds 8 to 11, and any higher kind, return the
 * result of a serialization helper instead. Each case casts payload and target to its own types,
 * so kind and arguments must match.
 */
package app.player.ui;

import app.animesearch.TagItem;
import app.animesearch.TagLogger;
import app.drawer.DrawerDestination;

import focus.DismissCallback;

import functions.Callback;
import functions.Callback2;
import functions.ScopedAction;

import java.util.Map;

import kotlinx.serialization.SealedClassSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.ObjectSerializer;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonNamingStrategy;
import kotlinx.serialization.json.internal.JsonNamesMapKt;

import runtime.ComposeKt;
import runtime.UnitValue;
import runtime.ValuePair;

import state.StateHolder;
import state.ValueHolder;

import top.valromex.donghova.features.chat.data.PartyInfoDto;
import top.valromex.donghova.features.chat.data.PartyRoom;
import top.valromex.donghova.features.player.data.EpisodeDto;

public final class ThunkAction implements Callback {
    public final int kind;
    public final Object payload;
    public final Object target;

    /**
     * Same storage as the other constructor; only the static type of the target differs.
     */
    public ThunkAction(Callback2 target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    public ThunkAction(Object payload, Object target, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.target = target;
    }

    @Override // functions.Callback
    public final Object invoke() {
        EpisodeDto episode;
        String id;
        switch (this.kind) {
            case 0:
                ValuePair pair = (ValuePair) this.payload;
                // Forwards the id only when the pair, its episode and the id are all non-null;
                // otherwise nothing is called.
                if (pair != null && (episode = (EpisodeDto) pair.first) != null && (id = episode.getId()) != null) {
                    ((Callback2) this.target).invoke(id);
                }
                break;
            case 1:
                PartyInfoDto partyInfoDto = (PartyInfoDto) this.target;
                String episodeId = partyInfoDto.getEpisodeId();
                String code = partyInfoDto.getCode();
                ((ScopedAction) this.payload).invoke(episodeId, code);
                break;
            case 2:
                // Sends the opposite of the room's current flag; for example, false sends true.
                Boolean toggled = Boolean.valueOf(!((PartyRoom) this.payload).everyoneControls);
                ((Callback2) this.target).invoke(toggled);
                break;
            case 3:
                StateHolder input = (StateHolder) this.payload;
                // The input is passed to q_2.I0 and the result is checked for length; nothing is
                // sent when it is empty, and the input is left untouched.
                String trimmed = kotlin.text.q_2.I0((String) input.getValue()).toString();
                if (trimmed.length() > 0) {
                    ((Callback2) this.target).invoke(trimmed);
                    // The input is cleared only after the callback returns.
                    input.setValue("");
                }
                break;
            case 4:
                String label = ((TagItem) this.target).label;
                ((TagLogger) this.payload).log(label);
                break;
            case 5:
                Map destinations = (Map) this.payload;
                ValueHolder selected = (StateHolder) this.target;
                // The callback mapped to the currently selected destination is looked up and
                // dismissed. Errors from the lookup or the dismissal go to ComposeKt.failure.
                try {
                    ((DismissCallback) kotlin.collections.B_2.M((DrawerDestination) selected.getValue(), destinations)).dismiss();
                } catch (Throwable error) {
                    ComposeKt.failure(error);
                }
                break;
            case 6:
                ((StateHolder) this.target).setValue((DrawerDestination) this.payload);
                break;
            case 7:
                // The first call only sets shown to true; a later call while it is true runs the
                // payload callback and leaves shown unchanged.
                StateHolder shown = (StateHolder) this.target;
                if ((Boolean) shown.getValue()) {
                    ((Callback) this.payload).invoke();
                } else {
                    shown.setValue(Boolean.TRUE);
                }
                break;
            case 8:
                // The helper cases return a value directly, and the argument order differs from
                // case to case.
                return SealedClassSerializer.c((String) this.payload, (SealedClassSerializer) this.target);
            case 9:
                return EnumSerializer.a((EnumSerializer) this.payload, (String) this.target);
            case 10:
                return ObjectSerializer.b((String) this.payload, (ObjectSerializer) this.target);
            case 11:
                return JsonNamesMapKt.a((SerialDescriptor) this.payload, (Json) this.target);
            default:
                return JsonNamesMapKt.b((SerialDescriptor) this.payload, (JsonNamingStrategy) this.target);
        }
        // Reached only by kinds 0 to 7.
        return UnitValue.VALUE;
    }
}
