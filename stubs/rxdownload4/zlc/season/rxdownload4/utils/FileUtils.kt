// Stand-in for RxDownload4's file helpers: where a task's file lies.
package zlc.season.rxdownload4.utils

import android.os.Environment
import zlc.season.rxdownload4.task.Task
import java.io.File

val defaultSavePath: String by lazy {
    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
}

/** The task's file: savePath/saveName, or the url's last segment when saveName is empty. */
fun Task.file(): File {
    val name = if (saveName.isEmpty()) url.substringAfterLast('/').substringBefore('?') else saveName
    return File(savePath, name)
}
