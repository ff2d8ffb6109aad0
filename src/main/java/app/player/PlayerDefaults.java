/*
 * Holds no members; it exists only as a named type in the package.
 */
package app.player;

public final class PlayerDefaults {

}
