/*
 * Binds the fragment_sign_up layout, which holds four EditTexts, a LinearLayoutCompat, an
 * AppCompatButton, a TextView and a ProgressBar beneath a FrameLayout root. inflate creates the
 * view tree and hands its root to bind, and bind can also be called on a view that is already
 * inflated. The constructor is private and is called only from bind after all lookups succeed, so
 * every public field of a built instance is non-null.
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

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText editTextEmailKayit;

  @NonNull
  public final EditText editTextKullaniciAdiKayit;

  @NonNull
  public final EditText editTextSifreKayit;

  @NonNull
  public final EditText editTextSifreKayit2;

  @NonNull
  public final LinearLayoutCompat girisYapLayout;

  @NonNull
  public final AppCompatButton kayitOlButton;

  @NonNull
  public final TextView kayitOlText;

  @NonNull
  public final ProgressBar progressBarSignUp;

  private FragmentSignUpBinding(@NonNull FrameLayout rootView, @NonNull EditText editTextEmailKayit,
      @NonNull EditText editTextKullaniciAdiKayit, @NonNull EditText editTextSifreKayit,
      @NonNull EditText editTextSifreKayit2, @NonNull LinearLayoutCompat girisYapLayout,
      @NonNull AppCompatButton kayitOlButton, @NonNull TextView kayitOlText,
      @NonNull ProgressBar progressBarSignUp) {
    this.rootView = rootView;
    this.editTextEmailKayit = editTextEmailKayit;
    this.editTextKullaniciAdiKayit = editTextKullaniciAdiKayit;
    this.editTextSifreKayit = editTextSifreKayit;
    this.editTextSifreKayit2 = editTextSifreKayit2;
    this.girisYapLayout = girisYapLayout;
    this.kayitOlButton = kayitOlButton;
    this.kayitOlText = kayitOlText;
    this.progressBarSignUp = progressBarSignUp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Yields a detached view tree; getRoot() has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, which bind
    // needs; with true, LayoutInflater would return parent. When a parent is given, it is still
    // used to generate the root's layout params.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    // parent is dereferenced here, so attachToParent true with a null parent throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one breaks out and is reported by ID.
    int id;
    // Each failed check leaves the labelled block with id set to the failing view. For example, a
    // missing kayitOlButton skips the last two lookups and reports R.id.kayitOlButton.
    missingId: {
      id = R.id.editTextEmailKayit;
      EditText editTextEmailKayit = rootView.findViewById(id);
      if (editTextEmailKayit == null) {
        break missingId;
      }

      id = R.id.editTextKullaniciAdiKayit;
      EditText editTextKullaniciAdiKayit = rootView.findViewById(id);
      if (editTextKullaniciAdiKayit == null) {
        break missingId;
      }

      id = R.id.editTextSifreKayit;
      EditText editTextSifreKayit = rootView.findViewById(id);
      if (editTextSifreKayit == null) {
        break missingId;
      }

      id = R.id.editTextSifreKayit2;
      EditText editTextSifreKayit2 = rootView.findViewById(id);
      if (editTextSifreKayit2 == null) {
        break missingId;
      }

      id = R.id.girisYapLayout;
      LinearLayoutCompat girisYapLayout = rootView.findViewById(id);
      if (girisYapLayout == null) {
        break missingId;
      }

      id = R.id.kayitOlButton;
      AppCompatButton kayitOlButton = rootView.findViewById(id);
      if (kayitOlButton == null) {
        break missingId;
      }

      id = R.id.kayitOlText;
      TextView kayitOlText = rootView.findViewById(id);
      if (kayitOlText == null) {
        break missingId;
      }

      id = R.id.progressBarSignUp;
      ProgressBar progressBarSignUp = rootView.findViewById(id);
      if (progressBarSignUp == null) {
        break missingId;
      }

      // Only reached after all eight views were found; the FrameLayout cast throws
      // ClassCastException if the layout root is another type.
      return new FragmentSignUpBinding((FrameLayout) rootView, editTextEmailKayit,
          editTextKullaniciAdiKayit, editTextSifreKayit, editTextSifreKayit2, girisYapLayout,
          kayitOlButton, kayitOlText, progressBarSignUp);
    }
    // getResourceName turns the numeric ID into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
