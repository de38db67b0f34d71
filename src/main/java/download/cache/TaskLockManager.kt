/*
 * Tracks task tags and canonical file paths in use across the process: lock throws if either is
 * already held and otherwise records both, while unlock frees both, so each successful lock needs
 * a matching unlock.
 */
package download.cache

import zlc.season.rxdownload4.task.Task
import zlc.season.rxdownload4.utils.file

/**
 * Keeps a task from being started twice and two tasks from writing to the same file.
 */
object TaskLockManager : TaskLocker {
    private val taskMap = mutableMapOf<String, String>()
    private val fileMap = mutableMapOf<String, String>()
    @Synchronized
    override fun lock(task: Task) {
        if (taskMap[task.tag()] != null) {
            throw IllegalStateException("Task [${task.tag()} is exists!")
        }

        // The canonical path makes different spellings of the same file collide.
        val file = task.file().canonicalPath
        if (fileMap[file] != null) {
            throw IllegalStateException("File [$file] is occupied!")
        }
        // Both entries are written only after both checks pass, so a rejected lock records
        // nothing.
        taskMap[task.tag()] = task.tag()
        fileMap[file] = file
    }

    @Synchronized
    override fun unlock(task: Task) {
        taskMap.remove(task.tag())
        val file = task.file().canonicalPath
        fileMap.remove(file)
    }
}
