/*
 * Final class that declares no fields, methods or constructors of its own.
 */
package top.valromex.donghova.features.playerprofile.data;

public final class ProfileConstants {
}
