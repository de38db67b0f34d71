package net.dravator.topics.widget

import android.widget.TextView
import androidx.core.content.ContextCompat
import net.dravator.topics.R

/** The follow button's look: "follow" in black on its shape, or "followed" dimmed on the other. */
fun TextView.showFollowed(followed: Boolean) {
    setText(if (followed) R.string.followed else R.string.follow)
    setBackgroundResource(if (followed) R.drawable.sc_shape_followed else R.drawable.sc_shape_follow)
    setTextColor(ContextCompat.getColor(context, if (followed) R.color.black_p40 else R.color.black))
}
