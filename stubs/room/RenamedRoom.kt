// Stand-in for the R8-renamed room-runtime names the DI's database branch uses: each is the
// room-runtime class of the same role (see androidx/room/RoomDatabase.kt).
package room

import androidx.room.RoomDatabase
import app.core.ServiceHolder

typealias GeneratedDatabase = RoomDatabase
typealias DatabaseConfig = androidx.room.DatabaseConfiguration
typealias CopyOpenHelper = androidx.room.SQLiteCopyOpenHelper
typealias AutoClosingOpenHelper = androidx.room.AutoClosingRoomOpenHelper

/** RoomDatabase.MigrationContainer; [kind] is R8's selector among the classes it merged here. */
class MigrationRegistry(@Suppress("UNUSED_PARAMETER") kind: Int) : RoomDatabase.MigrationContainer()

/** Room's TransactionExecutor over arch-core's IO executor (app.core.ServiceHolder). */
class TransactionRunner : androidx.room.TransactionExecutor(ServiceHolder.lockFactory)
