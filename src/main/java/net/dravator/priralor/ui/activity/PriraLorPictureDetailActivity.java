/*
 * Full-screen pager that shows a list of HandShootPictureData from a chosen start index, with a
 * back button and a "current/total" counter. The list and index come from the bundle given to
 * initBundle. initWidget builds the pager and its PhotoPagerAdapter, and initData then fills that
 * adapter and selects the start page, so initData depends on initWidget having run. While the
 * screen is started, the player library's global player and cache factories are switched to the
 * system player and proxy cache. onDestroy stops video and restores the saved factories, and any
 * page scroll stops the current video.
 */
package net.dravator.priralor.ui.activity;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.shuyu.gsyvideoplayer.cache.CacheFactory;
import com.shuyu.gsyvideoplayer.cache.ICacheManager;
import com.shuyu.gsyvideoplayer.player.IPlayerManager;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;
import com.shuyu.gsyvideoplayer.player.SystemPlayerManager;
import com.dravator.basic.core.utils.StatusBarUtils;
import com.dravator.basic.core.widget.media.VideoManager;
import com.dravator.basic.dao.model.response.priralor.HandShootPictureData;
import com.dravator.politics.gy.R;
import com.dravator.xinhuasdk.base.activity.HBaseActivity;
import com.dravator.xinhuasdk.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

import net.dravator.priralor.ui.adapter.PhotoPagerAdapter;
import net.dravator.priralor.ui.widgets.PhotoFixedViewPager;

/** 图片浏览器 */
public class PriraLorPictureDetailActivity extends HBaseActivity
        implements ViewPager.OnPageChangeListener {

  @BindView(R.id.iv_back)
  ImageView ivBack;

  @BindView(R.id.tvPageNumLeft)
  TextView tvPageNumLeft;

  @BindView(R.id.v_status_bar)
  View statusBar;

  @BindView(R.id.prictureBrowseViewPager)
  PhotoFixedViewPager photoViewPager;

  /**
   * Bundle keys that callers such as EventListAdapter use for the start index and for the
   * parcelable list of HandShootPictureData.
   */
  public static final String BANDLE_KEY_CURRENT_POSITION = "index";
  public static final String BANDLE_KEY_IMAGES_URL = "imageUrls";
  private int currentIndex = 0;
  /**
   * Can become null when a bundle lacks the list key, which is why initData checks it before use.
   */
  private List<HandShootPictureData> imageUrls = new ArrayList<>();

  private PhotoPagerAdapter pictureAdapter;

  /**
   * Player and cache managers in place before initPlayers switched them; only their classes are
   * used, to restore the global factories in releasePlayers.
   */
  private IPlayerManager playManager;
  private ICacheManager cacheProxy;

  private void onBackClick(View v) {
    finish();
  }

  private void releasePlayers() {
    // Restores the factories by class, so it needs initPlayers to have stored both managers first.
    PlayerFactory.setPlayManager(playManager.getClass());
    CacheFactory.setCacheManager(cacheProxy.getClass());
  }

  private void initPlayers() {
    // 记下当前的播放与缓存内核，销毁时在 releasePlayers 中恢复
    if (playManager == null) {
      // Captured only on the first onStart. Without the null check, a second start would record
      // the system player set below and lose the originals.
      playManager = PlayerFactory.getPlayManager();
      cacheProxy = CacheFactory.getCacheManager();
    }
    // The factories are global, so every player created anywhere after this uses the system player
    // and proxy cache until releasePlayers runs.
    PlayerFactory.setPlayManager(SystemPlayerManager.class);
    CacheFactory.setCacheManager(com.shuyu.gsyvideoplayer.cache.ProxyCacheManager.class);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // Any exception thrown while the window dispatches a touch is swallowed, and the event is
    // reported as not handled.
    try {
      return super.dispatchTouchEvent(event);
    } catch (Exception e) {
      return false;
    }
  }

  @Override
  public void setupActivityComponent(AppComponent appComponent) {
  }

  @Override
  protected int getLayoutId() {
    return R.layout.priralor_activity_handphoto_picture_browse;
  }

  @Override
  protected boolean initBundle(Bundle savedInstanceState) {
    super.initBundle(savedInstanceState);
    if (savedInstanceState != null) {
      currentIndex = savedInstanceState.getInt(BANDLE_KEY_CURRENT_POSITION);
      // getParcelableArrayList returns null when the key is absent, leaving imageUrls null.
      imageUrls =
          savedInstanceState.getParcelableArrayList(BANDLE_KEY_IMAGES_URL);
    }
    return true;
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    RelativeLayout.LayoutParams params =
        (RelativeLayout.LayoutParams) statusBar.getLayoutParams();
    // Gives the placeholder view the status bar's height, so the header sits below the bar that
    // setupStatusBar makes transparent.
    params.height = StatusBarUtils.getStatusBarHeight(this);

    ivBack.setOnClickListener(this::onBackClick);

    pictureAdapter = new PhotoPagerAdapter(this);
    photoViewPager.setOnPageChangeListener(this);
    // Keeps one page on each side of the current page attached.
    photoViewPager.setOffscreenPageLimit(1);
    photoViewPager.setAdapter(pictureAdapter);
  }

  @Override
  protected void setupStatusBar() {
    super.setupStatusBar();
    StatusBarUtils.makeActivityStatusBarTransparent(this);
    StatusBarUtils.setLightStatusBar(this);
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    tvPageNumLeft.setVisibility(View.VISIBLE);
    if (imageUrls != null) {
      // Uses pictureAdapter, which initWidget creates.
      pictureAdapter.setItems(imageUrls);
    }

    // Sets the counter directly, because ViewPager does not call onPageSelected when
    // setCurrentItem targets the page that is already current, for example index 0.
    onPageSelected(currentIndex);
    photoViewPager.setCurrentItem(currentIndex);

    emptyLayout.hide();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    VideoManager.releaseVideo();
    releasePlayers();
  }

  @Override
  public void onPageScrolled(
      int position, float positionOffset, int positionOffsetPixels) {
    // Runs on every scroll callback, so a playing video stops as soon as the user starts dragging
    // between pages.
    VideoManager.releaseVideo();
  }

  @Override
  public void onPageSelected(int position) {
    // With zero items the counter text is left as it was.
    int numMax = pictureAdapter.getCount();
    if (numMax == 1) {
      tvPageNumLeft.setText("1/1");
    } else if (numMax > 0) {
      try {
        // For example, position 2 of 10 pages gives "3/10". The span covers the first two
        // characters, "3/", which show at 18 dip, while "10" keeps the TextView's own size.
        SpannableStringBuilder builder =
            new SpannableStringBuilder((position + 1) + "/" + numMax);
        builder.setSpan(
            new AbsoluteSizeSpan(18, true), 0, ((position + 1) + "/").length(),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPageNumLeft.setText(builder);
      } catch (Exception e) {
      }
    }
  }

  @Override
  public void onPageScrollStateChanged(int state) {
  }

  @Override
  protected void onStart() {
    super.onStart();
    initPlayers();
  }
}
