/*
 * A font family the typeface resolver is asked for.
 */
package app.font

class FontFamilySpec
