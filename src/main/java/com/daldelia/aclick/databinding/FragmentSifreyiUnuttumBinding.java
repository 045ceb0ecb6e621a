/*
 * Inflates or wraps the fragment_sifreyi_unuttum layout and exposes its FrameLayout root, an
 * EditText and an AppCompatButton as final fields. Both inflate overloads end in bind. bind
 * resolves each child by ID and builds the binding only after every lookup succeeds, so a returned
 * binding never holds a null view.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class FragmentSifreyiUnuttumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText sifremiUnuttumEditText;

  @NonNull
  public final AppCompatButton sifremiUnuttumTamamButton;

  private FragmentSifreyiUnuttumBinding(@NonNull FrameLayout rootView,
      @NonNull EditText sifremiUnuttumEditText,
      @NonNull AppCompatButton sifremiUnuttumTamamButton) {
    this.rootView = rootView;
    this.sifremiUnuttumEditText = sifremiUnuttumEditText;
    this.sifremiUnuttumTamamButton = sifremiUnuttumTamamButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSifreyiUnuttumBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSifreyiUnuttumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because true would make LayoutInflater return the parent
    // rather than the layout root, and bind would then search and cast the wrong view. Attaching
    // is done by hand below, and when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_sifreyi_unuttum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSifreyiUnuttumBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      id = R.id.sifremiUnuttumEditText;
      EditText sifremiUnuttumEditText = rootView.findViewById(id);
      if (sifremiUnuttumEditText == null) {
        break missingId;
      }

      id = R.id.sifremiUnuttumTamamButton;
      AppCompatButton sifremiUnuttumTamamButton = rootView.findViewById(id);
      if (sifremiUnuttumTamamButton == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException here, after both children were found.
      return new FragmentSifreyiUnuttumBinding((FrameLayout) rootView, sifremiUnuttumEditText,
          sifremiUnuttumTamamButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
