/*
 * Binds the fragment_sign_in layout: two EditTexts, a button, two TextViews, a ProgressBar, a
 * plain View and a LinearLayoutCompat, all under a FrameLayout root. inflate creates the view
 * tree, and bind can also wrap one that already exists; both paths end in bind, which checks the
 * eight children in declaration order and stops at the first absent one. A binding cannot change
 * once built, and each field refers to a view found inside the tree returned by getRoot().
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextEmail;

  @NonNull
  public final EditText editTextSifre;

  @NonNull
  public final AppCompatButton girisYapButton;

  @NonNull
  public final TextView kayitOlText;

  @NonNull
  public final ProgressBar progressBarSignIn;

  @NonNull
  public final TextView sifremiUnuttumText;

  /**
   * Found under the ID view and typed as plain View, so only base View methods are available
   * without a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final LinearLayoutCompat yeniHesap;

  private FragmentSignInBinding(@NonNull FrameLayout rootView, @NonNull EditText editTextEmail,
      @NonNull EditText editTextSifre, @NonNull AppCompatButton girisYapButton,
      @NonNull TextView kayitOlText, @NonNull ProgressBar progressBarSignIn,
      @NonNull TextView sifremiUnuttumText, @NonNull View view,
      @NonNull LinearLayoutCompat yeniHesap) {
    this.rootView = rootView;
    this.editTextEmail = editTextEmail;
    this.editTextSifre = editTextSifre;
    this.girisYapButton = girisYapButton;
    this.kayitOlText = kayitOlText;
    this.progressBarSignIn = progressBarSignIn;
    this.sifremiUnuttumText = sifremiUnuttumText;
    this.view = view;
    this.yeniHesap = yeniHesap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because attachToRoot true would make inflate return the
    // parent instead of the layout root that bind must receive. The addView below keeps attaching
    // possible and requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // The order of the lookups decides which ID is reported: if both editTextEmail and yeniHesap
    // are missing, the message names editTextEmail only.
    missingId: {
      id = R.id.editTextEmail;
      EditText editTextEmail = rootView.findViewById(id);
      if (editTextEmail == null) {
        break missingId;
      }

      id = R.id.editTextSifre;
      EditText editTextSifre = rootView.findViewById(id);
      if (editTextSifre == null) {
        break missingId;
      }

      id = R.id.girisYapButton;
      AppCompatButton girisYapButton = rootView.findViewById(id);
      if (girisYapButton == null) {
        break missingId;
      }

      id = R.id.kayitOlText;
      TextView kayitOlText = rootView.findViewById(id);
      if (kayitOlText == null) {
        break missingId;
      }

      id = R.id.progressBarSignIn;
      ProgressBar progressBarSignIn = rootView.findViewById(id);
      if (progressBarSignIn == null) {
        break missingId;
      }

      id = R.id.sifremiUnuttumText;
      TextView sifremiUnuttumText = rootView.findViewById(id);
      if (sifremiUnuttumText == null) {
        break missingId;
      }

      id = R.id.view;
      View view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.yeniHesap;
      LinearLayoutCompat yeniHesap = rootView.findViewById(id);
      if (yeniHesap == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; rootView itself must be a
      // FrameLayout or this cast throws.
      return new FragmentSignInBinding((FrameLayout) rootView, editTextEmail, editTextSifre,
          girisYapButton, kayitOlText, progressBarSignIn, sifremiUnuttumText, view, yeniHesap);
    }
    // id still holds the ID of the lookup that failed, because each step assigns it before calling
    // findViewById.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
