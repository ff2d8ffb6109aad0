/*
 * The repeat mode of offline play, known by the value PlayMode stores; only Off is named by the
 * code.
 */
package media

enum class FontChange(val value: String) {
    Off("off"),
}
