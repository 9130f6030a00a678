/*
 * Gives typed access to the fragment_same_city_plan_b layout, whose root is a FrameLayout holding
 * one RecyclerView. inflate builds the tree, bind finds video_recyclerview beneath the root, and
 * getRoot returns the FrameLayout. A RecyclerView shows nothing until it has an adapter and a
 * layout manager, and neither is set here.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.white.R;

/**
 * Typed holder for a paging video list.
 */
public final class FragmentSameCityPlanBBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView videoRecyclerview;

  private FragmentSameCityPlanBBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView videoRecyclerview) {
    this.rootView = rootView;
    this.videoRecyclerview = videoRecyclerview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSameCityPlanBBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached: a null parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSameCityPlanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_same_city_plan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSameCityPlanBBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // There is only one lookup; a missing video_recyclerview breaks out with its id for the
    // message.
    missingId: {
      id = R.id.video_recyclerview;
      RecyclerView videoRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (videoRecyclerview == null) {
        break missingId;
      }

      // Casting to FrameLayout throws ClassCastException if the layout's root is of another type.
      return new FragmentSameCityPlanBBinding((FrameLayout) rootView, videoRecyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
