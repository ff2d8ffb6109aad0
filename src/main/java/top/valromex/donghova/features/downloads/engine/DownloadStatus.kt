package top.valromex.donghova.features.downloads.engine

/**
 * Declares a public interface without members, usable only as a shared type.
 */
interface DownloadStatus
