// Stands in for compose-ui's OwnerScope under a renamed package (no members called).
package node

interface OwnerScope
