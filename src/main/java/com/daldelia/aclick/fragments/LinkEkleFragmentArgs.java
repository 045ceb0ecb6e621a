/*
 * Holds the single required long argument kredi for a navigation destination, stored in a private
 * HashMap. fromBundle and toBundle convert to and from a Bundle under the key kredi. Builder
 * produces instances either from a value or by copying another instance's map. No range check is
 * applied, so any long, including a negative one, passes.
 */
package com.daldelia.aclick.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LinkEkleFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private LinkEkleFragmentArgs() {
  }

  private LinkEkleFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LinkEkleFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkEkleFragmentArgs __result = new LinkEkleFragmentArgs();
    bundle.setClassLoader(LinkEkleFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("kredi")) {
      long kredi;
      // getLong yields 0 when the key holds a non-long value, so only a missing key raises an
      // error.
      kredi = bundle.getLong("kredi");
      __result.arguments.put("kredi", kredi);
    } else {
      throw new IllegalArgumentException("Required argument \"kredi\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public long getKredi() {
    return (long) arguments.get("kredi");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("kredi")) {
      long kredi = (long) arguments.get("kredi");
      __result.putLong("kredi", kredi);
    }
    return __result;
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
    LinkEkleFragmentArgs that = (LinkEkleFragmentArgs) object;
    if (arguments.containsKey("kredi") != that.arguments.containsKey("kredi")) {
      return false;
    }
    if (getKredi() != that.getKredi()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Folds the 64-bit value into an int by XORing its two halves. For example, kredi 4294967299
    // (2^32+3) gives 3^1 = 2, so hashCode is 31+2 = 33.
    result = 31 * result + (int)(getKredi() ^ (getKredi() >>> 32));
    return result;
  }

  @Override
  public String toString() {
    return "LinkEkleFragmentArgs{"
        + "kredi=" + getKredi()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(long kredi) {
      this.arguments.put("kredi", kredi);
    }

    public Builder(LinkEkleFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    @NonNull
    public LinkEkleFragmentArgs build() {
      // The constructor copies the map, so the built instance does not change when setKredi is
      // called later on this Builder.
      LinkEkleFragmentArgs result = new LinkEkleFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setKredi(long kredi) {
      this.arguments.put("kredi", kredi);
      return this;
    }

    @SuppressWarnings("unchecked")
    public long getKredi() {
      return (long) arguments.get("kredi");
    }
  }
}
