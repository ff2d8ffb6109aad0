// Stands in for a compose-ui input class under its R8 name; the home key handler only sets its c.
package o0

class y_2 {
    @JvmField
    var c = false
}
