/*
 * Reads a whole file from a path into memory and returns it as a data URI whose media type is the
 * given type string. An empty path, and any exception while opening or reading, gives null.
 */
package com.dravator.basic.core.js.tools

import android.text.TextUtils
import android.util.Base64
import java.io.FileInputStream
import java.io.IOException

class DataUriEncoder {
    companion object {
        /**
         *
         * @param path 文件路径
         * @param type 文件类型
         *
         * @return Base64String
         */
        fun toDataUri(path: String, type: String): String? {
            if (TextUtils.isEmpty(path)) {
                return null
            }

            var istr: FileInputStream? = null
            var dataUri: String? = null
            try {
                istr = FileInputStream(path)
                // The buffer is sized from available() and filled by one read() call.
                val byteArr = ByteArray(istr.available())
                istr.read(byteArr)

                // For example, type "image/png" gives "data:image/png;base64," followed by the
                // bytes; NO_WRAP keeps the Base64 text free of line breaks.
                dataUri = String.format(
                    "data:%s;base64,%s",
                    type,
                    Base64.encodeToString(byteArr, Base64.NO_WRAP)
                )
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                try {
                    // The stream is null here when the constructor itself threw.
                    istr?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return dataUri
        }
    }
}
