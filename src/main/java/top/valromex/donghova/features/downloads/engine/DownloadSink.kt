/*
 * Declares a public interface with no members, so any class can implement it.
 */
package top.valromex.donghova.features.downloads.engine

interface DownloadSink
