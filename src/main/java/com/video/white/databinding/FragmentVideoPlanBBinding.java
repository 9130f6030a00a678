/*
 * Gives typed access to the fragment_video_plan_b layout: a FrameLayout root holding ll_no_data
 * and video_recyclerview, which bind finds in that order. Nothing here sets their visibility, so
 * both keep what the layout declares.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.white.R;

/**
 * Typed holder for the collected videos: the list, and the view shown when it is empty.
 */
public final class FragmentVideoPlanBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * A FrameLayout stacks its children, so this view and the list can draw over each other unless
   * one is hidden.
   */
  @NonNull
  public final LinearLayout llNoData;

  @NonNull
  public final RecyclerView videoRecyclerview;

  private FragmentVideoPlanBBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout llNoData,
      @NonNull RecyclerView videoRecyclerview) {
    this.rootView = rootView;
    this.llNoData = llNoData;
    this.videoRecyclerview = videoRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoPlanBBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoPlanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView below does any attaching; with attachToParent true, the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_video_plan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoPlanBBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // If ll_no_data is absent, video_recyclerview is never looked up and the error names
    // ll_no_data.
    missingId: {
      id = R.id.ll_no_data;
      LinearLayout llNoData = ViewBindings.findChildViewById(rootView, id);
      if (llNoData == null) {
        break missingId;
      }

      id = R.id.video_recyclerview;
      RecyclerView videoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerview == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root.
      return new FragmentVideoPlanBBinding((FrameLayout) rootView, llNoData, videoRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
