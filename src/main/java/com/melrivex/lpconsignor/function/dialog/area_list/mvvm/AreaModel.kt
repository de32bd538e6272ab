/*
 * Parcelable area entry holding an id, a name, a level and a selection flag. The Parcel
 * constructor reads the fields in the same order that writeToParcel writes them. The CREATOR
 * companion builds instances from parcels and makes empty arrays.
 */
package com.melrivex.lpconsignor.function.dialog.area_list.mvvm

import android.os.Parcel
import android.os.Parcelable

class AreaModel(
        var id: Long = 0L,
        var name: String = "",
        var level: String = "",
        var isSelected: Boolean = false
) : Parcelable {
    constructor(parcel: Parcel) : this(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readByte() != 0.toByte())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(level)
        // The flag is written as a single byte, 1 or 0, and read back as true for any nonzero
        // byte.
        parcel.writeByte(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AreaModel> {
        override fun createFromParcel(parcel: Parcel): AreaModel {
            return AreaModel(parcel)
        }

        override fun newArray(size: Int): Array<AreaModel?> {
            return arrayOfNulls(size)
        }
    }

}
