/*
 * A Room row of the documents table that can also travel in a Parcel; id stays null until Room
 * assigns one on insert. writeToParcel and CREATOR must write and read the same fields in the same
 * order, since a Parcel holds values by position only.
 */
package com.norvarex.documentreader.model

import android.os.Parcel
import android.os.Parcelable
import androidx.room.Entity
import androidx.room.PrimaryKey
import doctype.DocumentType

/**
 * One document file and its stored state. timeOpen is -1 until the document is opened.
 */
@Entity(tableName = "documents")
data class DocumentModel(
    @PrimaryKey(autoGenerate = true) var id: Long? = null,
    var path: String? = null,
    var name: String? = null,
    var type: DocumentType = DocumentType.TXT,
    var cachePath: String? = null,
    var thumbnail: String? = null,
    var timeOpen: Long = -1L,
    var size: Long = 0L,
    var isFavorite: Boolean = false,
    var timeModified: Long = 0L,
    var isShortCut: Boolean = false,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeValue rather than writeLong, so a null id survives the round trip.
        parcel.writeValue(id)
        parcel.writeString(path)
        parcel.writeString(name)
        // The enum travels by name and comes back through valueOf, which throws if the name is not
        // a DocumentType constant.
        parcel.writeString(type.name)
        parcel.writeString(cachePath)
        parcel.writeString(thumbnail)
        parcel.writeLong(timeOpen)
        parcel.writeLong(size)
        // Booleans are written as 1 or 0, and any nonzero value reads back as true.
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeLong(timeModified)
        parcel.writeInt(if (isShortCut) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DocumentModel> {
            override fun createFromParcel(parcel: Parcel) = DocumentModel(
                parcel.readValue(Long::class.java.classLoader) as Long?,
                parcel.readString(),
                parcel.readString(),
                DocumentType.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                parcel.readLong(),
                parcel.readInt() != 0,
                parcel.readLong(),
                parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<DocumentModel?> = arrayOfNulls(size)
        }
    }
}
