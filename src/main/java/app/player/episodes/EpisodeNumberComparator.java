/*
 * Orders EpisodeDto objects by episode number, treating a null number as 0, and hands the two ints
 * to Intrinsics.compare for the result. Both variants compute the same comparison.
 */
package app.player.episodes;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

import top.valromex.donghova.features.player.data.EpisodeDto;

public final class EpisodeNumberComparator implements Comparator<Object> {
    public final int variant;

    public EpisodeNumberComparator(int i) {
        this.variant = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        // Both arguments must be EpisodeDto, or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                Integer episodeNumber = ((EpisodeDto) left).getEpisodeNumber();
                // A missing number is compared as if it were 0, so a null-numbered episode and an
                // episode numbered 0 look the same to Intrinsics.compare.
                Integer iIntValue = episodeNumber != null ? episodeNumber.intValue() : 0;
                Integer episodeNumber2 = ((EpisodeDto) right).getEpisodeNumber();
                return Intrinsics.compare(iIntValue, episodeNumber2 != null ? episodeNumber2.intValue() : 0);
            default:
                Integer episodeNumber3 = ((EpisodeDto) left).getEpisodeNumber();
                Integer iIntValue2 = episodeNumber3 != null ? episodeNumber3.intValue() : 0;
                Integer episodeNumber4 = ((EpisodeDto) right).getEpisodeNumber();
                return Intrinsics.compare(iIntValue2, episodeNumber4 != null ? episodeNumber4.intValue() : 0);
        }
    }
}
