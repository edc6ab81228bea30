/*
 * Global access point for the database; reading db before it is assigned throws.
 */
package app.db

import com.norvarex.documentreader.db.AppDatabase

/**
 * Holds the app's database once DocumentApplication has built it.
 */
object DatabaseHolder {
    lateinit var db: AppDatabase
}
