/*
 * Declares a suspending producer of DecodeResult values and a factory that builds one from a
 * FetchedSource and a Connection.
 */
package app.sessions

import app.fetch.FetchedSource
import app.viewstate.Connection

interface Acquirer {
    suspend fun acquire(): DecodeResult
    interface Factory {
        fun create(host: FetchedSource, connection: Connection): SemaphoreAcquirer
    }
}
