/*
 * Holds typed references to the views of the ribbon_layout_settings_collapsed_notification layout:
 * an image view, a radio button, and title and description text views inside a ConstraintLayout
 * root. Both inflate overloads create the layout and pass it to bind. bind looks up each view by
 * id, then either builds the binding or throws with the name of the first view it could not find.
 * Callers that already have the inflated view can call bind directly.
 */
package com.lanvora.toolbar.sdk.features.settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.settings.R;

public final class RibbonLayoutSettingsCollapsedNotificationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView imageViewSettingsNotificationImage;

  @NonNull
  public final AppCompatRadioButton radioButtonSettingsCollapsedNotification;

  @NonNull
  public final AppCompatTextView textViewSettingsNotificationDescription;

  @NonNull
  public final AppCompatTextView textViewSettingsNotificationTitle;

  public RibbonLayoutSettingsCollapsedNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView imageViewSettingsNotificationImage,
      @NonNull AppCompatRadioButton radioButtonSettingsCollapsedNotification,
      @NonNull AppCompatTextView textViewSettingsNotificationDescription,
      @NonNull AppCompatTextView textViewSettingsNotificationTitle) {
    this.rootView = rootView;
    this.imageViewSettingsNotificationImage = imageViewSettingsNotificationImage;
    this.radioButtonSettingsCollapsedNotification = radioButtonSettingsCollapsedNotification;
    this.textViewSettingsNotificationDescription = textViewSettingsNotificationDescription;
    this.textViewSettingsNotificationTitle = textViewSettingsNotificationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonLayoutSettingsCollapsedNotificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonLayoutSettingsCollapsedNotificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so inflate returns the layout's own root rather
    // than the parent, and the parent, if given, is only used to build layout params for that
    // root. Attaching happens separately below.
    View root = inflater.inflate(R.layout.ribbon_layout_settings_collapsed_notification, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonLayoutSettingsCollapsedNotificationBinding bind(@NonNull View rootView) {
    // Breaks out to the error below with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each lookup uses findViewById on the root, which searches the root and its descendants.
      // The ids are checked in a fixed order: image, radio button, description, title.
      id = R.id.imageView_settings_notification_image;
      AppCompatImageView imageViewSettingsNotificationImage = rootView.findViewById(id);
      if (imageViewSettingsNotificationImage == null) {
        break missingId;
      }

      id = R.id.radioButton_settings_collapsed_notification;
      AppCompatRadioButton radioButtonSettingsCollapsedNotification = rootView.findViewById(id);
      if (radioButtonSettingsCollapsedNotification == null) {
        break missingId;
      }

      id = R.id.textView_settings_notification_description;
      AppCompatTextView textViewSettingsNotificationDescription = rootView.findViewById(id);
      if (textViewSettingsNotificationDescription == null) {
        break missingId;
      }

      id = R.id.textView_settings_notification_title;
      AppCompatTextView textViewSettingsNotificationTitle = rootView.findViewById(id);
      if (textViewSettingsNotificationTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view whose root is some other type
      // throws ClassCastException, even after all four lookups have succeeded.
      return new RibbonLayoutSettingsCollapsedNotificationBinding((ConstraintLayout) rootView,
          imageViewSettingsNotificationImage, radioButtonSettingsCollapsedNotification,
          textViewSettingsNotificationDescription, textViewSettingsNotificationTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form. For example, if only
    // the title is missing, the message ends in id/textView_settings_notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
