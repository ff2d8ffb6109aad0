package top.valromex.donghova.features.downloads.engine

/**
 * Declares a public interface with no members, so implementations need nothing.
 */
interface DownloadListener
