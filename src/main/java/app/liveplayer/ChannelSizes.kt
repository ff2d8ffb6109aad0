/*
 * Holds a card's width, height and gap in dp. label is a plain constructor parameter and is not
 * kept as a property.
 */
package app.liveplayer

class ChannelSizes(val widthDp: Int, val heightDp: Int, val gapDp: Int, label: String)
