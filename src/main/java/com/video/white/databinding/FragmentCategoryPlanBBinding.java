/*
 * Binds the fragment_category_plan_b layout, whose LinearLayout root must hold a RecyclerView with
 * id rv_list. Inflate creates the tree, and bind checks for the list, throwing a
 * NullPointerException that names the id when the list is absent.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.white.R;

public final class FragmentCategoryPlanBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  private FragmentCategoryPlanBBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryPlanBBinding inflate(@NonNull LayoutInflater inflater) {
    // Parent-less inflation; the returned root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryPlanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root; the root is attached below,
    // and only when the flag asks for it.
    View root = inflater.inflate(R.layout.fragment_category_plan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryPlanBBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      // Reached only when the list was found; a root that is not a LinearLayout fails this cast.
      return new FragmentCategoryPlanBBinding((LinearLayout) rootView, rvList);
    }
    // Only rv_list can be missing at this point, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
