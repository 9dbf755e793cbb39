/*
 * Wraps the simple_dropdown_item_1line_18sp layout, whose root is itself a single TextView, so the
 * binding has no child fields. inflate builds the view and hands it to bind, which only checks it
 * is non-null and casts it.
 */
package org.telbenor.weariam2.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.telbenor.weariam2.R;

public final class SimpleDropdownItem1line18spBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private SimpleDropdownItem1line18spBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleDropdownItem1line18spBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleDropdownItem1line18spBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.simple_dropdown_item_1line_18sp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleDropdownItem1line18spBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView" instead of producing a binding with a
    // null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made; a root that is not a TextView throws ClassCastException.
    return new SimpleDropdownItem1line18spBinding((TextView) rootView);
  }
}
