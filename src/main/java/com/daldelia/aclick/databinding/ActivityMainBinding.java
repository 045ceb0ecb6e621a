/*
 * Binds the activity_main layout. inflate creates the tree and bind finds fragmentContainerView2
 * under the FrameLayout root, throwing a NullPointerException that names the id when it is absent.
 * MainScreenTest looks up its NavHostFragment through this same id, so renaming the id in the
 * layout breaks that lookup as well as this binding.
 */
package com.daldelia.aclick.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.daldelia.aclick.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView2;

  private ActivityMainBinding(@NonNull FrameLayout rootView, @NonNull FragmentContainerView fragmentContainerView2) {
    this.rootView = rootView;
    this.fragmentContainerView2 = fragmentContainerView2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump to one shared error path while id still holds
    // the id that failed.
    missingId: {
      id = R.id.fragmentContainerView2;
      FragmentContainerView fragmentContainerView2 = rootView.findViewById(id);
      if (fragmentContainerView2 == null) {
        break missingId;
      }

      // The cast requires the root of activity_main to be a FrameLayout; any other root type fails
      // here with ClassCastException.
      return new ActivityMainBinding((FrameLayout) rootView, fragmentContainerView2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
