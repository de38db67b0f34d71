/*
 * Cover overlay that inflates a cover image and a big start button into itself and configures them
 * from a VideoCoverEvent. setVideoCoverEvent only stores the event; it takes effect when
 * bindCoverEvent is called. bindCoverEvent loads the cover, attaches click hooks and places the
 * start button at the event's position.
 */
package com.dravator.gsyplayer.cover;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dravator.gsyplayer.R;

public class VideoCoverView extends RelativeLayout {
	private Context context;
	private ImageView coverImage;
	private ImageView startImage;
	private VideoCoverEvent coverEvent;

	public VideoCoverView(Context context) {
		this(context, null);
	}

	public VideoCoverView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * Both shorter constructors delegate here, so the layout is inflated exactly once at
	 * construction.
	 */
	public VideoCoverView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		this.context = context;
		initViews();
	}

	private void initViews() {
		// Attaches the layout to this view, so both image views can be found through this view's
		// findViewById.
		LayoutInflater.from(context).inflate(R.layout.video_player_cover_default_view, this, true);
		coverImage = (ImageView) findViewById(R.id.iv_player_cover);
		startImage = (ImageView) findViewById(R.id.iv_big_start);
	}

	/**
	 * Builds fresh layout params on each call, replacing any earlier placement of the start
	 * button. The margin is read in pixels and truncated to an int. For POSITION_TOP_RIGHT the
	 * button aligns to the parent's top and right edges, with that margin on all sides. A value
	 * outside 0 to 4 adds no rules and no margin.
	 */
	private void applyStartPosition(int position) {
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		int margin = (int) context.getResources().getDimension(R.dimen.coverStartMargin);
		if (position == VideoCoverEvent.POSITION_CENTER) {
			params.addRule(CENTER_IN_PARENT, TRUE);
		} else if (position == VideoCoverEvent.POSITION_TOP_LEFT) {
			params.addRule(ALIGN_PARENT_TOP, TRUE);
			params.addRule(ALIGN_PARENT_LEFT, TRUE);
			params.setMargins(margin, margin, margin, margin);
		} else if (position == VideoCoverEvent.POSITION_TOP_RIGHT) {
			params.addRule(ALIGN_PARENT_TOP, TRUE);
			params.addRule(ALIGN_PARENT_RIGHT, TRUE);
			params.setMargins(margin, margin, margin, margin);
		} else if (position == VideoCoverEvent.POSITION_BOTTOM_LEFT) {
			params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
			params.addRule(ALIGN_PARENT_LEFT, TRUE);
			params.setMargins(margin, margin, margin, margin);
		} else if (position == VideoCoverEvent.POSITION_BOTTOM_RIGHT) {
			params.addRule(ALIGN_PARENT_BOTTOM, TRUE);
			params.addRule(ALIGN_PARENT_RIGHT, TRUE);
			params.setMargins(margin, margin, margin, margin);
		}
		startImage.setLayoutParams(params);
	}

	public void bindCoverEvent() {
		// With no event set, the call does nothing and the start button keeps the visibility it
		// has from the layout.
		if (coverEvent != null) {
			startImage.setVisibility(VISIBLE);
			if (coverEvent.isCoverClickable()) {
				coverImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						coverEvent.onCoverClick(view);
					}
				});
			}
			if (coverEvent.isStartClickable()) {
				startImage.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View view) {
						coverEvent.onStartClick(view);
					}
				});
			}
			// The cover is loaded from the event's own URL and drawable values, after any
			// listeners are attached.
			coverEvent.loadCover(coverImage, coverEvent.getCoverUrl(), coverEvent.getCoverRes());
			applyStartPosition(coverEvent.getPosition());
		}
	}

	public ImageView getIvVideoCover() {
		return coverImage;
	}

	public ImageView getIvVideoStart() {
		return startImage;
	}

	public VideoCoverEvent getVideoCoverEvent() {
		return coverEvent;
	}

	public void setVideoCoverEvent(VideoCoverEvent coverEvent) {
		this.coverEvent = coverEvent;
	}
}
