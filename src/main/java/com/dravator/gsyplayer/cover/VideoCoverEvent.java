/*
 * Abstract description of a video cover that supplies the cover image, its loader, click hooks and
 * the start-button position, all read by VideoCoverView.bindCoverEvent.
 */
package com.dravator.gsyplayer.cover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

public abstract class VideoCoverEvent {
	public static final int POSITION_CENTER = 0;
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;

	/**
	 * Defaults to false, so onStartClick is never wired unless a subclass returns true.
	 * isCoverClickable works the same way.
	 */
	protected boolean isStartClickable() {
		return false;
	}

	protected void onStartClick(View view) {
	}

	protected boolean isCoverClickable() {
		return false;
	}

	protected void onCoverClick(View view) {
	}

	public abstract int getPosition();

	public abstract void loadCover(ImageView imageView, String coverUrl, @DrawableRes int coverRes);

	public abstract String getCoverUrl();

	public @DrawableRes
	abstract int getCoverRes();
}
