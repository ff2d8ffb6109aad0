/*
 * A font as the typeface lookup sees it: its loading strategy, weight and style codes.
 */
package app.font

interface FontDescriptor {
    fun loadingStrategy(): Int
    fun fontWeight(): FontWeight
    fun style(): Int
}
