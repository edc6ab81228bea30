/*
 * Room DAO for the documents table: bulk insert, a delete that removes every row with the given
 * path, and a full unfiltered read.
 */
package app.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.norvarex.documentreader.model.DocumentModel

/**
 * Reads and writes the documents table. DocumentDao_Impl implements it.
 */
@Dao
interface DocumentDao {
    @Insert
    fun insertAll(vararg models: DocumentModel)

    @Query("DELETE FROM documents WHERE path = :path")
    fun deleteByPath(path: String)

    @Query("SELECT * FROM documents")
    fun getAll(): List<DocumentModel>
}
