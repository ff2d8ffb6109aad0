/*
 * Declares a public interface with no members to implement or call.
 */
package top.valromex.donghova.features.downloads.engine

interface DownloadPart
