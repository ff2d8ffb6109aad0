/*
 * One font variation setting: a key, its value, and whether reading the value needs a density.
 */
package app.font

interface FontSetting {
    fun key(): String
    fun value(): Any?
    fun needsDensity(): Boolean
}
