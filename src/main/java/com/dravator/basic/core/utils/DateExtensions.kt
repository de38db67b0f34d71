package com.dravator.basic.core.utils

/** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 for empty or unreadable text. */
fun String?.parseTimeMillis(): Long = DateUtils2.parseTimeMillis(this)
