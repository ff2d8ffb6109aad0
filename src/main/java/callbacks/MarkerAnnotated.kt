/*
 * Empty interface carrying the Marker annotation, with no members of its own.
 */
package callbacks

import core.Marker

@Marker
interface MarkerAnnotated
