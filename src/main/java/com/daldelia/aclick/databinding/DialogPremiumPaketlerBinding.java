/*
 * Binds dialog_premium_paketler, a LinearLayout holding three parallel groups (cpm, tanisma,
 * yuksekKazanc) plus the dialoguKapat button. Each group exposes a LinearLayout, a limit text, a
 * period text and a price text. inflate creates the tree and hands it to bind, which looks up all
 * thirteen views in field order. bind returns a binding only when every lookup succeeds, and
 * otherwise throws with the first absent id. Callers reach each group's views only through these
 * public final fields, which never change after construction.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class DialogPremiumPaketlerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field's declared type is also a requirement on the layout: findViewById's result is cast
   * to it, so an element of the wrong class with a matching id fails with ClassCastException
   * during bind.
   */
  @NonNull
  public final TextView cpmLimitText;

  @NonNull
  public final LinearLayout cpmPaketiLayout;

  @NonNull
  public final TextView cpmPaketiPeriodText;

  @NonNull
  public final TextView cpmPaketiPriceText;

  /**
   * Typed AppCompatButton rather than Button, so the element with this id must be an
   * AppCompatButton or a subclass of it.
   */
  @NonNull
  public final AppCompatButton dialoguKapat;

  @NonNull
  public final TextView tanismaLimitText;

  @NonNull
  public final LinearLayout tanismaPaketiLayout;

  @NonNull
  public final TextView tanismaPaketiPeriodText;

  @NonNull
  public final TextView tanismaPaketiPriceText;

  @NonNull
  public final TextView yuksekKazancLimitText;

  @NonNull
  public final LinearLayout yuksekKazancPaketiLayout;

  @NonNull
  public final TextView yuksekKazancPaketiPeriodText;

  @NonNull
  public final TextView yuksekKazancPaketiPriceText;

  /**
   * The constructor is private, so instances come only from bind, after every argument has been
   * checked for null. The fourteen parameters must stay in the same order as the arguments passed
   * in bind. Eight of them are TextViews, and a swap among those would still compile.
   */
  private DialogPremiumPaketlerBinding(@NonNull LinearLayout rootView, @NonNull TextView cpmLimitText, @NonNull LinearLayout cpmPaketiLayout, @NonNull TextView cpmPaketiPeriodText, @NonNull TextView cpmPaketiPriceText, @NonNull AppCompatButton dialoguKapat, @NonNull TextView tanismaLimitText, @NonNull LinearLayout tanismaPaketiLayout, @NonNull TextView tanismaPaketiPeriodText, @NonNull TextView tanismaPaketiPriceText, @NonNull TextView yuksekKazancLimitText, @NonNull LinearLayout yuksekKazancPaketiLayout, @NonNull TextView yuksekKazancPaketiPeriodText, @NonNull TextView yuksekKazancPaketiPriceText) {
    this.rootView = rootView;
    this.cpmLimitText = cpmLimitText;
    this.cpmPaketiLayout = cpmPaketiLayout;
    this.cpmPaketiPeriodText = cpmPaketiPeriodText;
    this.cpmPaketiPriceText = cpmPaketiPriceText;
    this.dialoguKapat = dialoguKapat;
    this.tanismaLimitText = tanismaLimitText;
    this.tanismaPaketiLayout = tanismaPaketiLayout;
    this.tanismaPaketiPeriodText = tanismaPaketiPeriodText;
    this.tanismaPaketiPriceText = tanismaPaketiPriceText;
    this.yuksekKazancLimitText = yuksekKazancLimitText;
    this.yuksekKazancPaketiLayout = yuksekKazancPaketiLayout;
    this.yuksekKazancPaketiPeriodText = yuksekKazancPaketiPeriodText;
    this.yuksekKazancPaketiPriceText = yuksekKazancPaketiPriceText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPremiumPaketlerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPremiumPaketlerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout_ attributes resolve. Using false here and addView
    // below keeps attaching to a single, explicit step.
    View root = inflater.inflate(R.layout.dialog_premium_paketler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPremiumPaketlerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, leaving id on that view. For example,
    // a layout lacking both cpmLimitText and dialoguKapat reports only cpmLimitText, and the
    // second absence only shows up after the first is fixed.
    missingId: {
      id = R.id.cpmLimitText;
      TextView cpmLimitText = rootView.findViewById(id);
      if (cpmLimitText == null) {
        break missingId;
      }

      id = R.id.cpmPaketiLayout;
      LinearLayout cpmPaketiLayout = rootView.findViewById(id);
      if (cpmPaketiLayout == null) {
        break missingId;
      }

      id = R.id.cpmPaketiPeriodText;
      TextView cpmPaketiPeriodText = rootView.findViewById(id);
      if (cpmPaketiPeriodText == null) {
        break missingId;
      }

      id = R.id.cpmPaketiPriceText;
      TextView cpmPaketiPriceText = rootView.findViewById(id);
      if (cpmPaketiPriceText == null) {
        break missingId;
      }

      id = R.id.dialoguKapat;
      AppCompatButton dialoguKapat = rootView.findViewById(id);
      if (dialoguKapat == null) {
        break missingId;
      }

      id = R.id.tanismaLimitText;
      TextView tanismaLimitText = rootView.findViewById(id);
      if (tanismaLimitText == null) {
        break missingId;
      }

      id = R.id.tanismaPaketiLayout;
      LinearLayout tanismaPaketiLayout = rootView.findViewById(id);
      if (tanismaPaketiLayout == null) {
        break missingId;
      }

      id = R.id.tanismaPaketiPeriodText;
      TextView tanismaPaketiPeriodText = rootView.findViewById(id);
      if (tanismaPaketiPeriodText == null) {
        break missingId;
      }

      id = R.id.tanismaPaketiPriceText;
      TextView tanismaPaketiPriceText = rootView.findViewById(id);
      if (tanismaPaketiPriceText == null) {
        break missingId;
      }

      id = R.id.yuksekKazancLimitText;
      TextView yuksekKazancLimitText = rootView.findViewById(id);
      if (yuksekKazancLimitText == null) {
        break missingId;
      }

      id = R.id.yuksekKazancPaketiLayout;
      LinearLayout yuksekKazancPaketiLayout = rootView.findViewById(id);
      if (yuksekKazancPaketiLayout == null) {
        break missingId;
      }

      id = R.id.yuksekKazancPaketiPeriodText;
      TextView yuksekKazancPaketiPeriodText = rootView.findViewById(id);
      if (yuksekKazancPaketiPeriodText == null) {
        break missingId;
      }

      id = R.id.yuksekKazancPaketiPriceText;
      TextView yuksekKazancPaketiPriceText = rootView.findViewById(id);
      if (yuksekKazancPaketiPriceText == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new DialogPremiumPaketlerBinding((LinearLayout) rootView, cpmLimitText, cpmPaketiLayout, cpmPaketiPeriodText, cpmPaketiPriceText, dialoguKapat, tanismaLimitText, tanismaPaketiLayout, tanismaPaketiPeriodText, tanismaPaketiPriceText, yuksekKazancLimitText, yuksekKazancPaketiLayout, yuksekKazancPaketiPeriodText, yuksekKazancPaketiPriceText);
    }
    // The message carries the resource entry name of the first view that could not be found, taken
    // from rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
