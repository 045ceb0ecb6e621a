/*
 * Gives typed access to the views of the activity_besleme layout. inflate builds the view tree and
 * passes it to bind, which looks up snText by id and pairs it with the FrameLayout root. If the
 * layout has no view with that id, bind throws rather than returning a binding with a null field.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class ActivityBeslemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView snText;

  private ActivityBeslemeBinding(@NonNull FrameLayout rootView, @NonNull TextView snText) {
    this.rootView = rootView;
    this.snText = snText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBeslemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBeslemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only resolves the root's layout params.
    // Attaching happens through the addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.activity_besleme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBeslemeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.snText;
      TextView snText = rootView.findViewById(id);
      if (snText == null) {
        break missingId;
      }

      return new ActivityBeslemeBinding((FrameLayout) rootView, snText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
