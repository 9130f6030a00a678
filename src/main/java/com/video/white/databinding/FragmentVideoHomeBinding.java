/*
 * Binds the fragment_video_home layout: four text views and a ViewPager2 under a LinearLayout
 * root. Bind looks them up in the order city, happy, joke, recommend, then pager, and stops at the
 * first one not found, reporting its resource name. The binding is built only when all five are
 * found.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.video.white.R;

public final class FragmentVideoHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHappy;

  @NonNull
  public final TextView tvJoke;

  @NonNull
  public final TextView tvRecommend;

  /**
   * Typed as ViewPager2, so the view with this id in the layout must be a ViewPager2, or the
   * lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final ViewPager2 videoHomeViewpage;

  private FragmentVideoHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView tvCity,
      @NonNull TextView tvHappy, @NonNull TextView tvJoke, @NonNull TextView tvRecommend,
      @NonNull ViewPager2 videoHomeViewpage) {
    this.rootView = rootView;
    this.tvCity = tvCity;
    this.tvHappy = tvHappy;
    this.tvJoke = tvJoke;
    this.tvRecommend = tvRecommend;
    this.videoHomeViewpage = videoHomeViewpage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; inflate itself never
    // attaches, so the call returns the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoHomeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // For example, if tv_joke is absent, id holds R.id.tv_joke when the break fires, and
    // tv_recommend and the pager are never looked up.
    missingId: {
      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_happy;
      TextView tvHappy = ViewBindings.findChildViewById(rootView, id);
      if (tvHappy == null) {
        break missingId;
      }

      id = R.id.tv_joke;
      TextView tvJoke = ViewBindings.findChildViewById(rootView, id);
      if (tvJoke == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = ViewBindings.findChildViewById(rootView, id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.video_home_viewpage;
      ViewPager2 videoHomeViewpage = ViewBindings.findChildViewById(rootView, id);
      if (videoHomeViewpage == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root must be a LinearLayout for this cast
      // to pass.
      return new FragmentVideoHomeBinding((LinearLayout) rootView, tvCity, tvHappy, tvJoke,
          tvRecommend, videoHomeViewpage);
    }
    // getResourceName turns the failing id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
