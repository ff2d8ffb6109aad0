/*
 * Empty final class with no fields, methods or behavior.
 */
package top.valromex.donghova.features.chat.data;

public final class ChatMarker {}
