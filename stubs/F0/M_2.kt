// Stands in for ui-text's font resolver interface under its R8 name (no members called).
package F0

interface M_2
