// Stand-in for RxDownload4's download functions: fetch a task's url through its Request and
// write the body to the task's file, reporting Progress as it goes.
package zlc.season.rxdownload4

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import zlc.season.rxdownload4.request.Request
import zlc.season.rxdownload4.request.RequestImpl
import zlc.season.rxdownload4.task.Task
import java.io.File
import zlc.season.rxdownload4.utils.file as taskFile

fun String.download(
        header: Map<String, String> = emptyMap(),
        request: Request = RequestImpl
): Flowable<Progress> = Task(this).download(header, request)

fun Task.download(
        header: Map<String, String> = emptyMap(),
        request: Request = RequestImpl
): Flowable<Progress> {
    val task = this
    return request.get(task.url, header).flatMap { response ->
        Flowable.create<Progress>({ emitter ->
            val body = response.body()
            if (!response.isSuccessful || body == null) {
                emitter.onError(IllegalStateException("download failed: HTTP " + response.code()))
                return@create
            }
            val target = task.taskFile()
            target.parentFile?.mkdirs()
            val total = body.contentLength()
            val progress = Progress(0, total, total < 0)
            // Unlike RxDownload4, which can split a download into ranges and pick up a partly
            // downloaded file, this stub streams the whole body into the file from its first byte
            // on every call.
            body.byteStream().use { input ->
                target.outputStream().use { output ->
                    val buffer = ByteArray(8192)
                    var lastEmit = 0L
                    while (!emitter.isCancelled) {
                        val read = input.read(buffer)
                        if (read < 0) break
                        output.write(buffer, 0, read)
                        progress.downloadSize += read
                        if (progress.downloadSize - lastEmit >= 64 * 1024) {
                            lastEmit = progress.downloadSize
                            emitter.onNext(Progress(progress.downloadSize, total, total < 0))
                        }
                    }
                }
            }
            emitter.onNext(Progress(progress.downloadSize, if (total < 0) progress.downloadSize else total, total < 0))
            emitter.onComplete()
        }, BackpressureStrategy.LATEST)
    }
}

/** The file the task downloads to. */
fun Task.file(): File = taskFile()

fun String.file(): File = Task(this).taskFile()
