// Stands in for a compose-ui node type under its R8 name that Z.g_2 takes (no members called).
package u0

interface L_2
