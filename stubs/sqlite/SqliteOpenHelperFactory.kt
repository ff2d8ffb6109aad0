// Stand-in for the R8-renamed sqlite-framework FrameworkSQLiteOpenHelperFactory.
package sqlite

typealias SqliteOpenHelperFactory = androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
