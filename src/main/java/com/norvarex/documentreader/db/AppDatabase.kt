/*
 * Version 2 with a single entity. exportSchema is off, so no schema file is written at build time,
 * and documentDao is its only DAO.
 */
package com.norvarex.documentreader.db

import androidx.room.Database
import androidx.room.RoomDatabase
import app.db.DocumentDao
import com.norvarex.documentreader.model.DocumentModel

/**
 * The app's database. Room.databaseBuilder loads AppDatabase_Impl, which holds the schema.
 */
@Database(entities = [DocumentModel::class], version = 2, exportSchema = false)
abstract class AppDatabase : RoomDatabase() {
    abstract fun documentDao(): DocumentDao
}
