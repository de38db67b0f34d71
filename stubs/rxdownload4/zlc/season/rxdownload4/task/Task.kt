// Stand-in for RxDownload4's Task: what to download (url) and where to (savePath/saveName).
package zlc.season.rxdownload4.task

import zlc.season.rxdownload4.utils.defaultSavePath

open class Task(
        var url: String,
        var taskName: String = url.substringAfterLast('/'),
        var saveName: String = "",
        var savePath: String = defaultSavePath,
        var extraInfo: String = ""
) {
    /** Identifies the task; tasks with the same tag are the same download. */
    open fun tag() = url

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (this === other) return true
        return if (other is Task) tag() == other.tag() else false
    }

    override fun hashCode(): Int = tag().hashCode()
}
