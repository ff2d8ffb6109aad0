// Stands in for a compose-ui node interface under its R8 name that Z.b_2 extends (no members called).
package u0

interface r_2
