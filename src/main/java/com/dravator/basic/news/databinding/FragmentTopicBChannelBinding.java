/*
 * Binds the fragment_topic_b_channel layout: a LinearLayout root holding a MagicIndicator and a
 * ViewPager. inflate builds the tree and passes it to bind, which finds both children by id and
 * throws a NullPointerException naming the first one absent. The binding only holds references;
 * nothing here connects the indicator to the pager.
 */
package com.dravator.basic.news.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.news.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentTopicBChannelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager viewPager;

  private FragmentTopicBChannelBinding(@NonNull LinearLayout rootView,
      @NonNull MagicIndicator magicIndicator, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTopicBChannelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTopicBChannelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attach is false so inflate returns the inflated
    // root itself.
    View root = inflater.inflate(R.layout.fragment_topic_b_channel, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTopicBChannelBinding bind(@NonNull View rootView) {
    int id;
    // If magic_indicator is missing, id still holds R.id.magic_indicator at the break and
    // view_pager is never searched.
    missingId: {
      id = R.id.magic_indicator;
      MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentTopicBChannelBinding((LinearLayout) rootView, magicIndicator, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
