// Stands in for foundation-shape's CornerBasedShape under its R8 name; the rounded shape is the one
// kind the stand-in runtime has.
package A

typealias e_2 = androidx.compose.foundation.shape.RoundedCornerShape
