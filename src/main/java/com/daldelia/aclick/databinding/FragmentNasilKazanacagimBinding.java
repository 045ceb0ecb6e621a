/*
 * Binds the fragment_nasil_kazanacagim layout; the binding holds only its FrameLayout root and no
 * child views. inflate follows the same steps as the other bindings, and bind looks up nothing.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class FragmentNasilKazanacagimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentNasilKazanacagimBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNasilKazanacagimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNasilKazanacagimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_nasil_kazanacagim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNasilKazanacagimBinding bind(@NonNull View rootView) {
    // A null rootView would otherwise pass the cast, since casting null succeeds, and be stored.
    // getRoot would then return null despite @NonNull.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new FragmentNasilKazanacagimBinding((FrameLayout) rootView);
  }
}
