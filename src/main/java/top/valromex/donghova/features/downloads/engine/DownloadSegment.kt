/*
 * Declares a memberless public interface that works only as a type marker.
 */
package top.valromex.donghova.features.downloads.engine

interface DownloadSegment
