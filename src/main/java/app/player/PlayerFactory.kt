/*
 * Builds a configured ExoPlayer. A NextRenderersFactory supplies the renderers, a
 * DefaultMediaSourceFactory with default extractors builds media sources, and audio attributes and
 * noisy-audio handling are set before build().
 */
package app.player

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.extractor.DefaultExtractorsFactory
import io.github.anilbeesetti.nextlib.media3ext.ffdecoder.NextRenderersFactory

internal object PlayerFactory {
    public final fun createPlayer(ctx: Context): ExoPlayer {
        // Decoder fallback lets playback try another decoder when the first one fails to
        // initialise.
        val renderersFactory =
            NextRenderersFactory(ctx)
                .setEnableDecoderFallback(true)
                .setExtensionRendererMode(1)
        // The true argument makes the player manage audio focus itself, and noisy-audio handling
        // pauses playback when headphones are unplugged.
        return ExoPlayer
            .Builder(ctx, renderersFactory)
            .setMediaSourceFactory(
                DefaultMediaSourceFactory(ctx, DefaultExtractorsFactory())
            ).setAudioAttributes(
                AudioAttributes
                    .Builder()
                    .setUsage(1)
                    .setContentType(3)
                    .build(),
                true,
            ).setHandleAudioBecomingNoisy(true)
            .build()
    }
}
