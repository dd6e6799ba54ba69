/*
 * Holds typed references to the views of the web error layout. inflate builds the layout and hands
 * the root to bind. bind finds each required child by its id and throws, naming the first id it
 * cannot find, so a binding never exists with a missing view. The root layout fills both rootView
 * and constraintLayoutWebError.
 */
package com.lanvora.toolbar.sdk.features.web.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lanvora.toolbar.sdk.features.web.R;

public final class RibbonLayoutWebErrorBinding implements ViewBinding {
  /**
   * Same object as constraintLayoutWebError; bind passes the root for both.
   */
  public final ConstraintLayout rootView;

  public final Button buttonWebRetry;

  public final ConstraintLayout constraintLayoutWebError;

  public final ImageView imageViewWebOfflineIcon;

  public final TextView textViewWebDescription;

  public final TextView textViewWebHeader;

  public RibbonLayoutWebErrorBinding(ConstraintLayout rootView,
      Button buttonWebRetry, ConstraintLayout constraintLayoutWebError,
      ImageView imageViewWebOfflineIcon, TextView textViewWebDescription,
      TextView textViewWebHeader) {
    this.rootView = rootView;
    this.buttonWebRetry = buttonWebRetry;
    this.constraintLayoutWebError = constraintLayoutWebError;
    this.imageViewWebOfflineIcon = imageViewWebOfflineIcon;
    this.textViewWebDescription = textViewWebDescription;
    this.textViewWebHeader = textViewWebHeader;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RibbonLayoutWebErrorBinding inflate(LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  public static RibbonLayoutWebErrorBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and attaching is done by hand below. parent must
    // be non-null whenever attachToParent is true, or addView fails.
    View root = inflater.inflate(R.layout.ribbon_layout_web_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RibbonLayoutWebErrorBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id being looked for,
    // which the code after the block reports.
    missingId: {
      id = R.id.button_web_retry;
      Button buttonWebRetry = rootView.findViewById(id);
      if (buttonWebRetry == null) {
        break missingId;
      }

      // The root itself is the error container, so no lookup is made; a root that is not a
      // ConstraintLayout fails this cast with ClassCastException.
      ConstraintLayout constraintLayoutWebError = (ConstraintLayout) rootView;

      id = R.id.imageView_web_offlineIcon;
      ImageView imageViewWebOfflineIcon = rootView.findViewById(id);
      if (imageViewWebOfflineIcon == null) {
        break missingId;
      }

      id = R.id.textView_web_description;
      TextView textViewWebDescription = rootView.findViewById(id);
      if (textViewWebDescription == null) {
        break missingId;
      }

      id = R.id.textView_web_header;
      TextView textViewWebHeader = rootView.findViewById(id);
      if (textViewWebHeader == null) {
        break missingId;
      }

      return new RibbonLayoutWebErrorBinding((ConstraintLayout) rootView, buttonWebRetry,
          constraintLayoutWebError, imageViewWebOfflineIcon, textViewWebDescription,
          textViewWebHeader);
    }
    // Turns the numeric id into its resource name for the message; for example, a missing header
    // view gives a message ending in the full name of textView_web_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
