/*
 * Builds the navigation directions that leave the sign-in screen. Two of the actions carry no
 * arguments and only wrap an action ID in ActionOnlyNavDirections. The third returns a mutable
 * NavDirections object holding a user-name string and an int. That object keeps its arguments in a
 * HashMap keyed by name, and getArguments copies them into a Bundle under the same keys for the
 * destination. Its setters return the same instance, so a caller can chain changes before
 * navigating.
 */
package com.daldelia.aclick.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.daldelia.aclick.R;

import java.util.HashMap;

public class SignInFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points.
   */
  private SignInFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionSignInFragmentToSignUpFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_signUpFragment);
  }

  @NonNull
  public static ActionSignInFragmentToKisaLinkiniPaylasFragment actionSignInFragmentToKisaLinkiniPaylasFragment(
      @NonNull String kullaniciAdi, int definite) {
    return new ActionSignInFragmentToKisaLinkiniPaylasFragment(kullaniciAdi, definite);
  }

  @NonNull
  public static NavDirections actionSignInFragmentToSifreyiUnuttumFragment() {
    return new ActionOnlyNavDirections(R.id.action_signInFragment_to_sifreyiUnuttumFragment);
  }

  public static class ActionSignInFragmentToKisaLinkiniPaylasFragment implements NavDirections {
    /**
     * A raw map holding exactly two keys, "kullaniciAdi" and "definite". The constructor always
     * puts both and nothing removes them. The int is stored boxed as an Integer.
     */
    private final HashMap arguments = new HashMap();

    private ActionSignInFragmentToKisaLinkiniPaylasFragment(@NonNull String kullaniciAdi,
        int definite) {
      // The @NonNull annotation is not enforced at runtime, so this check throws
      // IllegalArgumentException rather than letting a null name reach the Bundle or the getters.
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kullaniciAdi", kullaniciAdi);
      this.arguments.put("definite", definite);
    }

    @NonNull
    public ActionSignInFragmentToKisaLinkiniPaylasFragment setKullaniciAdi(
        @NonNull String kullaniciAdi) {
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kullaniciAdi", kullaniciAdi);
      return this;
    }

    @NonNull
    public ActionSignInFragmentToKisaLinkiniPaylasFragment setDefinite(int definite) {
      // Overwrites the earlier value with no range check, so zero and negative numbers are
      // accepted as given.
      this.arguments.put("definite", definite);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Both keys are always present, so the Bundle always receives both entries. For example,
      // ("ali", 3) yields putString("kullaniciAdi", "ali") and putInt("definite", 3).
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
      return R.id.action_signInFragment_to_kisaLinkiniPaylasFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKullaniciAdi() {
      return (String) arguments.get("kullaniciAdi");
    }

    @SuppressWarnings("unchecked")
    public int getDefinite() {
      // The cast unboxes the stored Integer. It cannot be null because the key is set at
      // construction.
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
      ActionSignInFragmentToKisaLinkiniPaylasFragment that = (ActionSignInFragmentToKisaLinkiniPaylasFragment) object;
      // Checks key presence first, then the values, then the action ID. Two instances with the
      // same name and number are equal even if they are different objects.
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
      // Mixes the same three fields that equals compares, so equal objects hash alike: ((31 +
      // nameHash) * 31 + definite) * 31 + actionId, with int overflow wrapping silently.
      result = 31 * result + (getKullaniciAdi() != null ? getKullaniciAdi().hashCode() : 0);
      result = 31 * result + getDefinite();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Produces, for example,
      // "ActionSignInFragmentToKisaLinkiniPaylasFragment(actionId=<id>){kullaniciAdi=ali,
      // definite=3}".
      return "ActionSignInFragmentToKisaLinkiniPaylasFragment(actionId=" + getActionId() + "){"
          + "kullaniciAdi=" + getKullaniciAdi()
          + ", definite=" + getDefinite()
          + "}";
    }
  }
}
