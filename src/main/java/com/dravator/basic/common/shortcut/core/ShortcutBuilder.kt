/*
 * Extension functions on ShortcutInfoCompat.Builder that set a shortcut's icon or intent and
 * return the same builder, so calls can be chained. The resource and drawable variants turn their
 * input into a Bitmap with drawable2Bitmap and then hand it to setIconFromBitmap. That function
 * picks the final icon: on API 26 and up, with sharpWithLauncher true, the bitmap goes through
 * toLauncherBitmap first; otherwise it is used as given.
 */
package com.dravator.basic.common.shortcut.core

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.text.TextUtils
import androidx.annotation.ChecksSdkIntAtLeast
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.IconCompat
import com.dravator.basic.common.shortcut.imaging.BitmapUtils.drawable2Bitmap
import com.dravator.basic.common.shortcut.imaging.BitmapUtils.toLauncherBitmap

/**
 * Description: <ShortcutInfoCompat.Builder工具类><br>
 *
 * 1. setIconFromResource
 * 2. setIconFromBitmap
 * 3. setIconFromDrawable
 * 4. setIntentWithAction
 */
@ChecksSdkIntAtLeast(api = Build.VERSION_CODES.O)
private fun isOreoOrLater(): Boolean {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}

fun ShortcutInfoCompat.Builder.setIconFromResource(resId: Int, context: Context,
                                                   sharpWithLauncher: Boolean = true): ShortcutInfoCompat.Builder {

    // The drawable is resolved with the application context's theme, so themed attributes follow
    // the app theme rather than the theme of any calling activity.
    val bitmap = drawable2Bitmap(
        ResourcesCompat.getDrawable(context.resources, resId, context.applicationContext.theme)
    )

    return setIconFromBitmap(bitmap, context, sharpWithLauncher)
}

fun ShortcutInfoCompat.Builder.setIconFromBitmap(bitmap: Bitmap, context: Context,
                                                 sharpWithLauncher: Boolean = true): ShortcutInfoCompat.Builder {

    // Both conditions must hold: with sharpWithLauncher false, or below API 26, the raw bitmap is
    // used. The @ChecksSdkIntAtLeast on isOreoOrLater lets lint treat this branch as API 26+.
    if (sharpWithLauncher && isOreoOrLater()) {
        setIcon(IconCompat.createWithBitmap(toLauncherBitmap(bitmap, context)))
    } else {
        setIcon(IconCompat.createWithBitmap(bitmap))
    }

    return this
}

fun ShortcutInfoCompat.Builder.setIconFromDrawable(drawable: Drawable, context: Context,
                                                   sharpWithLauncher: Boolean = true): ShortcutInfoCompat.Builder {
    val bitmap = drawable2Bitmap(drawable)
    return setIconFromBitmap(bitmap, context, sharpWithLauncher)
}

fun ShortcutInfoCompat.Builder.setIntentWithAction(intent: Intent,
                                                   action: String = Intent.ACTION_VIEW): ShortcutInfoCompat.Builder {
    // An action is filled in only when the intent's action is null or empty, so an action set by
    // the caller is kept. This changes the Intent object that was passed in. The platform rejects
    // shortcut intents that have no action, which is why ACTION_VIEW is the default.
    if (TextUtils.isEmpty(intent.action)) {
        intent.action = action
    }
    return setIntent(intent)
}
