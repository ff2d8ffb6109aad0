package top.valromex.donghova.tv.app;

/**
 * Implemented by ComponentHolder; nothing calls a member of it.
 */
public interface HolderAccess {
}
