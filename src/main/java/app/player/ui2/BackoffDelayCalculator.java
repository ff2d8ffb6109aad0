/*
 * Computes the wait before a retry, lengthening it when calls come in quick succession.
 */
package app.player.ui2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public final class BackoffDelayCalculator {
   @NotNull
   public static final BackoffDelayCalculatorCompanion Companion = new BackoffDelayCalculatorCompanion();
   public final Function0 clock;
   public long delayMs;
   public long lastTimeMs;
   public int consecutiveFastCount;

   public BackoffDelayCalculator() {
      Function0 supplier = CurrentTimeSupplierKt.getCurrentTimeMs();
      this.clock = supplier;
      this.delayMs = 10_000L;
      // As long as the clock reads zero or more, the first call's gap exceeds 700 ms, so the count
      // starts at 0.
      this.lastTimeMs = -4611686018427387904L;
   }

   public final long nextDelay() {
      long valClock = ((Number) this.clock.invoke()).longValue();
      // A gap of 700 ms or less extends the run of fast calls; any longer gap resets it to 0.
      // Example: calls at 0, 500, 900 and 1300 ms give counts 0, 1, 2 and 3, so the fourth call
      // returns max(30000, delayMs).
      this.consecutiveFastCount = valClock - this.lastTimeMs <= 700L ? this.consecutiveFastCount + 1 : 0;
      this.lastTimeMs = valClock;
      int consecutiveFast = this.consecutiveFastCount;
      return consecutiveFast >= 8 ? Math.max(60_000L, this.delayMs) : (consecutiveFast >= 3 ? Math.max(30_000L, this.delayMs) : this.delayMs);
   }
}
