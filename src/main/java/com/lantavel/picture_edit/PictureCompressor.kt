/*
 * Compresses an image with the Luban library and passes the resulting file to an
 * ImageLoadCallback. The path prefix decides whether Luban reads from a content Uri or from a file
 * path. Both branches use identical settings, so any change to one should be mirrored in the
 * other.
 */
package com.lantavel.picture_edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.Luban

/**
 * 图片压缩类
 */
object PictureCompressor {

    fun compress(context: FragmentActivity, imgPath: String, listener: ImageLoadCallback) {
        // content:// 路径按 Uri 加载，其余按文件路径加载
        if (imgPath.startsWith("content://")) {
            val uri = Uri.parse(imgPath)
            Luban.with(context).load(uri)//源文件Uri地址
                .concurrent(true)
                .useDownSample(true)
                .format(Bitmap.CompressFormat.PNG)//输出PNG
                .ignoreBy(300)
                .quality(95)
                .compressObserver {
                    onSuccess { file -> listener.onSuccess(file) }
                    onStart { }
                    onCompletion { listener.onCompletion() }
                    // This handler only prints the stack trace and does not call the listener.
                    onError { e, _ -> e.printStackTrace() }
                }
                .launch()
        } else {
            // Non-content paths use Luban's String load overload.
            Luban.with(context).load(imgPath)
                .concurrent(true)
                .useDownSample(true)
                .format(Bitmap.CompressFormat.PNG)//输出PNG
                .ignoreBy(300)
                .quality(95)
                .compressObserver {
                    onSuccess { file -> listener.onSuccess(file) }
                    onStart { }
                    onCompletion { listener.onCompletion() }
                    onError { e, _ -> e.printStackTrace() }
                }
                .launch()
        }
    }

}
