// Stands in for androidx.compose.ui.layout.ContentScale: how an image fills its box (drawing only).
package androidx.compose.ui.layout

interface ContentScale {
    companion object {
        val Crop: ContentScale = object : ContentScale {}
    }
}
