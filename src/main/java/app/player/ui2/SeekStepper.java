/*
 * Computes the seek step, lengthening it when seek calls come in quick succession.
 */
package app.player.ui2;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

public final class SeekStepper {
   @NotNull
   public static final SeekStepperCompanion Companion = new SeekStepperCompanion();
   public final Function0 clock;
   public long stepMs;
   public long lastTimeMs;
   public int consecutiveFastCount;

   public SeekStepper() {
      Function0 supplier = CurrentTimeSupplierKt.getCurrentTimeMs();
      this.clock = supplier;
      this.stepMs = 10_000L;
      // As long as the clock reads zero or more, the first call's gap exceeds 700 ms, so the count
      // starts at 0.
      this.lastTimeMs = -4611686018427387904L;
   }

   public final long nextStep() {
      long valClock = ((Number) this.clock.invoke()).longValue();
      // A gap of 700 ms or less extends the run of fast calls; any longer gap resets it to 0.
      // Example: calls at 0, 500, 900 and 1300 ms give counts 0, 1, 2 and 3, so the fourth call
      // returns max(30000, stepMs).
      this.consecutiveFastCount = valClock - this.lastTimeMs <= 700L ? this.consecutiveFastCount + 1 : 0;
      this.lastTimeMs = valClock;
      int consecutiveFast = this.consecutiveFastCount;
      return consecutiveFast >= 8 ? Math.max(60_000L, this.stepMs) : (consecutiveFast >= 3 ? Math.max(30_000L, this.stepMs) : this.stepMs);
   }
}
