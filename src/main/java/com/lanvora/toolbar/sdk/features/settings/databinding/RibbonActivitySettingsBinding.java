package com.lanvora.toolbar.sdk.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.settings.R;

public final class RibbonActivitySettingsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSettingsBack;

  @NonNull
  public final RecyclerView recyclerviewSettings;

  @NonNull
  public final TextView textViewSettingsCopyrights;

  @NonNull
  public final TextView textViewSettingsTitle;

  @NonNull
  public final Toolbar toolbarSettings;

  public RibbonActivitySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSettingsBack, @NonNull RecyclerView recyclerviewSettings,
      @NonNull TextView textViewSettingsCopyrights, @NonNull TextView textViewSettingsTitle,
      @NonNull Toolbar toolbarSettings) {
    this.rootView = rootView;
    this.imageViewSettingsBack = imageViewSettingsBack;
    this.recyclerviewSettings = recyclerviewSettings;
    this.textViewSettingsCopyrights = textViewSettingsCopyrights;
    this.textViewSettingsTitle = textViewSettingsTitle;
    this.toolbarSettings = toolbarSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates without a parent and never attaches.
   */
  @NonNull
  public static RibbonActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the inflater use the parent for
    // layout parameters while still returning the inflated root itself. bind needs that root;
    // attaching here would instead return the parent.
    View root = inflater.inflate(R.layout.ribbon_activity_settings, parent, false);
    // The view is attached by hand after inflation, so parent must be non-null whenever
    // attachToParent is true, or addView fails on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonActivitySettingsBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Every failed lookup breaks out of this labeled block to the error path below, so reaching
    // the return means all five views were found.
    missingId: {
      id = R.id.imageView_settings_back;
      ImageView imageViewSettingsBack = rootView.findViewById(id);
      if (imageViewSettingsBack == null) {
        break missingId;
      }

      id = R.id.recyclerview_settings;
      RecyclerView recyclerviewSettings = rootView.findViewById(id);
      if (recyclerviewSettings == null) {
        break missingId;
      }

      id = R.id.textView_settings_copyrights;
      TextView textViewSettingsCopyrights = rootView.findViewById(id);
      if (textViewSettingsCopyrights == null) {
        break missingId;
      }

      id = R.id.textView_settings_title;
      TextView textViewSettingsTitle = rootView.findViewById(id);
      if (textViewSettingsTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_settings;
      Toolbar toolbarSettings = rootView.findViewById(id);
      if (toolbarSettings == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new RibbonActivitySettingsBinding((ConstraintLayout) rootView, imageViewSettingsBack,
          recyclerviewSettings, textViewSettingsCopyrights, textViewSettingsTitle, toolbarSettings);
    }
    // Resolves the numeric id to its resource name so the message names the view. For example, if
    // only the toolbar is absent, the first four lookups pass and the toolbar's name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
