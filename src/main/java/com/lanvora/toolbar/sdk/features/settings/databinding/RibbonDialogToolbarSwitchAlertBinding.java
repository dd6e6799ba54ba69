/*
 * Binds the toolbar switch alert dialog layout: a ConstraintLayout root with a header text, a
 * message text and two TextViews that act as yes and no buttons. Inflation always goes through
 * bind. bind checks the four children in order (no, yes, header, message) and throws a
 * NullPointerException naming the first one that is missing. A successful result therefore holds
 * every view, matching its non-null annotations.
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

public final class RibbonDialogToolbarSwitchAlertBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonDialogActionNo;

  @NonNull
  public final TextView buttonDialogActionYes;

  @NonNull
  public final TextView textViewDialogHeader;

  @NonNull
  public final TextView textViewDialogMessage;

  public RibbonDialogToolbarSwitchAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonDialogActionNo, @NonNull TextView buttonDialogActionYes,
      @NonNull TextView textViewDialogHeader, @NonNull TextView textViewDialogMessage) {
    this.rootView = rootView;
    this.buttonDialogActionNo = buttonDialogActionNo;
    this.buttonDialogActionYes = buttonDialogActionYes;
    this.textViewDialogHeader = textViewDialogHeader;
    this.textViewDialogMessage = textViewDialogMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RibbonDialogToolbarSwitchAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RibbonDialogToolbarSwitchAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is kept false so the call returns the inflated root, not the parent, which is what
    // bind must receive.
    View root = inflater.inflate(R.layout.ribbon_dialog_toolbar_switch_alert, parent, false);
    // When attaching, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RibbonDialogToolbarSwitchAlertBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // The first null lookup jumps past the return to the error path. If the yes button is missing,
    // id still holds its id, because the header and message lookups never run.
    missingId: {
      id = R.id.button_dialog_action_no;
      TextView buttonDialogActionNo = rootView.findViewById(id);
      if (buttonDialogActionNo == null) {
        break missingId;
      }

      id = R.id.button_dialog_action_yes;
      TextView buttonDialogActionYes = rootView.findViewById(id);
      if (buttonDialogActionYes == null) {
        break missingId;
      }

      id = R.id.textView_dialog_header;
      TextView textViewDialogHeader = rootView.findViewById(id);
      if (textViewDialogHeader == null) {
        break missingId;
      }

      id = R.id.textView_dialog_message;
      TextView textViewDialogMessage = rootView.findViewById(id);
      if (textViewDialogMessage == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the layout root is
      // some other type.
      return new RibbonDialogToolbarSwitchAlertBinding((ConstraintLayout) rootView,
          buttonDialogActionNo, buttonDialogActionYes, textViewDialogHeader, textViewDialogMessage);
    }
    // Converts the id to its resource name for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
