/*
 * Supplies argument-free NavDirections for the two actions leaving girisFragment; the private
 * constructor leaves only the static factories.
 */
package com.daldelia.aclick.fragments;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldelia.aclick.R;

public class GirisFragmentDirections {
  private GirisFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGirisFragmentToSignInFragment() {
    // Each call returns a new object that carries only the action ID and has empty arguments.
    return new ActionOnlyNavDirections(R.id.action_girisFragment_to_signInFragment);
  }

  @NonNull
  public static NavDirections actionGirisFragmentToSignUpFragment2() {
    return new ActionOnlyNavDirections(R.id.action_girisFragment_to_signUpFragment2);
  }
}
