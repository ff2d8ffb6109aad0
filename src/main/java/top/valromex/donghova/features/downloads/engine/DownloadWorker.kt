package top.valromex.donghova.features.downloads.engine

/**
 * Declares an empty public interface; it contributes a type but no behaviour.
 */
interface DownloadWorker
