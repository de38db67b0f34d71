/*
 * A callback interface with a single no-argument run() that returns nothing.
 */
package com.dravator.basic.common.shortcut.core

interface ShortcutCallback{
    fun run()
}
