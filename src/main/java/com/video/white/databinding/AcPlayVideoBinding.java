/*
 * Binds the ac_play_video layout's views to typed fields. Inflate builds the tree, bind looks up
 * each required child by id, and the private constructor stores the results. Lookups run in a
 * fixed order and stop at the first missing view, which is reported by resource name in a
 * NullPointerException. The top bar comes from an included layout, so its view is wrapped in its
 * own binding first.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.utils.library.databinding.IncludeMtoolbarBinding;
import com.video.white.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class AcPlayVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCollect;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AVLoadingIndicatorView progress;

  /**
   * Holds the binding built from the included top bar view, not the raw view itself.
   */
  @NonNull
  public final IncludeMtoolbarBinding topBar;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final BaseVideoView videoView;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument arrives null.
   */
  private AcPlayVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCollect, @NonNull AppCompatImageView ivLike,
      @NonNull AVLoadingIndicatorView progress, @NonNull IncludeMtoolbarBinding topBar,
      @NonNull AppCompatTextView tvCollect, @NonNull AppCompatTextView tvLike,
      @NonNull BaseVideoView videoView) {
    this.rootView = rootView;
    this.ivCollect = ivCollect;
    this.ivLike = ivLike;
    this.progress = progress;
    this.topBar = topBar;
    this.tvCollect = tvCollect;
    this.tvLike = tvLike;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcPlayVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is attached nowhere and gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AcPlayVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent, and bind receives the right view; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.ac_play_video, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AcPlayVideoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error with id still holding the id that failed.
    missingId: {
      id = R.id.iv_collect;
      AppCompatImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_like;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.progress;
      AVLoadingIndicatorView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View topBar = ViewBindings.findChildViewById(rootView, id);
      if (topBar == null) {
        break missingId;
      }
      // The included top bar view is wrapped by its own binding class before being stored.
      IncludeMtoolbarBinding binding_topBar = IncludeMtoolbarBinding.bind(topBar);

      id = R.id.tv_collect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tv_like;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.videoView;
      BaseVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new AcPlayVideoBinding((ConstraintLayout) rootView, ivCollect, ivLike, progress,
          binding_topBar, tvCollect, tvLike, videoView);
    }
    // Turns the numeric id into its package:type/entry resource name, so the message names the
    // view instead of showing a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
