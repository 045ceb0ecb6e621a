/*
 * Builds the navigation actions leaving mainFragment: one to linkFragment carrying a String url,
 * and one to linkEkleFragment carrying a long kredi. The static factories pass the argument to
 * private constructors. Each action stores it in its own HashMap, exposes a chaining setter, and
 * writes it to a fresh Bundle in getArguments under the same key name. equals and hashCode cover
 * both the argument and the fixed action ID, and equals also requires the same class.
 */
package com.daldelia.aclick.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.daldelia.aclick.R;

import java.util.HashMap;

public class MainFragmentDirections {
  private MainFragmentDirections() {
  }

  @NonNull
  public static ActionMainFragmentToLinkFragment actionMainFragmentToLinkFragment(
      @NonNull String url) {
    // A null url is rejected with IllegalArgumentException inside the constructor.
    return new ActionMainFragmentToLinkFragment(url);
  }

  @NonNull
  public static ActionMainFragmentToLinkEkleFragment actionMainFragmentToLinkEkleFragment(
      long kredi) {
    return new ActionMainFragmentToLinkEkleFragment(kredi);
  }

  public static class ActionMainFragmentToLinkFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToLinkFragment(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    /**
     * Mutates this action and returns it, so calls can be chained before the action is used.
     */
    @NonNull
    public ActionMainFragmentToLinkFragment setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on every call, so editing the returned Bundle does not change the
      // stored url.
      Bundle __result = new Bundle();
      if (arguments.containsKey("url")) {
        String url = (String) arguments.get("url");
        __result.putString("url", url);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The ID is fixed per class; setters change only the arguments, never the ID.
      return R.id.action_mainFragment_to_linkFragment;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToLinkFragment that = (ActionMainFragmentToLinkFragment) object;
      if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
        return false;
      }
      // Null-safe comparison; the constructor and setter never store null, so in practice this is
      // String.equals.
      if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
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
      result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToLinkFragment(actionId=" + getActionId() + "){"
          + "url=" + getUrl()
          + "}";
    }
  }

  public static class ActionMainFragmentToLinkEkleFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionMainFragmentToLinkEkleFragment(long kredi) {
      // Stored boxed as Long. getKredi and getArguments unbox it, which works because the only
      // constructor puts the key.
      this.arguments.put("kredi", kredi);
    }

    @NonNull
    public ActionMainFragmentToLinkEkleFragment setKredi(long kredi) {
      this.arguments.put("kredi", kredi);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("kredi")) {
        long kredi = (long) arguments.get("kredi");
        // The key name kredi matches the one LinkEkleFragmentArgs.fromBundle requires, so that
        // reader accepts this Bundle.
        __result.putLong("kredi", kredi);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_mainFragment_to_linkEkleFragment;
    }

    @SuppressWarnings("unchecked")
    public long getKredi() {
      return (long) arguments.get("kredi");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionMainFragmentToLinkEkleFragment that = (ActionMainFragmentToLinkEkleFragment) object;
      if (arguments.containsKey("kredi") != that.arguments.containsKey("kredi")) {
        return false;
      }
      if (getKredi() != that.getKredi()) {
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
      // Same long folding as the args class. For example, kredi 5 folds to 5, giving 31*1+5 = 36
      // and then 31*36 + action ID = 1116 + action ID.
      result = 31 * result + (int)(getKredi() ^ (getKredi() >>> 32));
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionMainFragmentToLinkEkleFragment(actionId=" + getActionId() + "){"
          + "kredi=" + getKredi()
          + "}";
    }
  }
}
