/*
 * Binds fragment_giris, a FrameLayout with two AppCompatButtons, girisYapButton and kayitOlButton.
 * inflate builds the tree and passes it to bind, which resolves both buttons and wraps them with
 * the root. If either button is absent, bind throws a NullPointerException naming the first
 * missing id, so a returned binding always has both buttons.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class FragmentGirisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton girisYapButton;

  @NonNull
  public final AppCompatButton kayitOlButton;

  /**
   * Both buttons share a type, so swapping the two constructor arguments would compile and
   * silently wire each field to the other button.
   */
  private FragmentGirisBinding(@NonNull FrameLayout rootView, @NonNull AppCompatButton girisYapButton, @NonNull AppCompatButton kayitOlButton) {
    this.rootView = rootView;
    this.girisYapButton = girisYapButton;
    this.kayitOlButton = kayitOlButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGirisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGirisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_giris, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGirisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.girisYapButton;
      AppCompatButton girisYapButton = rootView.findViewById(id);
      if (girisYapButton == null) {
        break missingId;
      }

      // Because id is updated before this lookup, a layout that has girisYapButton but no
      // kayitOlButton gets an error naming kayitOlButton.
      id = R.id.kayitOlButton;
      AppCompatButton kayitOlButton = rootView.findViewById(id);
      if (kayitOlButton == null) {
        break missingId;
      }

      return new FragmentGirisBinding((FrameLayout) rootView, girisYapButton, kayitOlButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
