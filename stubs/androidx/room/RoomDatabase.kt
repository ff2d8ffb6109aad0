// Stand-in for room-runtime's RoomDatabase, DatabaseConfiguration, TransactionExecutor and the
// open-helper wrapper types (room-runtime comes only as an AAR): the members the DI's database
// branch and the hand-written _Impl classes call, over the framework's android.database.sqlite.
package androidx.room

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.util.concurrent.Executor
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

abstract class RoomDatabase {
    lateinit var openHelper: SQLiteOpenHelper
    var callbacks: List<Any>? = null
    lateinit var queryExecutor: Executor
    lateinit var transactionExecutor: Executor
    val autoMigrationSpecs: MutableMap<Class<*>, Any> = LinkedHashMap()
    val typeConverters: MutableMap<Class<*>, Any> = LinkedHashMap()

    /** Counts committed writes; observing queries run again on each change (the invalidation tracker). */
    val invalidation = MutableStateFlow(0L)

    abstract fun createOpenHelper(config: DatabaseConfiguration): SQLiteOpenHelper

    open fun requiredAutoMigrationSpecs(): Set<Class<*>> = emptySet()

    open fun autoMigrations(specs: Map<Class<*>, Any>): List<Any> = emptyList()

    open fun requiredTypeConverters(): Map<Class<*>, List<Class<*>>> = emptyMap()

    fun helper(): SQLiteOpenHelper = openHelper

    /** Runs [block] on the query executor against the readable database. */
    suspend fun <T> read(block: (SQLiteDatabase) -> T): T =
        withContext(queryExecutor.asCoroutineDispatcher()) { block(openHelper.readableDatabase) }

    /** Runs [block] in one transaction on the query executor, then tells the observers. */
    suspend fun <T> write(block: (SQLiteDatabase) -> T): T =
        withContext(queryExecutor.asCoroutineDispatcher()) {
            val db = openHelper.writableDatabase
            db.beginTransaction()
            val result = try {
                block(db).also { db.setTransactionSuccessful() }
            } finally {
                db.endTransaction()
            }
            invalidation.update { it + 1 }
            result
        }

    open class MigrationContainer

    companion object {
        /** The helper itself when it is a [type]; this runtime has no wrapping helpers. */
        fun unwrap(type: Class<*>, helper: SQLiteOpenHelper): Any? = if (type.isInstance(helper)) helper else null
    }
}

class DatabaseConfiguration(
    val context: Context,
    val sqliteOpenHelperFactory: FrameworkSQLiteOpenHelperFactory,
    val migrationContainer: RoomDatabase.MigrationContainer,
    val callbacks: List<Any>?,
    val journalMode: Int,
    val migrationNotRequiredFrom: Set<Any>?,
    val typeConverters: List<Any>,
    val autoMigrationSpecs: List<Any>,
)

/** Runs the tasks given to it one after another on [executor]. */
open class TransactionExecutor(private val executor: Executor) : Executor {
    private val tasks = ArrayDeque<Runnable>()
    private var active: Runnable? = null

    @Synchronized
    override fun execute(command: Runnable) {
        tasks.addLast(Runnable {
            try {
                command.run()
            } finally {
                scheduleNext()
            }
        })
        if (active == null) scheduleNext()
    }

    @Synchronized
    private fun scheduleNext() {
        active = tasks.removeFirstOrNull()?.also { executor.execute(it) }
    }
}

/** Helper for prepackaged databases; none is built here, only the type is looked for. */
abstract class SQLiteCopyOpenHelper

/** Helper that closes an idle database; none is built here, only the type is looked for. */
abstract class AutoClosingRoomOpenHelper
