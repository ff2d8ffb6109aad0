/*
 * Abstract base with no members, extended by AutoNext, Resize and Speed.
 */
package top.valromex.donghova.features.playerprofile.data;

public abstract class PlayerSetting {
}
