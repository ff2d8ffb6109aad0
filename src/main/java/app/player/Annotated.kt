/*
 * Declares no members and carries the app.player.O_2 annotation.
 */
package app.player

@app.player.O_2
interface Annotated {
}
