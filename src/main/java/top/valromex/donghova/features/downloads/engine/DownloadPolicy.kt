package top.valromex.donghova.features.downloads.engine

/**
 * Declares an empty public interface that carries a type but no contract.
 */
interface DownloadPolicy
