/*
 * Stateless singleton shared through INSTANCE; it declares no behavior.
 */
package top.valromex.donghova.features.playerprofile.data;

public final class DefaultHolder {
    public static final DefaultHolder INSTANCE = new DefaultHolder();
}
