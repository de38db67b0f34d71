package download.cache

import zlc.season.rxdownload4.task.Task

/**
 * Guards downloads: lock before a task starts (throws when it may not), unlock when it ends.
 */
interface TaskLocker {
    fun lock(task: Task)

    fun unlock(task: Task)
}
