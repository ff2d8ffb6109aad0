// Stands in for R8's enum-unboxing helper: an unboxed enum value is its ordinal plus one.
package enums

object EnumOrdinals {
    fun ordinal(value: Int): Int = value - 1
}
