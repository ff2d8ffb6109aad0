/*
 * Joins the Task contract with WatchHistorySyncAction and adds no members.
 */
package callbacks

import core.WatchHistorySyncAction

interface ExtendedTask<R> : Task<R>, WatchHistorySyncAction
