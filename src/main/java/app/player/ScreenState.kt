/*
 * Adds no members, so a ScreenState is simply also a Marked.
 */
package app.player

interface ScreenState : Marked
