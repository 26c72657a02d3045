/*
 * Creates the app's Room database, named "main".
 */
package com.ellenia.direto.modules

import android.app.Application
import android.arch.persistence.room.Room
import com.ellenia.direto.base.AppDatabase

object DatabaseConfigModule {
    @JvmStatic
    fun provideAppDatabase(application: Application): AppDatabase {
        // With destructive fallback, a version change that has no migration drops and rebuilds the
        // tables, so stored rows are lost.
        return Room.databaseBuilder(application,
                AppDatabase::class.java, "main").fallbackToDestructiveMigration().build()
    }
}
