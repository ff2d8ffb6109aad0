/*
 * Declares an empty public interface; implementers take on no methods or properties.
 */
package top.valromex.donghova.features.downloads.engine

interface DownloadChunk
