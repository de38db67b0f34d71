/*
 * Carries a file to upload with its name and numeric type, turning them into string request
 * parameters through getMap and moving them between components as a Parcelable. The File itself
 * only travels through the parcel, never the map.
 */
package com.dravator.basic.dao.model.params.work

import android.os.Parcel
import android.os.Parcelable
import com.dravator.basic.dao.model.params.BaseParam
import java.io.File
import java.util.HashMap
import parcel.ParcelableClass

@ParcelableClass
class UploadAccessoryParams(
    var file: File,
    var fileName: String,
    var fileType: Int
) : BaseParam() {
    /**
     * Values for fileType; the constructor does not check that fileType is one of them.
     */
    companion object {
        const val TYPE_IMAGE = 1

        const val TYPE_AUDIO = 2

        const val TYPE_VIDEO = 3

        const val TYPE_FILE = 4

        @JvmField
        val CREATOR: Parcelable.Creator<UploadAccessoryParams> = object :
            Parcelable.Creator<UploadAccessoryParams> {
            // Reads in the order writeToParcel writes: serialized File, name string, int type; a
            // null name throws here.
            override fun createFromParcel(parcel: Parcel): UploadAccessoryParams {
                return UploadAccessoryParams(
                    parcel.readSerializable() as File,
                    parcel.readString()!!, parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<UploadAccessoryParams?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Extends the base map with the name, the type as a decimal string (TYPE_VIDEO gives "3") and
     * a fixed platform value.
     */
    override fun getMap(): HashMap<String, String> {
        map = super.getMap()
        map["fileName"] = fileName
        map["fileType"] = fileType.toString()
        map["platform"] = "1"
        return map
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(file)
        out.writeString(fileName)
        out.writeInt(fileType)
    }

}
