/*
 * Binds the toolbar preview row in settings: a ConstraintLayout with a preview image, a
 * SwitchCompat and a TextView. Both inflate overloads funnel into bind. bind finds the three
 * children in order (image, switch, text) and builds the binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.lanvora.toolbar.sdk.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.settings.R;

public final class RibbonLayoutSettingsToolbarPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewSettingsToolbarPreview;

  @NonNull
  public final SwitchCompat switchSettings;

  @NonNull
  public final TextView textViewToolbar;

  public RibbonLayoutSettingsToolbarPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewSettingsToolbarPreview, @NonNull SwitchCompat switchSettings,
      @NonNull TextView textViewToolbar) {
    this.rootView = rootView;
    this.imageViewSettingsToolbarPreview = imageViewSettingsToolbarPreview;
    this.switchSettings = switchSettings;
    this.textViewToolbar = textViewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonLayoutSettingsToolbarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonLayoutSettingsToolbarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the preview root rather than the parent, so bind
    // can search inside it.
    View root = inflater.inflate(R.layout.ribbon_layout_settings_toolbar_preview, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonLayoutSettingsToolbarPreviewBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // A missing view breaks to the error path with its id still set. For example, if the switch is
    // absent, id is the switch id and the text lookup never runs.
    missingId: {
      id = R.id.imageView_settings_toolbarPreview;
      ImageView imageViewSettingsToolbarPreview = rootView.findViewById(id);
      if (imageViewSettingsToolbarPreview == null) {
        break missingId;
      }

      id = R.id.switch_settings;
      // The found view must be a SwitchCompat. A view of another type under this id makes the
      // assignment throw ClassCastException.
      SwitchCompat switchSettings = rootView.findViewById(id);
      if (switchSettings == null) {
        break missingId;
      }

      id = R.id.textView_toolbar;
      TextView textViewToolbar = rootView.findViewById(id);
      if (textViewToolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new RibbonLayoutSettingsToolbarPreviewBinding((ConstraintLayout) rootView,
          imageViewSettingsToolbarPreview, switchSettings, textViewToolbar);
    }
    // Resolves the missing id's resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
