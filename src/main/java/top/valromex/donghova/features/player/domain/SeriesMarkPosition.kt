/*
 * The four OP/ED mark slots a SeriesMarks record holds.
 */
package top.valromex.donghova.features.player.domain

enum class SeriesMarkPosition { OP_START, OP_END, ED_START, ED_END }
