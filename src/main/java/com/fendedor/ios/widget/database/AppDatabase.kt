/*
 * Room database for the shortcut and photo tables. It hands out the two DAOs through one instance
 * shared by the whole process, which every caller should get from getInstance.
 */
package com.fendedor.ios.widget.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.fendedor.ios.widget.model.PhotoWidgetModel
import com.fendedor.ios.widget.model.ShortCut

@Database(entities = [ShortCut::class, PhotoWidgetModel::class], version = 2)
abstract class AppDatabase(): RoomDatabase() {

    abstract fun shortCutDao(): ShortCutDao
    abstract fun widgetPhotoDao(): WidgetPhotoDao

    companion object {

        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * Double-checked locking: the volatile field makes a finished instance visible to the
         * unlocked check, and the second check inside the lock stops two threads from each
         * building one.
         */
        fun getInstance(context: Context): AppDatabase {
            if (INSTANCE == null) {
                synchronized(AppDatabase::class) {
                    // A schema version change with no migration drops and recreates the tables,
                    // losing their rows. Main-thread queries are allowed, so DAO calls may block
                    // the UI thread.
                    if (INSTANCE == null) INSTANCE = Room.databaseBuilder(context.applicationContext,
                        AppDatabase::class.java, "AppDatabase")
                        .fallbackToDestructiveMigration().allowMainThreadQueries().build()
                }
            }
            return INSTANCE!!
        }
    }

}
