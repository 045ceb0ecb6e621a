/*
 * Binds fragment_api_ekle, a FrameLayout holding two TextViews, an EditText, an AppCompatButton
 * and a ProgressBar. inflate builds the tree and passes it to bind, which fetches the five views
 * in field order. bind returns the binding only when all of them are present; otherwise it throws
 * a NullPointerException naming the first id it could not find.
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
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class FragmentApiEkleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView apiEkleVideo;

  @NonNull
  public final TextView apinizYokMuText;

  /**
   * Declared as EditText, so any EditText subclass with this id satisfies the lookup. This
   * includes the AppCompatEditText that AppCompat's inflater substitutes under an AppCompat
   * activity.
   */
  @NonNull
  public final EditText editTextApi;

  @NonNull
  public final AppCompatButton kaydiBitirButton;

  /**
   * Like every field here, it is guaranteed non-null, so callers can toggle its visibility without
   * checking that it exists.
   */
  @NonNull
  public final ProgressBar progressBarApiEkle;

  private FragmentApiEkleBinding(@NonNull FrameLayout rootView, @NonNull TextView apiEkleVideo, @NonNull TextView apinizYokMuText, @NonNull EditText editTextApi, @NonNull AppCompatButton kaydiBitirButton, @NonNull ProgressBar progressBarApiEkle) {
    this.rootView = rootView;
    this.apiEkleVideo = apiEkleVideo;
    this.apinizYokMuText = apinizYokMuText;
    this.editTextApi = editTextApi;
    this.kaydiBitirButton = kaydiBitirButton;
    this.progressBarApiEkle = progressBarApiEkle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentApiEkleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentApiEkleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachToParent false keeps bind working on a
    // detached tree; the addView below is then the only attach.
    View root = inflater.inflate(R.layout.fragment_api_ekle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentApiEkleBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup so that the error path after the block reports the exact
    // view that was absent.
    missingId: {
      id = R.id.apiEkleVideo;
      TextView apiEkleVideo = rootView.findViewById(id);
      if (apiEkleVideo == null) {
        break missingId;
      }

      id = R.id.apinizYokMuText;
      TextView apinizYokMuText = rootView.findViewById(id);
      if (apinizYokMuText == null) {
        break missingId;
      }

      id = R.id.editTextApi;
      EditText editTextApi = rootView.findViewById(id);
      if (editTextApi == null) {
        break missingId;
      }

      id = R.id.kaydiBitirButton;
      AppCompatButton kaydiBitirButton = rootView.findViewById(id);
      if (kaydiBitirButton == null) {
        break missingId;
      }

      id = R.id.progressBarApiEkle;
      ProgressBar progressBarApiEkle = rootView.findViewById(id);
      if (progressBarApiEkle == null) {
        break missingId;
      }

      // All five lookups passed. The argument order must match the constructor: apiEkleVideo and
      // apinizYokMuText are both TextViews, so swapping them would compile and mislabel the
      // fields.
      return new FragmentApiEkleBinding((FrameLayout) rootView, apiEkleVideo, apinizYokMuText, editTextApi, kaydiBitirButton, progressBarApiEkle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
