/*
 * Empty abstract base type with no fields or methods.
 */
package top.valromex.donghova.features.playerprofile.data;

public abstract class ProfileStateBase {
}
