// Stands in for tv-material3's ColorScheme under the renamed name content.ColorPalette: its 29
// colours (primary .. scrim), in constructor order.
package content

class ColorPalette(vararg val colors: Long)
