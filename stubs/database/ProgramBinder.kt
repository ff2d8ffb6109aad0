// Stands in for androidx.sqlite.db.SupportSQLiteProgram (sqlite, an AAR) under the renamed name
// database.ProgramBinder: the bind and close calls a compiled statement takes.
package database

interface ProgramBinder {
    fun bindBlob(index: Int, value: ByteArray)
    fun bindNull(index: Int)
    fun close()
    fun bindString(index: Int, value: String)
    fun bindDouble(index: Int, value: Double)
    fun bindLong(index: Int, value: Long)
}
