/*
 * Binds the fragment_main_news layout, whose LinearLayout root must hold an ImageView, an
 * EmptyLayout, a MagicIndicator and a ViewPager. The inflate overloads create the tree and hand it
 * to bind; bind also works on a tree built elsewhere. Children are resolved in field order, and
 * the first absent id throws, so every field of a returned binding refers to a found view.
 */
package com.dravator.basic.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class FragmentMainNewsBinding implements ViewBinding {
  /**
   * Private; getRoot returns it as a LinearLayout, matching the layout's root element.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addChannelIv;

  @NonNull
  public final EmptyLayout emptyView;

  @NonNull
  public final MagicIndicator magicIndicatorSearch;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMainNewsBinding(@NonNull LinearLayout rootView, @NonNull ImageView addChannelIv,
      @NonNull EmptyLayout emptyView, @NonNull MagicIndicator magicIndicatorSearch,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.addChannelIv = addChannelIv;
    this.emptyView = emptyView;
    this.magicIndicatorSearch = magicIndicatorSearch;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to a null parent with attach false: the view is neither attached nor given a
    // container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params because attach is false; the add below
    // runs only when asked, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_main_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainNewsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first child view that is missing.
    int id;
    // Example: if add_channel_iv is found but empty_view is not, id holds R.id.empty_view at the
    // break, the message names it, and magic_indicator_search and view_pager are never looked up.
    missingId: {
      id = R.id.add_channel_iv;
      ImageView addChannelIv = ViewBindings.findChildViewById(rootView, id);
      if (addChannelIv == null) {
        break missingId;
      }

      id = R.id.empty_view;
      EmptyLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.magic_indicator_search;
      MagicIndicator magicIndicatorSearch = ViewBindings.findChildViewById(rootView, id);
      if (magicIndicatorSearch == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the tree's root to be a LinearLayout; a different root type throws
      // ClassCastException.
      return new FragmentMainNewsBinding((LinearLayout) rootView, addChannelIv, emptyView,
          magicIndicatorSearch, viewPager);
    }
    // Resolves the id to its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
