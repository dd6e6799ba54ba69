/*
 * Gives typed access to the switch and its label text view in the ribbon_layout_settings_switch
 * layout. Both inflate overloads end in bind. bind resolves the two views by id and builds the
 * binding, or throws with the resource name of the first view it could not find.
 */
package com.lanvora.toolbar.sdk.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.settings.R;

public final class RibbonLayoutSettingsSwitchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat switchSettingsInfo;

  @NonNull
  public final AppCompatTextView textViewSettingsSwitch;

  public RibbonLayoutSettingsSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat switchSettingsInfo,
      @NonNull AppCompatTextView textViewSettingsSwitch) {
    this.rootView = rootView;
    this.switchSettingsInfo = switchSettingsInfo;
    this.textViewSettingsSwitch = textViewSettingsSwitch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonLayoutSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root is created without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonLayoutSettingsSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent; a
    // given parent only supplies the root's layout params.
    View root = inflater.inflate(R.layout.ribbon_layout_settings_switch, parent, false);
    // Requires a non-null parent when true; with a null parent, addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonLayoutSettingsSwitchBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first required view that is missing.
    int id;
    missingId: {
      // The switch is looked up before the label, so if both are missing, the error names
      // switch_settings_info.
      id = R.id.switch_settings_info;
      SwitchCompat switchSettingsInfo = rootView.findViewById(id);
      if (switchSettingsInfo == null) {
        break missingId;
      }

      id = R.id.textView_settings_switch;
      AppCompatTextView textViewSettingsSwitch = rootView.findViewById(id);
      if (textViewSettingsSwitch == null) {
        break missingId;
      }

      // Throws ClassCastException if the root of the bound view is not a ConstraintLayout.
      return new RibbonLayoutSettingsSwitchBinding((ConstraintLayout) rootView, switchSettingsInfo,
          textViewSettingsSwitch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
