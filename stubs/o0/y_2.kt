// Stands in for a compose-ui input class under its R8 name, of which the home key handler's focus
// kind only writes the flag c.
package o0

class y_2 {
    @JvmField
    var c: Boolean = false
}
