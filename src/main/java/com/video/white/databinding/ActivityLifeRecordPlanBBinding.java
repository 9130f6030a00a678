/*
 * Gives typed access to the activity_life_record_plan_b layout. inflate builds the tree, bind
 * walks thirteen ids under the root in a fixed order, and the private constructor stores those
 * thirteen views with the root. The buttons and labels are numbered 1 to 6, the same numbering as
 * CheckInManager's clockIn1 to clockIn6 and count1 to count6. This class holds only views and
 * reads or writes no counts itself.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.white.R;

/**
 * Typed holder for the life record: six count labels with their clock-in buttons, and a back view.
 */
public final class ActivityLifeRecordPlanBBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * Button n and label n share a number, but nothing in this class links a button to its label.
   */
  @NonNull
  public final Button btnClockIn1;

  @NonNull
  public final Button btnClockIn2;

  @NonNull
  public final Button btnClockIn3;

  @NonNull
  public final Button btnClockIn4;

  @NonNull
  public final Button btnClockIn5;

  @NonNull
  public final Button btnClockIn6;

  /**
   * Labels are plain TextViews and start with whatever text the layout gives them; this class
   * never sets it.
   */
  @NonNull
  public final TextView tvCount1;

  @NonNull
  public final TextView tvCount2;

  @NonNull
  public final TextView tvCount3;

  @NonNull
  public final TextView tvCount4;

  @NonNull
  public final TextView tvCount5;

  @NonNull
  public final TextView tvCount6;

  /**
   * Arguments come in the same order as the fields and as the lookups in bind. Swapping two Button
   * arguments would still compile, since they share one type, and would silently cross their
   * numbers.
   */
  private ActivityLifeRecordPlanBBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnBack,
      @NonNull Button btnClockIn1, @NonNull Button btnClockIn2, @NonNull Button btnClockIn3,
      @NonNull Button btnClockIn4, @NonNull Button btnClockIn5, @NonNull Button btnClockIn6,
      @NonNull TextView tvCount1, @NonNull TextView tvCount2, @NonNull TextView tvCount3,
      @NonNull TextView tvCount4, @NonNull TextView tvCount5, @NonNull TextView tvCount6) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClockIn1 = btnClockIn1;
    this.btnClockIn2 = btnClockIn2;
    this.btnClockIn3 = btnClockIn3;
    this.btnClockIn4 = btnClockIn4;
    this.btnClockIn5 = btnClockIn5;
    this.btnClockIn6 = btnClockIn6;
    this.tvCount1 = tvCount1;
    this.tvCount2 = tvCount2;
    this.tvCount3 = tvCount3;
    this.tvCount4 = tvCount4;
    this.tvCount5 = tvCount5;
    this.tvCount6 = tvCount6;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLifeRecordPlanBBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLifeRecordPlanBBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; the addView below attaches instead, and it
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_life_record_plan_b, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLifeRecordPlanBBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id still set to it. For example, if btn_clock_in4 is absent,
    // btn_back and the three buttons before it have been found, the later ids are never tried, and
    // the error names btn_clock_in4.
    missingId: {
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_clock_in1;
      Button btnClockIn1 = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn1 == null) {
        break missingId;
      }

      id = R.id.btn_clock_in2;
      Button btnClockIn2 = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn2 == null) {
        break missingId;
      }

      id = R.id.btn_clock_in3;
      Button btnClockIn3 = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn3 == null) {
        break missingId;
      }

      id = R.id.btn_clock_in4;
      Button btnClockIn4 = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn4 == null) {
        break missingId;
      }

      id = R.id.btn_clock_in5;
      Button btnClockIn5 = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn5 == null) {
        break missingId;
      }

      id = R.id.btn_clock_in6;
      Button btnClockIn6 = ViewBindings.findChildViewById(rootView, id);
      if (btnClockIn6 == null) {
        break missingId;
      }

      id = R.id.tv_count1;
      TextView tvCount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount1 == null) {
        break missingId;
      }

      id = R.id.tv_count2;
      TextView tvCount2 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount2 == null) {
        break missingId;
      }

      id = R.id.tv_count3;
      TextView tvCount3 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount3 == null) {
        break missingId;
      }

      id = R.id.tv_count4;
      TextView tvCount4 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount4 == null) {
        break missingId;
      }

      id = R.id.tv_count5;
      TextView tvCount5 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount5 == null) {
        break missingId;
      }

      id = R.id.tv_count6;
      TextView tvCount6 = ViewBindings.findChildViewById(rootView, id);
      if (tvCount6 == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLifeRecordPlanBBinding((LinearLayout) rootView, btnBack, btnClockIn1,
          btnClockIn2, btnClockIn3, btnClockIn4, btnClockIn5, btnClockIn6, tvCount1, tvCount2,
          tvCount3, tvCount4, tvCount5, tvCount6);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // the id as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
