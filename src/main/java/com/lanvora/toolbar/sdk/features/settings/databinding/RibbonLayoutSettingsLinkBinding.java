/*
 * Binds the settings link row, whose root is a single TextView. bind checks only that the root is
 * non-null and then casts it, so the root and the label field are the same TextView instance.
 * Inflation passes the root straight to bind.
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

public final class RibbonLayoutSettingsLinkBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView textViewSettingsLinkLabel;

  public RibbonLayoutSettingsLinkBinding(@NonNull TextView rootView,
      @NonNull TextView textViewSettingsLinkLabel) {
    this.rootView = rootView;
    this.textViewSettingsLinkLabel = textViewSettingsLinkLabel;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonLayoutSettingsLinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonLayoutSettingsLinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the TextView itself because attach is false, and bind depends on that.
    View root = inflater.inflate(R.layout.ribbon_layout_settings_link, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonLayoutSettingsLinkBinding bind(@NonNull View rootView) {
    // A null root is rejected here, since no findViewById call would otherwise catch it.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here.
    TextView textViewSettingsLinkLabel = (TextView) rootView;

    return new RibbonLayoutSettingsLinkBinding((TextView) rootView, textViewSettingsLinkLabel);
  }
}
