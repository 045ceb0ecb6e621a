/*
 * Gives typed access to the views of the fragment_kisa_linkini_paylas layout, whose root must be a
 * ConstraintLayout. Either inflate overload inflates the layout and passes the root to bind, or a
 * caller can call bind directly on a view that already holds this layout. bind looks up the
 * twenty-two child views by ID in a fixed order and then does one of two things: it returns a
 * binding holding all of them, or it throws on the first one it cannot find. The fields are final
 * and set only by the private constructor, so a binding never changes which views it refers to.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class FragmentKisaLinkiniPaylasBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout. getRoot returns this exact object, so it is
   * the view a caller places in the hierarchy.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView apiEkleDetailText;

  @NonNull
  public final TextView apiEkleText;

  @NonNull
  public final AppCompatButton devam;

  @NonNull
  public final EditText editTextKisaLinkGiris;

  @NonNull
  public final AppCompatButton linkiKopyala;

  @NonNull
  public final ConstraintLayout linkiPaylasmaLayout;

  @NonNull
  public final TextView linkimiz;

  @NonNull
  public final LinearLayout onayBeklemeLayout;

  @NonNull
  public final TextView onayBekleniyorDetayText;

  @NonNull
  public final TextView onayBekleniyorText;

  @NonNull
  public final AppCompatButton onaylandiButton;

  @NonNull
  public final TextView onaylandiDetayText;

  @NonNull
  public final LinearLayout onaylandiLayout;

  @NonNull
  public final TextView onaylandiText;

  @NonNull
  public final TextView onaylanmadiDetayText;

  @NonNull
  public final LinearLayout onaylanmadiLayout;

  @NonNull
  public final TextView onaylanmadiText;

  @NonNull
  public final ProgressBar progressBarKisaLink;

  @NonNull
  public final TextView sart1;

  @NonNull
  public final TextView sart2;

  @NonNull
  public final TextView sart3;

  @NonNull
  public final AppCompatButton tekrarDeneButton;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check by the time it arrives here. The constructor only stores references and does no
   * lookups of its own.
   */
  private FragmentKisaLinkiniPaylasBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView apiEkleDetailText, @NonNull TextView apiEkleText,
      @NonNull AppCompatButton devam, @NonNull EditText editTextKisaLinkGiris,
      @NonNull AppCompatButton linkiKopyala, @NonNull ConstraintLayout linkiPaylasmaLayout,
      @NonNull TextView linkimiz, @NonNull LinearLayout onayBeklemeLayout,
      @NonNull TextView onayBekleniyorDetayText, @NonNull TextView onayBekleniyorText,
      @NonNull AppCompatButton onaylandiButton, @NonNull TextView onaylandiDetayText,
      @NonNull LinearLayout onaylandiLayout, @NonNull TextView onaylandiText,
      @NonNull TextView onaylanmadiDetayText, @NonNull LinearLayout onaylanmadiLayout,
      @NonNull TextView onaylanmadiText, @NonNull ProgressBar progressBarKisaLink,
      @NonNull TextView sart1, @NonNull TextView sart2, @NonNull TextView sart3,
      @NonNull AppCompatButton tekrarDeneButton) {
    this.rootView = rootView;
    this.apiEkleDetailText = apiEkleDetailText;
    this.apiEkleText = apiEkleText;
    this.devam = devam;
    this.editTextKisaLinkGiris = editTextKisaLinkGiris;
    this.linkiKopyala = linkiKopyala;
    this.linkiPaylasmaLayout = linkiPaylasmaLayout;
    this.linkimiz = linkimiz;
    this.onayBeklemeLayout = onayBeklemeLayout;
    this.onayBekleniyorDetayText = onayBekleniyorDetayText;
    this.onayBekleniyorText = onayBekleniyorText;
    this.onaylandiButton = onaylandiButton;
    this.onaylandiDetayText = onaylandiDetayText;
    this.onaylandiLayout = onaylandiLayout;
    this.onaylandiText = onaylandiText;
    this.onaylanmadiDetayText = onaylanmadiDetayText;
    this.onaylanmadiLayout = onaylanmadiLayout;
    this.onaylanmadiText = onaylanmadiText;
    this.progressBarKisaLink = progressBarKisaLink;
    this.sart1 = sart1;
    this.sart2 = sart2;
    this.sart3 = sart3;
    this.tekrarDeneButton = tekrarDeneButton;
  }

  /**
   * Satisfies ViewBinding by returning the same ConstraintLayout on every call, not a fresh
   * inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. The root therefore gets no layout parameters from
   * a parent until a caller adds it to one.
   */
  @NonNull
  public static FragmentKisaLinkiniPaylasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false. With attachToParent true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static FragmentKisaLinkiniPaylasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout parameters from it, but attach is always
    // false here. Attaching happens below through addView, so bind receives the layout root
    // itself; inflate would return parent instead if it were asked to attach.
    View root = inflater.inflate(R.layout.fragment_kisa_linkini_paylas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentKisaLinkiniPaylasBinding bind(@NonNull View rootView) {
    // After a break, id holds the ID of the view that was missing. It is declared outside the
    // labelled block so the code after the block can read it.
    int id;
    // Leaving this block through break skips the return and reaches the throw below. Control never
    // falls off the end of the block, because its last statement returns.
    missingId: {
      id = R.id.apiEkleDetailText;
      // findViewById searches rootView and all its descendants, so a view with this ID anywhere in
      // the tree satisfies the lookup.
      TextView apiEkleDetailText = rootView.findViewById(id);
      if (apiEkleDetailText == null) {
        break missingId;
      }

      id = R.id.apiEkleText;
      TextView apiEkleText = rootView.findViewById(id);
      if (apiEkleText == null) {
        break missingId;
      }

      id = R.id.devam;
      AppCompatButton devam = rootView.findViewById(id);
      if (devam == null) {
        break missingId;
      }

      id = R.id.editTextKisaLinkGiris;
      EditText editTextKisaLinkGiris = rootView.findViewById(id);
      if (editTextKisaLinkGiris == null) {
        break missingId;
      }

      id = R.id.linkiKopyala;
      AppCompatButton linkiKopyala = rootView.findViewById(id);
      if (linkiKopyala == null) {
        break missingId;
      }

      id = R.id.linkiPaylasmaLayout;
      ConstraintLayout linkiPaylasmaLayout = rootView.findViewById(id);
      if (linkiPaylasmaLayout == null) {
        break missingId;
      }

      id = R.id.linkimiz;
      TextView linkimiz = rootView.findViewById(id);
      if (linkimiz == null) {
        break missingId;
      }

      id = R.id.onayBeklemeLayout;
      LinearLayout onayBeklemeLayout = rootView.findViewById(id);
      if (onayBeklemeLayout == null) {
        break missingId;
      }

      id = R.id.onayBekleniyorDetayText;
      TextView onayBekleniyorDetayText = rootView.findViewById(id);
      if (onayBekleniyorDetayText == null) {
        break missingId;
      }

      id = R.id.onayBekleniyorText;
      TextView onayBekleniyorText = rootView.findViewById(id);
      if (onayBekleniyorText == null) {
        break missingId;
      }

      id = R.id.onaylandiButton;
      AppCompatButton onaylandiButton = rootView.findViewById(id);
      if (onaylandiButton == null) {
        break missingId;
      }

      id = R.id.onaylandiDetayText;
      TextView onaylandiDetayText = rootView.findViewById(id);
      if (onaylandiDetayText == null) {
        break missingId;
      }

      id = R.id.onaylandiLayout;
      LinearLayout onaylandiLayout = rootView.findViewById(id);
      if (onaylandiLayout == null) {
        break missingId;
      }

      id = R.id.onaylandiText;
      TextView onaylandiText = rootView.findViewById(id);
      if (onaylandiText == null) {
        break missingId;
      }

      id = R.id.onaylanmadiDetayText;
      TextView onaylanmadiDetayText = rootView.findViewById(id);
      if (onaylanmadiDetayText == null) {
        break missingId;
      }

      id = R.id.onaylanmadiLayout;
      LinearLayout onaylanmadiLayout = rootView.findViewById(id);
      if (onaylanmadiLayout == null) {
        break missingId;
      }

      id = R.id.onaylanmadiText;
      TextView onaylanmadiText = rootView.findViewById(id);
      if (onaylanmadiText == null) {
        break missingId;
      }

      id = R.id.progressBarKisaLink;
      ProgressBar progressBarKisaLink = rootView.findViewById(id);
      if (progressBarKisaLink == null) {
        break missingId;
      }

      // Worked case: if sart1 is absent but every earlier view exists, the lookups up to
      // progressBarKisaLink succeed. id is then set to R.id.sart1, the null check breaks out, and
      // sart2, sart3 and tekrarDeneButton are never searched.
      id = R.id.sart1;
      TextView sart1 = rootView.findViewById(id);
      if (sart1 == null) {
        break missingId;
      }

      id = R.id.sart2;
      TextView sart2 = rootView.findViewById(id);
      if (sart2 == null) {
        break missingId;
      }

      id = R.id.sart3;
      TextView sart3 = rootView.findViewById(id);
      if (sart3 == null) {
        break missingId;
      }

      id = R.id.tekrarDeneButton;
      AppCompatButton tekrarDeneButton = rootView.findViewById(id);
      if (tekrarDeneButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout. Arguments must
      // follow the constructor's parameter order exactly: many neighbours share a type such as
      // TextView, so a swap would still compile but bind the wrong views.
      return new FragmentKisaLinkiniPaylasBinding((ConstraintLayout) rootView, apiEkleDetailText,
          apiEkleText, devam, editTextKisaLinkGiris, linkiKopyala, linkiPaylasmaLayout, linkimiz,
          onayBeklemeLayout, onayBekleniyorDetayText, onayBekleniyorText, onaylandiButton,
          onaylandiDetayText, onaylandiLayout, onaylandiText, onaylanmadiDetayText,
          onaylanmadiLayout, onaylanmadiText, progressBarKisaLink, sart1, sart2, sart3,
          tekrarDeneButton);
    }
    // Turns the numeric ID into its full resource name, e.g. com.daldelia.aclick:id/sart2, so the
    // message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a partly bound layout. The message is the fixed
    // prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
