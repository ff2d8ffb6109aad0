// Stands in for tv-material3's Typography under its second R8 name.
package app.ui.content

open class S_2(vararg styles: androidx.compose.ui.text.Q_2) : L1.S_2(*styles)
