// Stands in for navigation's NavArgumentBuilder under its R8 name; a is its NavArgument.Builder
// (b = nullable, c = type, d = default value).
package x1

class i_2 {
    @JvmField
    val a = Builder()

    class Builder {
        @JvmField var b: Boolean = false
        @JvmField var c: S_2? = null
        @JvmField var d: Any? = null
    }
}
