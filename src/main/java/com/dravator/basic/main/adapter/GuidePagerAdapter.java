/*
 * Pages through guide images, one page per resource id in the array, each inflated from
 * item_guide_adapter. Only the last page gets a touch listener, which opens "/main/main" through
 * ARouter with fade transitions and a GuideNavCallback. instantiateItem adds the view to the
 * container and returns that view as the page key, so isViewFromObject and destroyItem work on the
 * view itself.
 */
package com.dravator.basic.main.adapter;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.main.R;

import com.dravator.basic.main.guide.GuideNavCallback;

public class GuidePagerAdapter extends PagerAdapter {
    /**
     * Drawable resource ids; the array length is the page count.
     */
    private Integer[] images;
    Activity activity;

    public GuidePagerAdapter(Activity activity, Integer[] images) {
        this.activity = activity;
        this.images = images;
    }

    /**
     * Matches View.OnTouchListener.onTouch. It returns true so the touch is consumed, and routes
     * to "/main/main" with fade transitions when the touch is lifted.
     */
    private boolean navigateToMain(View v, MotionEvent event){
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            ARouter.getInstance().build("/main/main")
                    .withTransition(R.anim.fade_in, R.anim.fade_out)
                    .navigation(activity,new GuideNavCallback(activity));
        }
        // Returning true for ACTION_DOWN as well keeps the gesture on this ImageView, which is not
        // clickable by default; without it the later ACTION_UP would not arrive.
        return true;
    }
    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with no parent; the container supplies layout params when the view is added
        // below.
        View view = View.inflate(activity,R.layout.item_guide_adapter,null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        imageView.setImageResource(images[position]);
        // Touching the last guide page opens the main screen
        if (position == images.length - 1){
            imageView.setOnTouchListener((v, event) -> navigateToMain(v,event));
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key returned by instantiateItem is the page view, so identity is enough.
        return view == object;
    }
}
