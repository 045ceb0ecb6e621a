/*
 * Supplies the navigation directions used from the sign-up screen: an argument-free action back to
 * sign-in, and a mutable NavDirections carrying a user name and an int. The argument object stores
 * both values in a name-keyed HashMap that its constructor fills. Its chained setters may replace
 * those values, and getArguments turns them into a Bundle whose keys match the map's.
 */
package com.daldelia.aclick.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldelia.aclick.R;

import java.util.HashMap;

public class SignUpFragmentDirections {
  /**
   * No instances; only the static methods are used.
   */
  private SignUpFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignUpFragmentToSignInFragment() {
    return new ActionOnlyNavDirections(R.id.action_signUpFragment_to_signInFragment);
  }

  @NonNull
  public static ActionSignUpFragmentToKisaLinkiniPaylasFragment actionSignUpFragmentToKisaLinkiniPaylasFragment(
      @NonNull String kullaniciAdi, int definite) {
    return new ActionSignUpFragmentToKisaLinkiniPaylasFragment(kullaniciAdi, definite);
  }

  public static class ActionSignUpFragmentToKisaLinkiniPaylasFragment implements NavDirections {
    /**
     * Always holds "kullaniciAdi" as a String and "definite" as an Integer from construction on,
     * which the unchecked casts below rely on.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignUpFragmentToKisaLinkiniPaylasFragment(@NonNull String kullaniciAdi,
        int definite) {
      // Rejects a null name eagerly, so getKullaniciAdi never returns null despite reading from a
      // map.
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kullaniciAdi", kullaniciAdi);
      this.arguments.put("definite", definite);
    }

    @NonNull
    public ActionSignUpFragmentToKisaLinkiniPaylasFragment setKullaniciAdi(
        @NonNull String kullaniciAdi) {
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kullaniciAdi", kullaniciAdi);
      return this;
    }

    @NonNull
    public ActionSignUpFragmentToKisaLinkiniPaylasFragment setDefinite(int definite) {
      // Replaces the stored number without validation. Calling it twice keeps only the last value.
      this.arguments.put("definite", definite);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // Builds a fresh Bundle on each call, so later setter calls do not alter a Bundle already
      // returned. For example, name "veli" and definite 0 give a Bundle with those two entries.
      Bundle __result = new Bundle();
      if (arguments.containsKey("kullaniciAdi")) {
        String kullaniciAdi = (String) arguments.get("kullaniciAdi");
        __result.putString("kullaniciAdi", kullaniciAdi);
      }
      if (arguments.containsKey("definite")) {
        int definite = (int) arguments.get("definite");
        __result.putInt("definite", definite);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_signUpFragment_to_kisaLinkiniPaylasFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKullaniciAdi() {
      return (String) arguments.get("kullaniciAdi");
    }

    @SuppressWarnings("unchecked")
    public int getDefinite() {
      // Unboxes the Integer. This is safe from a null-unboxing error here, since the key is never
      // absent.
      return (int) arguments.get("definite");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionSignUpFragmentToKisaLinkiniPaylasFragment that = (ActionSignUpFragmentToKisaLinkiniPaylasFragment) object;
      // Presence checks always agree between instances, so the decision rests on the name, the
      // number and the action ID.
      if (arguments.containsKey("kullaniciAdi") != that.arguments.containsKey("kullaniciAdi")) {
        return false;
      }
      if (getKullaniciAdi() != null ? !getKullaniciAdi().equals(that.getKullaniciAdi()) : that.getKullaniciAdi() != null) {
        return false;
      }
      if (arguments.containsKey("definite") != that.arguments.containsKey("definite")) {
        return false;
      }
      if (getDefinite() != that.getDefinite()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Hashes name, number and action ID in turn with the multiplier 31. For instances with equal
      // fields, the sums match step by step.
      result = 31 * result + (getKullaniciAdi() != null ? getKullaniciAdi().hashCode() : 0);
      result = 31 * result + getDefinite();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Prints the action ID followed by both arguments in braces. This is intended for logs and
      // debugging.
      return "ActionSignUpFragmentToKisaLinkiniPaylasFragment(actionId=" + getActionId() + "){"
          + "kullaniciAdi=" + getKullaniciAdi()
          + ", definite=" + getDefinite()
          + "}";
    }
  }
}
