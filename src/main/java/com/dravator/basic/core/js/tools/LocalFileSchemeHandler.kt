/*
 * Maps local file paths to URLs on a fixed HTTPS host, and serves WebView requests for that host
 * from the local file system. buildSchemeUrl produces these URLs. interceptRequest reverses the
 * mapping: it strips the scheme and host to recover the path, reads the file and wraps it in a
 * WebResourceResponse. Any request it cannot serve falls back to the response it was handed.
 */
package com.dravator.basic.core.js.tools

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.dravator.luck.picture.lib.config.PictureMimeType
import java.io.File
import java.io.FileInputStream
import java.net.URLConnection
import java.util.Locale

/**
 * 接管本地资源访问请求
 */
class LocalFileSchemeHandler {

    companion object {
        /**
         * The host is a single lowercase name, so it works both as a URL prefix and in the
         * case-insensitive host comparison.
         */
        private const val SCHEMA_HOST: String = "webview-assets.example"
        private const val UTF_8 = "utf-8"

        /**
         * 升级HTML资源的路径为安全域名的路径
         *
         * @param context  上下文
         * @param filePath 静态资源文件路径
         * @return 升级后的链接
         */
        fun buildSchemeUrl(context: Context, filePath: String?): String {
            if (filePath.isNullOrEmpty()) {
                return ""
            }
            return "https://" + SCHEMA_HOST + (if (PictureMimeType.isContent(filePath)) UriUtils.uri2File(
                Uri.parse(filePath)
            ).path else filePath)
        }

        /**
         * 获取文件对于的MIME类型
         *
         * @param file 文件
         * @return 文件对应的MIME类型
         */
        fun getMimeTypeForFile(file: File): String? {
            // The lookup uses only the file name's extension in the JDK file-name map. Unknown
            // extensions give null.
            return URLConnection.getFileNameMap().getContentTypeFor(file.name)
        }

        /**
         * 获取文件路径对于的MIME类型
         *
         * @param filePath 文件路径
         * @return 文件对应的MIME类型
         */
        fun getMimeTypeFromPath(filePath: String?): String? {
            if (filePath.isNullOrEmpty()) {
                return null
            }

            val file = File(filePath)

            // A missing file gives null without looking up the map.
            return if (file.exists()) getMimeTypeForFile(file) else null
        }

        /**
         * 拦截请求
         *
         * @param webViewSource 原请求
         * @param schema        请求的链接
         */
        fun interceptRequest(
            webViewSource: WebResourceResponse?,
            schema: String?
        ): WebResourceResponse? {
            if (schema.isNullOrEmpty()) {
                return webViewSource
            }

            //拦截private资源
            if (!schema.contains(SCHEMA_HOST)
                && !schema.contains(SCHEMA_HOST.lowercase(Locale.getDefault()))
            ) {
                return webViewSource
            }

            try {
                val mainUri = Uri.parse(schema)

                if (SCHEMA_HOST.equals(mainUri.host, ignoreCase = true)) {
                    //访问的域名是本地资源域名的 才视为静态资源
                    //https://webview-assets.example/abc/img/test.png => /abc/img/test.png
                    val filePath = schema.substring("https://".length + SCHEMA_HOST.length)

                    // If the file does not exist, mimeType is null. FileInputStream then throws
                    // FileNotFoundException, which is caught, and the original response is
                    // returned.
                    val mimeType: String? = getMimeTypeFromPath(filePath)

                    val fileInputStream = FileInputStream(filePath)

                    // The stream is not closed here; it stays open for the returned response to
                    // read.
                    return WebResourceResponse(mimeType, UTF_8, fileInputStream)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return webViewSource
        }
    }
}
