/*
 * Binds the views of the activity_main layout to typed final fields so callers reach them without
 * repeated lookups. Either inflate overload inflates that layout and passes its root to bind. bind
 * looks up eleven child views by id, in the order the fields are declared, and builds the binding
 * through the private constructor only when all of them are found. The first id that finds no view
 * ends the lookup and is named in a NullPointerException. The binding holds only these references,
 * fixed at construction.
 */
package org.telbenor.weariam2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import org.telbenor.weariam2.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox autoStartOnDisconnectCheckBox;

  @NonNull
  public final LinearLayout buttonsLinearLayout;

  @NonNull
  public final Button finishButton;

  @NonNull
  public final Spinner intervalInMinutesSpinner;

  @NonNull
  public final TextView intervalInMinutesTextView;

  @NonNull
  public final EditText phoneNumberEditText;

  @NonNull
  public final TextView phoneNumberTextView;

  @NonNull
  public final EditText randomKeyEditText;

  @NonNull
  public final TextView randomKeyTextView;

  @NonNull
  public final Button saveKeyButton;

  @NonNull
  public final Button updateWatchButton;

  private ActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox autoStartOnDisconnectCheckBox, @NonNull LinearLayout buttonsLinearLayout,
      @NonNull Button finishButton, @NonNull Spinner intervalInMinutesSpinner,
      @NonNull TextView intervalInMinutesTextView, @NonNull EditText phoneNumberEditText,
      @NonNull TextView phoneNumberTextView, @NonNull EditText randomKeyEditText,
      @NonNull TextView randomKeyTextView, @NonNull Button saveKeyButton,
      @NonNull Button updateWatchButton) {
    this.rootView = rootView;
    this.autoStartOnDisconnectCheckBox = autoStartOnDisconnectCheckBox;
    this.buttonsLinearLayout = buttonsLinearLayout;
    this.finishButton = finishButton;
    this.intervalInMinutesSpinner = intervalInMinutesSpinner;
    this.intervalInMinutesTextView = intervalInMinutesTextView;
    this.phoneNumberEditText = phoneNumberEditText;
    this.phoneNumberTextView = phoneNumberTextView;
    this.randomKeyEditText = randomKeyEditText;
    this.randomKeyTextView = randomKeyTextView;
    this.saveKeyButton = saveKeyButton;
    this.updateWatchButton = updateWatchButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root with its concrete RelativeLayout type, narrower than the View that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent means the layout's root gets no layout parameters from a parent,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. The parent is still passed so the root's layout
    // parameters are generated for it, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Example: if finishButton is absent from the layout, the first two lookups succeed, id is
      // left as R.id.finishButton, and nothing after it is looked up.
      id = R.id.autoStartOnDisconnectCheckBox;
      CheckBox autoStartOnDisconnectCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (autoStartOnDisconnectCheckBox == null) {
        break missingId;
      }

      id = R.id.buttonsLinearLayout;
      LinearLayout buttonsLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonsLinearLayout == null) {
        break missingId;
      }

      id = R.id.finishButton;
      Button finishButton = ViewBindings.findChildViewById(rootView, id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.intervalInMinutesSpinner;
      Spinner intervalInMinutesSpinner = ViewBindings.findChildViewById(rootView, id);
      if (intervalInMinutesSpinner == null) {
        break missingId;
      }

      id = R.id.intervalInMinutesTextView;
      TextView intervalInMinutesTextView = ViewBindings.findChildViewById(rootView, id);
      if (intervalInMinutesTextView == null) {
        break missingId;
      }

      id = R.id.phoneNumberEditText;
      EditText phoneNumberEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      id = R.id.phoneNumberTextView;
      TextView phoneNumberTextView = ViewBindings.findChildViewById(rootView, id);
      if (phoneNumberTextView == null) {
        break missingId;
      }

      id = R.id.randomKeyEditText;
      EditText randomKeyEditText = ViewBindings.findChildViewById(rootView, id);
      if (randomKeyEditText == null) {
        break missingId;
      }

      id = R.id.randomKeyTextView;
      TextView randomKeyTextView = ViewBindings.findChildViewById(rootView, id);
      if (randomKeyTextView == null) {
        break missingId;
      }

      id = R.id.saveKeyButton;
      Button saveKeyButton = ViewBindings.findChildViewById(rootView, id);
      if (saveKeyButton == null) {
        break missingId;
      }

      id = R.id.updateWatchButton;
      Button updateWatchButton = ViewBindings.findChildViewById(rootView, id);
      if (updateWatchButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; a view of another type passed to
      // bind throws ClassCastException here, after all eleven lookups succeed.
      return new ActivityMainBinding((RelativeLayout) rootView, autoStartOnDisconnectCheckBox,
          buttonsLinearLayout, finishButton, intervalInMinutesSpinner, intervalInMinutesTextView,
          phoneNumberEditText, phoneNumberTextView, randomKeyEditText, randomKeyTextView,
          saveKeyButton, updateWatchButton);
    }
    // The name has the form package:type/entry, for example
    // "org.telbenor.weariam2:id/finishButton".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never get a partially bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
