/*
 * Adds no members, so a Restorable<S> can be used wherever u0_2<S> is expected.
 */
package app.player

import n.u0_2

interface Restorable<S> : u0_2<S>
