/*
 * Finds the four views that PriraLorPictureDetailActivity marks with @BindView and assigns them to
 * its fields, then clears them again on unbind.
 */
package net.dravator.priralor.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravator.politics.gy.R;

import net.dravator.priralor.ui.widgets.PhotoFixedViewPager;

public class PriraLorPictureDetailActivity_ViewBinding implements Unbinder {
  private PriraLorPictureDetailActivity target;

  @UiThread
  public PriraLorPictureDetailActivity_ViewBinding(
      PriraLorPictureDetailActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriraLorPictureDetailActivity_ViewBinding(
      PriraLorPictureDetailActivity target, View source) {
    this.target = target;

    // The required lookups throw when an id is missing or the view has the wrong type, and the
    // message names the field.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvPageNumLeft =
        Utils.findRequiredViewAsType(source, R.id.tvPageNumLeft, "field 'tvPageNumLeft'", TextView.class);
    target.statusBar = Utils.findRequiredView(source, R.id.v_status_bar, "field 'statusBar'");
    target.photoViewPager = Utils.findRequiredViewAsType(source, R.id.prictureBrowseViewPager,
        "field 'photoViewPager'", PhotoFixedViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriraLorPictureDetailActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null)
      throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvPageNumLeft = null;
    target.statusBar = null;
    target.photoViewPager = null;
  }
}
