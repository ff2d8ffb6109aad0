/*
 * The companion object of SeekStepper; it holds nothing.
 */
package app.player;

public final class SeekStepperCompanion {
}
