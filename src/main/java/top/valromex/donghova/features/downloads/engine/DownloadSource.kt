/*
 * Declares an empty interface, visible only inside this module, with no members.
 */
package top.valromex.donghova.features.downloads.engine

internal interface DownloadSource
