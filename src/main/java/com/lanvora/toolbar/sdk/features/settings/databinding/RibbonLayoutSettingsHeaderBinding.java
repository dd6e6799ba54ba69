/*
 * Binds the settings header layout, whose root is itself a TextView. No children are looked up:
 * bind casts the root once, so rootView and textViewSettingsHeader refer to the same view.
 */
package com.lanvora.toolbar.sdk.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.settings.R;

public final class RibbonLayoutSettingsHeaderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textViewSettingsHeader;

  public RibbonLayoutSettingsHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSettingsHeader) {
    this.rootView = rootView;
    this.textViewSettingsHeader = textViewSettingsHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonLayoutSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonLayoutSettingsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the inflated TextView is returned rather than the parent.
    View root = inflater.inflate(R.layout.ribbon_layout_settings_header, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonLayoutSettingsHeaderBinding bind(@NonNull View rootView) {
    // This explicit check is the only validation, because there are no child ids to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a TextView.
    TextView textViewSettingsHeader = (TextView) rootView;

    return new RibbonLayoutSettingsHeaderBinding((TextView) rootView, textViewSettingsHeader);
  }
}
