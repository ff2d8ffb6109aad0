/*
 * Chooses a seek step that grows with rapid repeated calls. Each call within 700 clock units of
 * the previous one extends a streak count, and a slower call resets it to 0; the count then picks
 * a step of 10000, 30000 or 60000.
 */
package app.player;

import meta.CompanionMarker;

public final class SeekStepper {

    @CompanionMarker
    public static final SeekStepperCompanion Companion = new SeekStepperCompanion();

    public final kotlin.jvm.functions.Function0 clock;
    public int fastCount;
    public long lastCall;

    public SeekStepper() {
        this.clock = CurrentTimeMillisReferenceKt.getCurrentTimeMillisReference();
        // Starting far in the past makes the first call's gap exceed 700, so the first call always
        // yields count 0 and a 10000 step.
        this.lastCall = -0x4000000000000000L;
    }

    public final long nextStep() {
        long now = ((Number) clock.invoke()).longValue();
        long lastCallTime = lastCall;
        long duration = now - lastCallTime;
        int count = fastCount;
        if (duration <= 700L) {
            count++;
        } else {
            count = 0;
        }
        fastCount = count;
        lastCall = now;

        int limit = 8;
        // Tracing calls 500 apart: the counts run 0, 1, 2, 3, so the fourth call returns 30000,
        // and the ninth call, at count 8, returns 60000.
        if (count >= limit) {
            return 60000L;
        }
        limit = 3;
        if (count >= limit) {
            return 30000L;
        }
        return 10000L;
    }
}
