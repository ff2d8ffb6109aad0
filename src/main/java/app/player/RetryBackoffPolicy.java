package app.player;

import meta.CompanionMarker;

public final class RetryBackoffPolicy {

    @CompanionMarker
    public static final RetryBackoffPolicyCompanion Companion = new RetryBackoffPolicyCompanion();

    public final kotlin.jvm.functions.Function0 clock;
    public int retryCount;
    public long lastAttempt;

    public RetryBackoffPolicy() {
        this.clock = CurrentTimeMillisReferenceKt.getCurrentTimeMillisReference();
        // Starts far in the past, so the first call sees a long gap and resets the count.
        this.lastAttempt = -0x4000000000000000L;
    }

    public final long nextDelay() {
        long now = ((Number) clock.invoke()).longValue();
        long lastAttemptTime = lastAttempt;
        long duration = now - lastAttemptTime;
        int count = retryCount;
        // A call within 700 ms of the previous one raises the count; a slower call resets it to 0.
        if (duration <= 700L) {
            count++;
        } else {
            count = 0;
        }
        retryCount = count;
        lastAttempt = now;

        int limit = 8;
        // For example, counts 0–2 give 10 s, 3–7 give 30 s, and 8 or more give 60 s.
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
