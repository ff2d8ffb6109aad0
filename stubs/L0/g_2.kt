// Stands in for compose-ui-text's TextAlign (value class box) under its R8 name: TextAlign(value).
package L0

class g_2(@JvmField val a: Int)
