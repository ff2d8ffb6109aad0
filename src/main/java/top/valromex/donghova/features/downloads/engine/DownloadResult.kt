package top.valromex.donghova.features.downloads.engine

/**
 * Declares an empty public interface that adds no methods or state.
 */
interface DownloadResult
