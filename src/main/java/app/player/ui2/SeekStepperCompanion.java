/*
 * The companion object of SeekStepper; it holds nothing.
 */
package app.player.ui2;

public final class SeekStepperCompanion {
}
