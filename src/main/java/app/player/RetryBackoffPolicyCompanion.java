/*
 * The companion object of RetryBackoffPolicy; it holds nothing.
 */
package app.player;

public final class RetryBackoffPolicyCompanion {
}
