// Stands in for ui-graphics' SolidColor under its R8 name: a brush of one packed colour.
package c0

class b0_2(val value: Long)
