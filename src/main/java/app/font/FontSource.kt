/*
 * Empty interface with an empty companion object that code can refer to by the interface name.
 */
package app.font

interface FontSource {
    companion object
}
