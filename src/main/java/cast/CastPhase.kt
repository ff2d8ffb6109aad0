/*
 * Where the cast receiver is: idle, asking the server for a session, showing its code and waiting
 * for a phone, paired with one, or failed and about to retry.
 */
package cast

enum class CastPhase { Idle, Starting, Waiting, Paired, Error }
