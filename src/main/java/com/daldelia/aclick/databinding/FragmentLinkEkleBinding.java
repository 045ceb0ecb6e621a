/*
 * Binds the fragment_link_ekle layout, whose root must be a ConstraintLayout, to eight typed child
 * views. These are an EditText, three AppCompatButtons, two LinearLayoutCompat containers, a
 * TextView and a Google Mobile Ads AdView. bind checks the IDs one after another and throws on the
 * first missing view, so any returned binding holds all eight. The inflate overloads only inflate
 * and optionally attach before handing the root to bind.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.daldelia.aclick.R;

public final class FragmentLinkEkleBinding implements ViewBinding {
  /**
   * The root given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton bcvcKaydolText;

  @NonNull
  public final LinearLayoutCompat bcvclinkinizYokMuLayout;

  @NonNull
  public final LinearLayoutCompat buttonsLayout2;

  @NonNull
  public final EditText editTextKisaLink;

  @NonNull
  public final AppCompatButton iptalButton;

  /**
   * bind only locates this AdView; nothing in this class loads an ad into it.
   */
  @NonNull
  public final AdView linkEkleBanner;

  @NonNull
  public final AppCompatButton paylasButton;

  /**
   * Declared as TextView, so only TextView methods are available on it without a cast.
   */
  @NonNull
  public final TextView uyariBirLayout;

  /**
   * Reachable only from bind, after every argument has been checked for null.
   */
  private FragmentLinkEkleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton bcvcKaydolText,
      @NonNull LinearLayoutCompat bcvclinkinizYokMuLayout,
      @NonNull LinearLayoutCompat buttonsLayout2, @NonNull EditText editTextKisaLink,
      @NonNull AppCompatButton iptalButton, @NonNull AdView linkEkleBanner,
      @NonNull AppCompatButton paylasButton, @NonNull TextView uyariBirLayout) {
    this.rootView = rootView;
    this.bcvcKaydolText = bcvcKaydolText;
    this.bcvclinkinizYokMuLayout = bcvclinkinizYokMuLayout;
    this.buttonsLayout2 = buttonsLayout2;
    this.editTextKisaLink = editTextKisaLink;
    this.iptalButton = iptalButton;
    this.linkEkleBanner = linkEkleBanner;
    this.paylasButton = paylasButton;
    this.uyariBirLayout = uyariBirLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLinkEkleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLinkEkleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout parameters, while attach stays false so the
    // returned view is the layout root that bind expects. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.fragment_link_ekle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinkEkleBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so after a break it names the missing view.
    int id;
    missingId: {
      id = R.id.bcvcKaydolText;
      AppCompatButton bcvcKaydolText = rootView.findViewById(id);
      if (bcvcKaydolText == null) {
        break missingId;
      }

      id = R.id.bcvclinkinizYokMuLayout;
      LinearLayoutCompat bcvclinkinizYokMuLayout = rootView.findViewById(id);
      if (bcvclinkinizYokMuLayout == null) {
        break missingId;
      }

      id = R.id.buttonsLayout2;
      LinearLayoutCompat buttonsLayout2 = rootView.findViewById(id);
      if (buttonsLayout2 == null) {
        break missingId;
      }

      id = R.id.editTextKisaLink;
      EditText editTextKisaLink = rootView.findViewById(id);
      if (editTextKisaLink == null) {
        break missingId;
      }

      id = R.id.iptalButton;
      AppCompatButton iptalButton = rootView.findViewById(id);
      if (iptalButton == null) {
        break missingId;
      }

      // Worked case: if linkEkleBanner is missing, id is R.id.linkEkleBanner when the block
      // breaks, and paylasButton and uyariBirLayout are never searched.
      id = R.id.linkEkleBanner;
      AdView linkEkleBanner = rootView.findViewById(id);
      if (linkEkleBanner == null) {
        break missingId;
      }

      id = R.id.paylasButton;
      AppCompatButton paylasButton = rootView.findViewById(id);
      if (paylasButton == null) {
        break missingId;
      }

      id = R.id.uyariBirLayout;
      TextView uyariBirLayout = rootView.findViewById(id);
      if (uyariBirLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a non-ConstraintLayout root. Arguments must
      // match the constructor order, since three buttons share the AppCompatButton type.
      return new FragmentLinkEkleBinding((ConstraintLayout) rootView, bcvcKaydolText,
          bcvclinkinizYokMuLayout, buttonsLayout2, editTextKisaLink, iptalButton, linkEkleBanner,
          paylasButton, uyariBirLayout);
    }
    // Converts the failing ID into its package:id/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
