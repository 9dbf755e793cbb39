/*
 * Binds the views of the help_screen_layout layout to typed fields. The inflate overloads inflate
 * that layout and pass its root to bind. bind looks up the check box, the done button and the text
 * view in that order and returns a binding only if all three are found; otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package org.telbenor.weariam2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.telbenor.weariam2.R;

public final class HelpScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkboxStartScreen;

  @NonNull
  public final Button doneButton;

  @NonNull
  public final TextView helpScreenTextView;

  private HelpScreenLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkboxStartScreen, @NonNull Button doneButton,
      @NonNull TextView helpScreenTextView) {
    this.rootView = rootView;
    this.checkboxStartScreen = checkboxStartScreen;
    this.doneButton = doneButton;
    this.helpScreenTextView = helpScreenTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout parameters, and addView below
    // attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.help_screen_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpScreenLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // If checkboxStartScreen is missing, id stays R.id.checkboxStartScreen and the done button
      // and text view are never looked up.
      id = R.id.checkboxStartScreen;
      CheckBox checkboxStartScreen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxStartScreen == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.helpScreenTextView;
      TextView helpScreenTextView = ViewBindings.findChildViewById(rootView, id);
      if (helpScreenTextView == null) {
        break missingId;
      }

      // Requires the root view to be a LinearLayout; another type throws ClassCastException.
      return new HelpScreenLayoutBinding((LinearLayout) rootView, checkboxStartScreen, doneButton,
          helpScreenTextView);
    }
    // getResourceName yields the full package:type/entry name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
