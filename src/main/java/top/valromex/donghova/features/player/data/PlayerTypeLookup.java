/*
 * Maps a code to its HdrLevel entry by a linear scan, falling back to OFF.
 */
package top.valromex.donghova.features.player.data;

import k.M_2;

public final class PlayerTypeLookup {
    /* Returns the entry whose code matches, or OFF when none does. */
    public static HdrLevel findByCode(String code) {
        Object next;
        kotlin.enums.EnumEntries<HdrLevel> hdrLevel = HdrLevel.getEntries();
        // getClass() throws if ENTRIES is null, so the failure comes before the scan starts.
        hdrLevel.getClass();
        M_2 arrayIterator = new M_2(1, hdrLevel);
        while (true) {
            if (!arrayIterator.hasNext()) {
                next = null;
                break;
            }
            next = arrayIterator.next();
            // The first entry whose code equals the argument ends the scan, so duplicate codes
            // resolve to the earliest entry in ENTRIES order.
            if (((HdrLevel) next).code.equals(code)) {
                break;
            }
        }
        HdrLevel hdrLevel2 = (HdrLevel) next;
        // No match yields OFF, and that includes a null code, since equals(null) is false; callers
        // therefore never receive null.
        return hdrLevel2 == null ? HdrLevel.OFF : hdrLevel2;
    }
}
