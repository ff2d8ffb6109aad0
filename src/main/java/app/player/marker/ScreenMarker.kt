/*
 * Declares an empty marker interface annotated with InternalApi, with no members to implement.
 */
package app.player.marker

import app.support.InternalApi

@InternalApi
interface ScreenMarker
