package app.image

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import anime.model.Anime
import app.util.asUrl
import coil.compose.AsyncImage

/**
 * The picture of [anime] for a place: "hero" prefers the wide backdrop, then the banner, then the
 * poster; any other place the poster. A null anime or no picture draws nothing.
 */
@Composable
fun AnimeImage(anime: Anime?, modifier: Modifier?, contentDescription: String?, variant: String) {
    anime ?: return
    val url = if (variant == "hero") {
        anime.backdrop.asUrl() ?: anime.banner.asUrl() ?: anime.poster.asUrl()
    } else {
        anime.poster.asUrl()
    }
    url ?: return
    AsyncImage(model = url, contentDescription = contentDescription ?: anime.title, modifier = (modifier ?: Modifier).fillMaxSize(), contentScale = ContentScale.Crop)
}
