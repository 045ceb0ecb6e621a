/*
 * Binds the fragment_main layout, whose root must be a ConstraintLayout, to eighteen typed child
 * views. These include CircleImageView views from the imported circleimageview library, plain
 * ImageViews, LinearLayouts, one RelativeLayout and several TextViews. Both inflate overloads end
 * in bind, which searches the IDs in a fixed order. bind returns a complete binding or throws on
 * the first ID it cannot find. Instances exist only through bind, and their fields never change
 * after construction.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class FragmentMainBinding implements ViewBinding {
  /**
   * Exactly the view bind received, cast to ConstraintLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonsLayout;

  /**
   * etkinlik and the other CircleImageView fields are typed to that library class. The layout must
   * use the same class for these IDs, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CircleImageView etkinlik;

  @NonNull
  public final LinearLayout etkinlikLayout;

  @NonNull
  public final TextView gosterimHakkiText;

  @NonNull
  public final ImageView kazanButton;

  /**
   * The only RelativeLayout in this binding. The view with this ID must be a RelativeLayout or a
   * subclass of it.
   */
  @NonNull
  public final RelativeLayout kazanLayout;

  @NonNull
  public final TextView krediTextView;

  @NonNull
  public final TextView kullaniciAdiAnaFragment;

  @NonNull
  public final CircleImageView limitArttir;

  @NonNull
  public final LinearLayout limitArttirLayout;

  @NonNull
  public final CircleImageView nasilKazanirim;

  @NonNull
  public final LinearLayout nasilKazanirimLayout;

  @NonNull
  public final CircleImageView paketler;

  @NonNull
  public final LinearLayout paketlerLayout;

  @NonNull
  public final ImageView signOutButton;

  @NonNull
  public final TextView tiklaKazanText;

  @NonNull
  public final LinearLayout tiklamaLayout;

  @NonNull
  public final TextView uyeSeviyeText;

  /**
   * Private, so every instance comes from bind with all nineteen references already checked for
   * null.
   */
  private FragmentMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonsLayout, @NonNull CircleImageView etkinlik,
      @NonNull LinearLayout etkinlikLayout, @NonNull TextView gosterimHakkiText,
      @NonNull ImageView kazanButton, @NonNull RelativeLayout kazanLayout,
      @NonNull TextView krediTextView, @NonNull TextView kullaniciAdiAnaFragment,
      @NonNull CircleImageView limitArttir, @NonNull LinearLayout limitArttirLayout,
      @NonNull CircleImageView nasilKazanirim, @NonNull LinearLayout nasilKazanirimLayout,
      @NonNull CircleImageView paketler, @NonNull LinearLayout paketlerLayout,
      @NonNull ImageView signOutButton, @NonNull TextView tiklaKazanText,
      @NonNull LinearLayout tiklamaLayout, @NonNull TextView uyeSeviyeText) {
    this.rootView = rootView;
    this.buttonsLayout = buttonsLayout;
    this.etkinlik = etkinlik;
    this.etkinlikLayout = etkinlikLayout;
    this.gosterimHakkiText = gosterimHakkiText;
    this.kazanButton = kazanButton;
    this.kazanLayout = kazanLayout;
    this.krediTextView = krediTextView;
    this.kullaniciAdiAnaFragment = kullaniciAdiAnaFragment;
    this.limitArttir = limitArttir;
    this.limitArttirLayout = limitArttirLayout;
    this.nasilKazanirim = nasilKazanirim;
    this.nasilKazanirimLayout = nasilKazanirimLayout;
    this.paketler = paketler;
    this.paketlerLayout = paketlerLayout;
    this.signOutButton = signOutButton;
    this.tiklaKazanText = tiklaKazanText;
    this.tiklamaLayout = tiklamaLayout;
    this.uyeSeviyeText = uyeSeviyeText;
  }

  /**
   * Returns the stored root on every call, as ViewBinding requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so no parent supplies layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than parent. Attachment
    // is done separately through addView, and with a null parent that call throws.
    View root = inflater.inflate(R.layout.fragment_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainBinding bind(@NonNull View rootView) {
    // After a break, id holds the last ID searched, which is the one that came back null.
    int id;
    missingId: {
      // Each step below assigns id before searching, so the ID named in the error always matches
      // the failed lookup.
      id = R.id.buttonsLayout;
      LinearLayout buttonsLayout = rootView.findViewById(id);
      if (buttonsLayout == null) {
        break missingId;
      }

      id = R.id.etkinlik;
      CircleImageView etkinlik = rootView.findViewById(id);
      if (etkinlik == null) {
        break missingId;
      }

      id = R.id.etkinlikLayout;
      LinearLayout etkinlikLayout = rootView.findViewById(id);
      if (etkinlikLayout == null) {
        break missingId;
      }

      id = R.id.gosterimHakkiText;
      TextView gosterimHakkiText = rootView.findViewById(id);
      if (gosterimHakkiText == null) {
        break missingId;
      }

      id = R.id.kazanButton;
      ImageView kazanButton = rootView.findViewById(id);
      if (kazanButton == null) {
        break missingId;
      }

      id = R.id.kazanLayout;
      RelativeLayout kazanLayout = rootView.findViewById(id);
      if (kazanLayout == null) {
        break missingId;
      }

      id = R.id.krediTextView;
      TextView krediTextView = rootView.findViewById(id);
      if (krediTextView == null) {
        break missingId;
      }

      id = R.id.kullaniciAdiAnaFragment;
      TextView kullaniciAdiAnaFragment = rootView.findViewById(id);
      if (kullaniciAdiAnaFragment == null) {
        break missingId;
      }

      id = R.id.limitArttir;
      CircleImageView limitArttir = rootView.findViewById(id);
      if (limitArttir == null) {
        break missingId;
      }

      id = R.id.limitArttirLayout;
      LinearLayout limitArttirLayout = rootView.findViewById(id);
      if (limitArttirLayout == null) {
        break missingId;
      }

      // Worked case: if nasilKazanirim is missing, the ten lookups before it succeed, and id
      // equals R.id.nasilKazanirim when the block breaks. The remaining seven IDs, from
      // nasilKazanirimLayout to uyeSeviyeText, are never searched.
      id = R.id.nasilKazanirim;
      CircleImageView nasilKazanirim = rootView.findViewById(id);
      if (nasilKazanirim == null) {
        break missingId;
      }

      id = R.id.nasilKazanirimLayout;
      LinearLayout nasilKazanirimLayout = rootView.findViewById(id);
      if (nasilKazanirimLayout == null) {
        break missingId;
      }

      id = R.id.paketler;
      CircleImageView paketler = rootView.findViewById(id);
      if (paketler == null) {
        break missingId;
      }

      id = R.id.paketlerLayout;
      LinearLayout paketlerLayout = rootView.findViewById(id);
      if (paketlerLayout == null) {
        break missingId;
      }

      id = R.id.signOutButton;
      ImageView signOutButton = rootView.findViewById(id);
      if (signOutButton == null) {
        break missingId;
      }

      id = R.id.tiklaKazanText;
      TextView tiklaKazanText = rootView.findViewById(id);
      if (tiklaKazanText == null) {
        break missingId;
      }

      id = R.id.tiklamaLayout;
      LinearLayout tiklamaLayout = rootView.findViewById(id);
      if (tiklamaLayout == null) {
        break missingId;
      }

      id = R.id.uyeSeviyeText;
      TextView uyeSeviyeText = rootView.findViewById(id);
      if (uyeSeviyeText == null) {
        break missingId;
      }

      // The cast throws ClassCastException for a root that is not a ConstraintLayout. Argument
      // order must match the constructor, because many neighbours share a type and a swap would
      // still compile.
      return new FragmentMainBinding((ConstraintLayout) rootView, buttonsLayout, etkinlik,
          etkinlikLayout, gosterimHakkiText, kazanButton, kazanLayout, krediTextView,
          kullaniciAdiAnaFragment, limitArttir, limitArttirLayout, nasilKazanirim,
          nasilKazanirimLayout, paketler, paketlerLayout, signOutButton, tiklaKazanText,
          tiklamaLayout, uyeSeviyeText);
    }
    // Resolves the ID to its full resource name, e.g. com.daldelia.aclick:id/signOutButton, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break out of the labelled block; a fully found set of views returns before
    // this point.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
