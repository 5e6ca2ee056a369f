package com.app.instastorytale.business.data.cache

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import app.cache.database.AppDao
import app.cache.database.Migration60To70

/**
 * The story cache database (schema version 2). AppDatabase_Impl is its generated part and
 * StoryDaoImpl the generated DAO; there is no annotation processor, both are kept by hand.
 */
abstract class AppDatabase : RoomDatabase() {

    abstract fun storyDao(): AppDao

    /** Called by the generated open helper once the file is open. */
    protected fun internalInit(db: SupportSQLiteDatabase) = internalInitInvalidationTracker(db)

    companion object {
        const val DATABASE_NAME = "app_database"

        /** Opens the app's database, upgrading a version 1 file; the singleton component holds the one instance. */
        @JvmStatic
        fun create(context: Context): AppDatabase =
            Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
                .addMigrations(Migration60To70())
                .build()
    }
}
