/*
 * Binds the planb_fragment_record layout's views to typed fields. That is six section layouts, six
 * check images and seven text views, title included, under a ConstraintLayout root. Inflate builds
 * the tree, and bind then looks up all nineteen children by id in alphabetical id order. Bind
 * stops at the first one missing and throws a NullPointerException with its resource name. Only
 * when every lookup succeeds does bind hand the views, in constructor order, to the private
 * constructor.
 */
package com.video.white.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.video.white.R;

public final class PlanbFragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Section containers are ConstraintLayouts; the layouts for dinner, morning, nooning, pink,
   * sleep and wakeup each have a matching check image and text field.
   */
  @NonNull
  public final ConstraintLayout dinnerLayout;

  /**
   * The check images are plain ImageViews, one per section, and share the section's suffix in
   * their id.
   */
  @NonNull
  public final ImageView imgCheckDinner;

  @NonNull
  public final ImageView imgCheckMorning;

  @NonNull
  public final ImageView imgCheckNooning;

  @NonNull
  public final ImageView imgCheckPink;

  @NonNull
  public final ImageView imgCheckSleep;

  @NonNull
  public final ImageView imgCheckWakeup;

  @NonNull
  public final ConstraintLayout morningLayout;

  @NonNull
  public final ConstraintLayout nooningLayout;

  @NonNull
  public final ConstraintLayout pinkLayout;

  @NonNull
  public final ConstraintLayout sleepLayout;

  @NonNull
  public final TextView txtDinner;

  @NonNull
  public final TextView txtMorning;

  @NonNull
  public final TextView txtNooning;

  @NonNull
  public final TextView txtPink;

  @NonNull
  public final TextView txtSleep;

  /**
   * The title is the only text view with no matching layout or check image.
   */
  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtWakeup;

  @NonNull
  public final ConstraintLayout wakeupLayout;

  /**
   * The parameters are positional, and many share a type, so swapping two arguments of the same
   * type still compiles but puts views in the wrong fields; the order must match the field
   * assignments below.
   */
  private PlanbFragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dinnerLayout, @NonNull ImageView imgCheckDinner,
      @NonNull ImageView imgCheckMorning, @NonNull ImageView imgCheckNooning,
      @NonNull ImageView imgCheckPink, @NonNull ImageView imgCheckSleep,
      @NonNull ImageView imgCheckWakeup, @NonNull ConstraintLayout morningLayout,
      @NonNull ConstraintLayout nooningLayout, @NonNull ConstraintLayout pinkLayout,
      @NonNull ConstraintLayout sleepLayout, @NonNull TextView txtDinner,
      @NonNull TextView txtMorning, @NonNull TextView txtNooning, @NonNull TextView txtPink,
      @NonNull TextView txtSleep, @NonNull TextView txtTitle, @NonNull TextView txtWakeup,
      @NonNull ConstraintLayout wakeupLayout) {
    this.rootView = rootView;
    this.dinnerLayout = dinnerLayout;
    this.imgCheckDinner = imgCheckDinner;
    this.imgCheckMorning = imgCheckMorning;
    this.imgCheckNooning = imgCheckNooning;
    this.imgCheckPink = imgCheckPink;
    this.imgCheckSleep = imgCheckSleep;
    this.imgCheckWakeup = imgCheckWakeup;
    this.morningLayout = morningLayout;
    this.nooningLayout = nooningLayout;
    this.pinkLayout = pinkLayout;
    this.sleepLayout = sleepLayout;
    this.txtDinner = txtDinner;
    this.txtMorning = txtMorning;
    this.txtNooning = txtNooning;
    this.txtPink = txtPink;
    this.txtSleep = txtSleep;
    this.txtTitle = txtTitle;
    this.txtWakeup = txtWakeup;
    this.wakeupLayout = wakeupLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanbFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attaching, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanbFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind; when asked, the
    // code attaches it afterwards.
    View root = inflater.inflate(R.layout.planb_fragment_record, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanbFragmentRecordBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the error.
    int id;
    // Each failed check breaks out of this block with id set to the id just tried, so later views
    // are never looked up.
    missingId: {
      // The order is alphabetical by id, which decides which view an error names when several are
      // absent.
      id = R.id.dinner_layout;
      ConstraintLayout dinnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (dinnerLayout == null) {
        break missingId;
      }

      id = R.id.img_check_dinner;
      ImageView imgCheckDinner = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckDinner == null) {
        break missingId;
      }

      id = R.id.img_check_morning;
      ImageView imgCheckMorning = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckMorning == null) {
        break missingId;
      }

      id = R.id.img_check_nooning;
      ImageView imgCheckNooning = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckNooning == null) {
        break missingId;
      }

      // For example, if both img_check_pink and txt_pink are absent, the break fires here, and the
      // error names img_check_pink; txt_pink is never reached.
      id = R.id.img_check_pink;
      ImageView imgCheckPink = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckPink == null) {
        break missingId;
      }

      id = R.id.img_check_sleep;
      ImageView imgCheckSleep = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckSleep == null) {
        break missingId;
      }

      id = R.id.img_check_wakeup;
      ImageView imgCheckWakeup = ViewBindings.findChildViewById(rootView, id);
      if (imgCheckWakeup == null) {
        break missingId;
      }

      id = R.id.morning_layout;
      ConstraintLayout morningLayout = ViewBindings.findChildViewById(rootView, id);
      if (morningLayout == null) {
        break missingId;
      }

      id = R.id.nooning_layout;
      ConstraintLayout nooningLayout = ViewBindings.findChildViewById(rootView, id);
      if (nooningLayout == null) {
        break missingId;
      }

      id = R.id.pink_layout;
      ConstraintLayout pinkLayout = ViewBindings.findChildViewById(rootView, id);
      if (pinkLayout == null) {
        break missingId;
      }

      id = R.id.sleep_layout;
      ConstraintLayout sleepLayout = ViewBindings.findChildViewById(rootView, id);
      if (sleepLayout == null) {
        break missingId;
      }

      // The text lookups start after all six layouts and check images have passed.
      id = R.id.txt_dinner;
      TextView txtDinner = ViewBindings.findChildViewById(rootView, id);
      if (txtDinner == null) {
        break missingId;
      }

      id = R.id.txt_morning;
      TextView txtMorning = ViewBindings.findChildViewById(rootView, id);
      if (txtMorning == null) {
        break missingId;
      }

      id = R.id.txt_nooning;
      TextView txtNooning = ViewBindings.findChildViewById(rootView, id);
      if (txtNooning == null) {
        break missingId;
      }

      id = R.id.txt_pink;
      TextView txtPink = ViewBindings.findChildViewById(rootView, id);
      if (txtPink == null) {
        break missingId;
      }

      id = R.id.txt_sleep;
      TextView txtSleep = ViewBindings.findChildViewById(rootView, id);
      if (txtSleep == null) {
        break missingId;
      }

      // The title lookup sits between txt_sleep and txt_wakeup, following the alphabetical order.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_wakeup;
      TextView txtWakeup = ViewBindings.findChildViewById(rootView, id);
      if (txtWakeup == null) {
        break missingId;
      }

      // This is the last lookup; passing it means all nineteen views exist.
      id = R.id.wakeup_layout;
      ConstraintLayout wakeupLayout = ViewBindings.findChildViewById(rootView, id);
      if (wakeupLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException; the arguments
      // follow the constructor's order exactly.
      return new PlanbFragmentRecordBinding((ConstraintLayout) rootView, dinnerLayout,
          imgCheckDinner, imgCheckMorning, imgCheckNooning, imgCheckPink, imgCheckSleep,
          imgCheckWakeup, morningLayout, nooningLayout, pinkLayout, sleepLayout, txtDinner,
          txtMorning, txtNooning, txtPink, txtSleep, txtTitle, txtWakeup, wakeupLayout);
    }
    // Only the first missing id reaches this point; its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
