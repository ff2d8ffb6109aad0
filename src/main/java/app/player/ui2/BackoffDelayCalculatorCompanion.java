/*
 * The companion object of BackoffDelayCalculator; it holds nothing.
 */
package app.player.ui2;

public final class BackoffDelayCalculatorCompanion {
}
