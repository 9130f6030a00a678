/*
 * Implements ViewBinding by returning its stored LinearLayout root field from getRoot.
 */
package com.video.white.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class ViewTabbarItemVideoHomeBinding implements ViewBinding {
  private LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
