/*
 * Reconciles server profile settings with pending local edits and turns the result into player
 * preferences. Settings are flattened into "group.field" JSON primitives so edits can be compared
 * and overridden key by key, then unflattened and decoded back. buildChoices clamps and maps
 * playback values, and applyToPlayer writes them with the subtitle, quality and aspect choices. A
 * local override counts only while its recorded base still matches the profile value.
 */
package top.valromex.donghova.features.playerprofile.data

import java.util.Locale
import kotlin.math.roundToInt

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

import top.valromex.donghova.features.player.data.HdrLevel
import top.valromex.donghova.features.player.data.PlayerPrefsRepository
import top.valromex.donghova.features.player.data.SubtitleSettings
import top.valromex.donghova.features.player.data.TrackChoice
import top.valromex.donghova.features.player.data.PlayerJson

object SettingsMerger {
    /**
     * encodeDefaults makes flatten see every field, even ones still at their default.
     */
    val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }
    val supportedResizeModes = setOf(0, 3, 4)

    fun merge(server: ProfileSettings, pending: Pending?): MergedProfile {
        if (pending == null) return MergedProfile(server, null)
        val flat = server.flatten()
        // An edit survives only if the server still holds a value it was made from and has not
        // already reached its target: with was containing 1.0 and to 1.5, a server value of 1.0
        // keeps it, while 1.5 or 2.0 drops it.
        val accepted = pending.fields.filter { (key, change) ->
            val current = flat[key]
            current != null && current != change.to && current in change.was
        }
        val overrides = buildMap {
            for ((key, change) in accepted) put(key, change.to)
        }
        val merged = applyOverrides(server, overrides)
        // Only surviving edits stay pending, and none left means null.
        val remaining = if (accepted.isNotEmpty()) pending.copy(fields = accepted) else null
        return MergedProfile(merged, remaining)
    }

    fun applyOverrides(
        base: ProfileSettings,
        overrides: Map<String, JsonPrimitive>,
    ): ProfileSettings {
        if (overrides.isEmpty()) return base
        // Keys not already present are skipped, and any decoding or normalizing failure returns
        // base unchanged.
        return runCatching {
            val current = base.flatten()
            overrides.forEach { (key, value) ->
                if (key in current) current[key] = value
            }
            ProfileSettingsNormalizer.sanitize(json.decodeFromJsonElement(ProfileSettings.serializer(), current.unflatten()))
        }.getOrDefault(base)
    }

    // Flattens one level of nesting into "group.field" keys; only primitive values are kept.
    fun ProfileSettings.flatten(): MutableMap<String, JsonPrimitive> {
        val out = mutableMapOf<String, JsonPrimitive>()
        json.encodeToJsonElement(ProfileSettings.serializer(), this).jsonObject.forEach { (key, element) ->
            if (element is JsonObject) {
                element.forEach { (subKey, sub) ->
                    if (sub is JsonPrimitive) {
                        out["$key.$subKey"] = sub
                    }
                }
            } else if (element is JsonPrimitive) {
                out[key] = element
            }
        }
        return out
    }

    @Suppress("UNCHECKED_CAST")
    private fun Map<String, JsonPrimitive>.unflatten(): JsonObject {
        // Splits at the first dot only: {"playback.speed": 1.5} becomes {"playback": {"speed":
        // 1.5}}.
        val grouped = linkedMapOf<String, Any>()
        forEach { (path, value) ->
            val head = path.substringBefore('.')
            val rest = path.substringAfter('.', "")
            if (rest.isEmpty()) {
                grouped[head] = value
            } else {
                (grouped.getOrPut(head) { linkedMapOf<String, JsonPrimitive>() } as MutableMap<String, JsonPrimitive>)[rest] = value
            }
        }
        return JsonObject(grouped.mapValues { (_, node) ->
            if (node is JsonPrimitive) node else JsonObject(node as Map<String, JsonPrimitive>)
        })
    }

    /**
     * Nests only the target values of the pending edits.
     */
    fun toJson(entry: Pending): JsonObject {
        val flat = linkedMapOf<String, JsonPrimitive>()
        entry.fields.forEach { (key, change) -> flat[key] = change.to }
        return flat.unflatten()
    }

    /**
     * Returns #RRGGBB without alpha, and each channel fraction scales to 0..255: for example, 0.5
     * gives 128, which is hex 80.
     */
    fun toHexColor(argb: String): String {
        val c = SubtitleSettings.parseColor(argb)
        return "#%02X%02X%02X".format(
            Locale.US,
            (c.red * 255f).roundToInt().coerceIn(0, 255),
            (c.green * 255f).roundToInt().coerceIn(0, 255),
            (c.blue * 255f).roundToInt().coerceIn(0, 255),
        )
    }

    // Writes the profile's effective values, including matching local overrides, into the player preferences.
    fun applyToPlayer(d: PlayerPrefsRepository, settings: ProfileSettings, local: ProfileLocal) {
        val choices = buildChoices(settings, local)
        var subtitle = ProfileSettingsNormalizer.toSubtitleSettings(settings.subtitle)
        // A local font applies only if it was chosen against the current profile font.
        val font = local.font?.takeIf { it.base == settings.subtitle.font }
        if (font != null) {
            subtitle = subtitle.copy(fontFamily = font.family)
        }
        d.setSubtitleSettings(subtitle)
        // When subtitles are enabled, the local track is reused but forced on if its base matches
        // preferPersian, falling back to an empty TrackChoice; when disabled, an off choice is stored.
        val choice = if (settings.subtitle.enabled) {
            local.track?.takeIf { it.base == settings.subtitle.preferPersian }
                ?.choice?.copy(off = false) ?: TrackChoice()
        } else {
            TrackChoice(off = true)
        }
        d.putRawString("sub_choice", PlayerJson.json.encodeToString(TrackChoice.serializer(), choice))
        // For "auto", the stored quality is left as it is.
        if (settings.quality != "auto") {
            d.setQuality(settings.quality)
        }
        d.setSpeed(choices.speed)
        choices.brightness?.let { d.setBrightness(it) }
        d.setHdrLevel(choices.hdr)
        d.setResizeMode(choices.resizeMode)
        // A local aspect wins only while its base matches the resize mode; otherwise zoom maps to
        // fill, fill to stretch, and anything else to fit.
        val aspect = local.aspect?.takeIf { it.base == settings.playback.resize }?.value
            ?: when (settings.playback.resize) { "zoom" -> "fill"; "fill" -> "stretch"; else -> "fit" }
        d.putRawString("aspect", aspect)
        d.putRawString("auto_next", choices.autoNext.toString())
    }

    fun buildChoices(s: ProfileSettings, local: ProfileLocal): PlayerChoices {
        val pb = s.playback
        val speed = pb.speed.toFloat().coerceIn(0.25f, 4f)
        val resize = when (pb.resize) { "zoom" -> 4; "fill" -> 3; else -> 0 }
        val hdr = HdrLevel.findByCode(pb.hdr)
        // A value of 0.995 or more means no brightness override, and lower values clamp to 0.2..1,
        // so 0.1 gives 0.2.
        val profileBrightness = pb.brightness.toFloat().takeIf { it < 0.995f }?.coerceIn(0.2f, 1f)
        val volume = pb.volume.toFloat().coerceIn(0f, 1f)
        // Clamped to 5..30 seconds, then converted to milliseconds: 45 gives 30000.
        val seekStep = pb.seekStep.coerceIn(5, 30) * 1000L
        val autoNext = pb.autoNext
        // Local brightness needs the same profile brightness as its base.
        val brightness = local.brightness?.takeIf { it.base == s.playback.brightness }
            ?.value ?: profileBrightness
        val preferPersian = s.subtitle.preferPersian
        // Disabled subtitles force an off track; otherwise the local track is used only if it has
        // the same preferPersian base and is not off, else null.
        val track = if (!s.subtitle.enabled) TrackChoice(off = true)
        else local.track?.takeIf { it.base == s.subtitle.preferPersian && !it.choice.off }
            ?.choice
        return PlayerChoices(speed, resize, hdr, brightness, volume, seekStep, autoNext, preferPersian, track)
    }
}
