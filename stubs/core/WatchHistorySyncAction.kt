// Stands in for the interface callbacks.ExtendedTask extends (no members called).
package core

interface WatchHistorySyncAction
