package download.cache

import zlc.season.rxdownload4.task.a_2
import zlc.season.rxdownload4.utils.a_2 as utils

/**
 * Keeps a task from being started twice and two tasks from writing to the same file.
 */
object TaskLockManager : TaskLocker {
    private val taskMap = mutableMapOf<String, String>()
    private val fileMap = mutableMapOf<String, String>()
    @Synchronized
    override fun lock(task: a_2) {
        // Both checks run before either map is written, so a rejected lock leaves no partial entry
        // behind.
        if (taskMap[task.l()] != null) {
            throw IllegalStateException("Task [${task.l()} is exists!")
        }

        // The canonical path makes different spellings of the same file collide.
        val file = utils.d(task).canonicalPath
        if (fileMap[file] != null) {
            throw IllegalStateException("File [$file] is occupied!")
        }
        taskMap[task.l()] = task.l()
        fileMap[file] = file
    }

    @Synchronized
    override fun unlock(task: a_2) {
        taskMap.remove(task.l())
        val file = utils.d(task).canonicalPath
        fileMap.remove(file)
    }
}
