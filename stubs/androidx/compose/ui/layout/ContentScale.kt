// Stands in for androidx.compose.ui.layout.ContentScale: the scale modes images name (drawing
// nothing, the runtime keeps only the image URL).
package androidx.compose.ui.layout

interface ContentScale {
    companion object {
        val Crop: ContentScale = object : ContentScale {}
        val Fit: ContentScale = object : ContentScale {}
    }
}
