// Stand-in for sqlite-framework's FrameworkSQLiteOpenHelperFactory (an AAR): makes a framework
// SQLiteOpenHelper that creates and upgrades the schema through the given callbacks.
package androidx.sqlite.db.framework

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

open class FrameworkSQLiteOpenHelperFactory {
    fun create(
        context: Context,
        name: String?,
        version: Int,
        onCreate: (SQLiteDatabase) -> Unit,
        onUpgrade: (SQLiteDatabase) -> Unit,
    ): SQLiteOpenHelper = object : SQLiteOpenHelper(context, name, null, version) {
        override fun onCreate(db: SQLiteDatabase) = onCreate(db)

        override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = onUpgrade(db)
    }
}
