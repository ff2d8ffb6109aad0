/*
 * Declares an empty interface that carries the m_2 annotation and has no members.
 */
package app.ui.content

@m_2
interface Marker
