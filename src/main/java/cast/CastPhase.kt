/*
 * Where the cast receiver is: idle, asking the server for a session, showing its code and waiting
 * for a phone, paired with one, or failed and about to retry. The party tab's pairing card
 * (app.party.ScreenLambda id 0) reads the order: 2 and 3 show the QR, 4 the error.
 */
package cast

enum class CastPhase { Idle, Starting, Waiting, Paired, Error }
