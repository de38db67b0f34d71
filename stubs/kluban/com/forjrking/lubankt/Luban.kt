// Stand-in for KLuban's Luban: compresses an image (a Uri or a path) with the platform's bitmaps,
// down-sampling and re-encoding it unless it is already under ignoreBy KB, and reports to the
// observer on the main thread.
package com.forjrking.lubankt

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream

class Luban private constructor(private val context: Context) {

    companion object {
        /**
         * The activity is used only as a Context here; the library also binds the compression job
         * to its lifecycle.
         */
        fun with(context: FragmentActivity): Luban = Luban(context)
    }

    fun load(uri: Uri): Builder<Uri> = Builder(context, uri) { context.contentResolver.openInputStream(it) }

    fun load(path: String): Builder<String> = Builder(context, path) { File(it).inputStream() }

    fun load(file: File): Builder<File> = Builder(context, file) { it.inputStream() }

    class Builder<T> internal constructor(
            private val context: Context,
            private val source: T,
            private val open: (T) -> InputStream?
    ) {
        private var concurrent = false
        private var useDownSample = true
        private var format: Bitmap.CompressFormat = Bitmap.CompressFormat.JPEG
        private var ignoreSize = 100L
        private var quality = 80
        private var outputDir: String? = null
        private val result = CompressResult<T, File>()

        /**
         * Stored but never read in this stub, which compresses one source on one thread; in the
         * library it sets whether several files are compressed in parallel.
         */
        fun concurrent(bool: Boolean): Builder<T> = apply { concurrent = bool }

        fun useDownSample(bool: Boolean): Builder<T> = apply { useDownSample = bool }

        fun format(compressFormat: Bitmap.CompressFormat): Builder<T> = apply { format = compressFormat }

        /** Images under size KB are kept as they are. */
        fun ignoreBy(size: Long): Builder<T> = apply { ignoreSize = size }

        fun quality(q: Int): Builder<T> = apply { quality = q.coerceIn(1, 100) }

        fun setOutPutDir(dir: String?): Builder<T> = apply { outputDir = dir }

        fun compressObserver(block: CompressResult<T, File>.() -> Unit): Builder<T> = apply { result.block() }

        fun launch() {
            val main = Handler(Looper.getMainLooper())
            result.start()
            Thread {
                try {
                    val file = compress()
                    main.post {
                        result.success(file)
                        result.completion()
                    }
                } catch (e: Throwable) {
                    main.post {
                        result.error(e, source)
                        result.completion()
                    }
                }
            }.start()
        }

        private fun compress(): File {
            val dir = File(outputDir ?: File(context.cacheDir, "luban_disk_cache").path).apply { mkdirs() }
            val bytes = (open(source) ?: throw IllegalArgumentException("cannot open $source")).use { it.readBytes() }
            val ext = when (format) {
                Bitmap.CompressFormat.PNG -> ".png"
                Bitmap.CompressFormat.JPEG -> ".jpg"
                else -> ".webp"
            }
            val out = File(dir, "luban_" + System.nanoTime() + ext)
            if (bytes.size <= ignoreSize * 1024) {
                out.writeBytes(bytes)
                return out
            }
            val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
            val options = BitmapFactory.Options()
            if (useDownSample) {
                var sample = 1
                val longSide = maxOf(bounds.outWidth, bounds.outHeight)
                while (longSide / (sample * 2) >= 1280) {
                    sample *= 2
                }
                options.inSampleSize = sample
            }
            val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    ?: throw IllegalArgumentException("not an image: $source")
            FileOutputStream(out).use { bitmap.compress(format, quality, it) }
            bitmap.recycle()
            return out
        }
    }
}

/** What the caller is told: start, each result, errors and completion. */
class CompressResult<T, R> {
    private var onStart: () -> Unit = {}
    private var onCompletion: () -> Unit = {}
    private var onSuccess: (R) -> Unit = {}
    private var onError: (Throwable, T?) -> Unit = { _, _ -> }

    fun onStart(block: () -> Unit) {
        onStart = block
    }

    fun onCompletion(block: () -> Unit) {
        onCompletion = block
    }

    fun onSuccess(block: (R) -> Unit) {
        onSuccess = block
    }

    fun onError(block: (Throwable, T?) -> Unit) {
        onError = block
    }

    internal fun start() = onStart()

    internal fun completion() = onCompletion()

    internal fun success(data: R) = onSuccess(data)

    internal fun error(e: Throwable, source: T?) = onError(e, source)
}
