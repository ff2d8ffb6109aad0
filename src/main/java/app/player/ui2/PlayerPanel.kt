/*
 * The side panels of the watch screen, pushed on a stack while open. The settings tabs open them
 * by position: subtitles, quality, speed, more, episodes, then the party panel; the more panel
 * opens audio, profiles and the subtitle style.
 */
package app.player.ui2

enum class PlayerPanel { Subtitles, Quality, Speed, More, Episodes, Party, Profiles, Audio, SubtitleStyle }
