/*
 * Forwards every ProgramBinder bind and close call unchanged to the wrapped Android SQLiteProgram.
 */
package app.sqlite.binding

import android.database.sqlite.SQLiteProgram
import database.ProgramBinder

/**
 * Adaptador que adecua el SQLiteProgram de Android al contrato ProgramBinder.
 */
open class SQLiteProgramAdapter(val program: SQLiteProgram) : ProgramBinder {

    /**
     * The bindings are final, so subclasses of this open class can add members but cannot change
     * how values reach the program.
     */
    final override fun bindBlob(index: Int, value: ByteArray) = program.bindBlob(index, value)
    final override fun bindNull(index: Int) = program.bindNull(index)
    final override fun close() = program.close()
    final override fun bindString(index: Int, value: String) = program.bindString(index, value)
    final override fun bindDouble(index: Int, value: Double) = program.bindDouble(index, value)
    final override fun bindLong(index: Int, value: Long) = program.bindLong(index, value)
}
