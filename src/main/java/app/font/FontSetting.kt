/*
 * One font variation setting: a key and whether reading its value needs a density.
 */
package app.font

interface FontSetting {
    fun key(): String
    fun needsDensity(): Boolean
}
