package com.lantavel.picture_edit

import android.graphics.Bitmap
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.forjrking.lubankt.e_2

/**
 * 图片压缩类
 */
object PictureCompressor {

    fun compress(context: FragmentActivity, imgPath: String, listener: ImageLoadCallback) {
        // content:// 路径按 Uri 加载，其余按文件路径加载
        if (imgPath.startsWith("content://")) {
            val uri = Uri.parse(imgPath)
            e_2.b_4.b(context).b(uri)//源文件Uri地址
                .d(true)
                .E(true)
                .f(Bitmap.CompressFormat.PNG)//输出PNG
                .q(300)
                .s(95)
                .c {
                    h { file -> listener.onFileReady(file) }
                    g { }
                    e { listener.onCompletion() }
                    f { e, _ -> e.printStackTrace() }
                }
                .r()
        } else {
            // Same settings and callbacks as the Uri branch, so change both together to keep the
            // two sources consistent.
            e_2.b_4.b(context).e(imgPath)
                .d(true)
                .E(true)
                .f(Bitmap.CompressFormat.PNG)//输出PNG
                .q(300)
                .s(95)
                .c {
                    h { file -> listener.onFileReady(file) }
                    g { }
                    e { listener.onCompletion() }
                    f { e, _ -> e.printStackTrace() }
                }
                .r()
        }
    }

}
