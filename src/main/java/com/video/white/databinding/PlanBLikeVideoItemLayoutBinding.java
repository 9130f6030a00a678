/*
 * Gives typed access to one plan_b_like_video_item_layout view tree: a FrameLayout root over a
 * playerbase BaseVideoView and an AVLoadingIndicatorView, both found by bind. Unlike the screen
 * bindings, it has only the three-argument inflate, so callers always say which parent to inflate
 * against and whether to attach.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.video.white.R;
import com.wang.avi.AVLoadingIndicatorView;

/**
 * Typed holder for one page of the collected videos: the video and its loading indicator.
 */
public final class PlanBLikeVideoItemLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Inside the FrameLayout the indicator and the video overlap; this class never changes the
   * indicator's visibility.
   */
  @NonNull
  public final AVLoadingIndicatorView progress;

  @NonNull
  public final BaseVideoView videoView;

  private PlanBLikeVideoItemLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull AVLoadingIndicatorView progress, @NonNull BaseVideoView videoView) {
    this.rootView = rootView;
    this.progress = progress;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanBLikeVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout attributes become layout params without attaching.
    // Attaching happens only through the addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.plan_b_like_video_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanBLikeVideoItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // progress is looked up before videoView, so when both are absent the error names progress.
    missingId: {
      id = R.id.progress;
      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.videoView;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new PlanBLikeVideoItemLayoutBinding((FrameLayout) rootView, progress, videoView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
