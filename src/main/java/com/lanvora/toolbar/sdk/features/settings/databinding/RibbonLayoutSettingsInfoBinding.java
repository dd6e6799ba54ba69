/*
 * Binds the settings info row: a ConstraintLayout holding a label TextView and a value TextView.
 * The inflate overloads pass the inflated root to bind. bind looks up the label first, then the
 * value. A result is built only if both are found; otherwise bind throws a NullPointerException
 * naming the missing id.
 */
package com.lanvora.toolbar.sdk.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.settings.R;

public final class RibbonLayoutSettingsInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView textViewSettingsInfoLabel;

  @NonNull
  public final TextView textViewSettingsInfoValue;

  public RibbonLayoutSettingsInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textViewSettingsInfoLabel, @NonNull TextView textViewSettingsInfoValue) {
    this.rootView = rootView;
    this.textViewSettingsInfoLabel = textViewSettingsInfoLabel;
    this.textViewSettingsInfoValue = textViewSettingsInfoValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonLayoutSettingsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout parameters and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonLayoutSettingsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes inflate return the row root itself, which bind expects.
    View root = inflater.inflate(R.layout.ribbon_layout_settings_info, parent, false);
    // A null parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonLayoutSettingsInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If the label is missing, the value lookup is skipped and id still holds the label's id for
    // the message.
    missingId: {
      id = R.id.textView_settings_info_label;
      TextView textViewSettingsInfoLabel = rootView.findViewById(id);
      if (textViewSettingsInfoLabel == null) {
        break missingId;
      }

      id = R.id.textView_settings_info_value;
      TextView textViewSettingsInfoValue = rootView.findViewById(id);
      if (textViewSettingsInfoValue == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RibbonLayoutSettingsInfoBinding((ConstraintLayout) rootView,
          textViewSettingsInfoLabel, textViewSettingsInfoValue);
    }
    // The id's resource name makes the exception show which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
