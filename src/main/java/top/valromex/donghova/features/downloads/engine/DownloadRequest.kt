package top.valromex.donghova.features.downloads.engine

/**
 * Declares a memberless public interface that any class may implement.
 */
interface DownloadRequest
