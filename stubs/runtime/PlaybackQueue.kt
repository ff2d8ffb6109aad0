// Stands in for androidx.compose.runtime.MutableIntState under the renamed name runtime.PlaybackQueue.
package runtime

interface PlaybackQueue : J.G0_2
