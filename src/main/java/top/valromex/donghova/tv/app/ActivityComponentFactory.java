package top.valromex.donghova.tv.app;

/**
 * Implemented by ActivityComponentImpl; nothing calls a member of it.
 */
public interface ActivityComponentFactory {
}
