/*
 * Carries one required String navigation argument, url, between a Bundle and typed code.
 * fromBundle reads and validates it, toBundle writes it back, and Builder creates a new instance
 * or copies an existing one. All three work on a HashMap keyed by the literal "url". equals and
 * hashCode compare only that value, so two instances holding the same url are interchangeable.
 */
package com.daldelia.aclick.fragments;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;
import java.util.HashMap;

public class LinkFragmentArgs implements NavArgs {
  /**
   * The map is raw, so reads need unchecked casts. The only value ever put under "url" is a
   * non-null String, put by fromBundle or by Builder.
   */
  private final HashMap arguments = new HashMap();

  private LinkFragmentArgs() {
  }

  private LinkFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static LinkFragmentArgs fromBundle(@NonNull Bundle bundle) {
    LinkFragmentArgs __result = new LinkFragmentArgs();
    // Setting the class loader before any read lets the Bundle unparcel its contents with this
    // app's classes.
    bundle.setClassLoader(LinkFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("url")) {
      String url;
      url = bundle.getString("url");
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("url", url);
    } else {
      // There is no default value, so a Bundle without url is rejected instead of producing an
      // instance whose getUrl returns null.
      throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getUrl() {
    return (String) arguments.get("url");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("url")) {
      String url = (String) arguments.get("url");
      __result.putString("url", url);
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
    LinkFragmentArgs that = (LinkFragmentArgs) object;
    if (arguments.containsKey("url") != that.arguments.containsKey("url")) {
      return false;
    }
    // Both sides hold a non-null url after validation, so in practice this reduces to
    // String.equals on the two urls.
    if (getUrl() != null ? !getUrl().equals(that.getUrl()) : that.getUrl() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + (getUrl() != null ? getUrl().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "LinkFragmentArgs{"
        + "url=" + getUrl()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    /**
     * putAll copies the entries, so later setUrl calls on the builder leave original unchanged.
     */
    public Builder(LinkFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
    }

    @NonNull
    public LinkFragmentArgs build() {
      // The private constructor copies the builder's map, so setting a new url on the builder
      // afterwards does not alter instances already built.
      LinkFragmentArgs result = new LinkFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setUrl(@NonNull String url) {
      if (url == null) {
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("url", url);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getUrl() {
      return (String) arguments.get("url");
    }
  }
}
