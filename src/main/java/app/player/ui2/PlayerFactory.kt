/*
 * Builds the media player used for playback, combining extension decoders with the default
 * extractors and media source.
 */
package app.player.ui2

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory

@OptIn(UnstableApi::class)
object PlayerFactory {

    fun createPlayer(ctx: Context): ExoPlayer {
        val extractors = DefaultExtractorsFactory()
        // Extension renderers are turned on and decoder fallback is enabled, so when a decoder
        // fails to initialise a lower-priority one can be tried.
        val renderers = NextRenderersFactory(ctx)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_ON)

        // Passing true with the audio attributes lets the player manage audio focus, and noisy
        // handling pauses playback when output becomes noisy, such as headphones being unplugged.
        return ExoPlayer.Builder(ctx, renderers)
            .setMediaSourceFactory(DefaultMediaSourceFactory(ctx, extractors))
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(C.USAGE_MEDIA)
                    .setContentType(C.AUDIO_CONTENT_TYPE_MOVIE)
                    .build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
    }
}
