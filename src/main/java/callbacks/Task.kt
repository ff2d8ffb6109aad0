/*
 * Generic task contract: start work with execute, then poll isFinished for completion.
 */
package callbacks

import core.Marker

@Marker
interface Task<R> {
    fun execute()
    fun isFinished(): Boolean
}
