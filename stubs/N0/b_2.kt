// Stands in for compose-ui's Density under its R8 name (no members called).
package N0

interface b_2
