/*
 * Carries two required navigation arguments, the String kullaniciAdi and the int definite, in a
 * private HashMap keyed by their names. fromBundle reads them and rejects missing or null values,
 * and toBundle writes them back under the same keys, so the two round-trip. Builder starts from
 * fresh values or from a copy of an instance, and build passes a copy of its map. Every public
 * path stores both keys, which the unboxing getters rely on.
 */
package com.daldelia.aclick.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class KisaLinkiniPaylasFragmentArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private KisaLinkiniPaylasFragmentArgs() {
  }

  private KisaLinkiniPaylasFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static KisaLinkiniPaylasFragmentArgs fromBundle(@NonNull Bundle bundle) {
    KisaLinkiniPaylasFragmentArgs __result = new KisaLinkiniPaylasFragmentArgs();
    // Sets the class loader before any read so the Bundle can unparcel values using this app's
    // classes.
    bundle.setClassLoader(KisaLinkiniPaylasFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("kullaniciAdi")) {
      String kullaniciAdi;
      // A present key mapped to null or to a non-String yields null here and is rejected below.
      kullaniciAdi = bundle.getString("kullaniciAdi");
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("kullaniciAdi", kullaniciAdi);
    } else {
      throw new IllegalArgumentException("Required argument \"kullaniciAdi\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("definite")) {
      int definite;
      // Bundle.getInt returns 0 when the key holds a value of another type, so such input becomes
      // definite 0 rather than an error.
      definite = bundle.getInt("definite");
      __result.arguments.put("definite", definite);
    } else {
      throw new IllegalArgumentException("Required argument \"definite\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getKullaniciAdi() {
    return (String) arguments.get("kullaniciAdi");
  }

  @SuppressWarnings("unchecked")
  public int getDefinite() {
    // Unboxes the stored Integer; this would throw NullPointerException if the key were absent,
    // which the public construction paths prevent.
    return (int) arguments.get("definite");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Both checks pass for any instance built through fromBundle or Builder, since each of those
    // stores both keys.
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

  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    KisaLinkiniPaylasFragmentArgs that = (KisaLinkiniPaylasFragmentArgs) object;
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example: kullaniciAdi "a" (hash 97) and definite 5 give 31*1+97 = 128, then 31*128+5 = 3973.
    result = 31 * result + (getKullaniciAdi() != null ? getKullaniciAdi().hashCode() : 0);
    result = 31 * result + getDefinite();
    return result;
  }

  @Override
  public String toString() {
    return "KisaLinkiniPaylasFragmentArgs{"
        + "kullaniciAdi=" + getKullaniciAdi()
        + ", definite=" + getDefinite()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(KisaLinkiniPaylasFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(@NonNull String kullaniciAdi, int definite) {
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kullaniciAdi", kullaniciAdi);
      this.arguments.put("definite", definite);
    }

    @NonNull
    public KisaLinkiniPaylasFragmentArgs build() {
      // The constructor copies this map, so setter calls made later on the Builder do not alter
      // the returned instance.
      KisaLinkiniPaylasFragmentArgs result = new KisaLinkiniPaylasFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setKullaniciAdi(@NonNull String kullaniciAdi) {
      if (kullaniciAdi == null) {
        throw new IllegalArgumentException("Argument \"kullaniciAdi\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("kullaniciAdi", kullaniciAdi);
      return this;
    }

    @NonNull
    public Builder setDefinite(int definite) {
      this.arguments.put("definite", definite);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getKullaniciAdi() {
      return (String) arguments.get("kullaniciAdi");
    }

    @SuppressWarnings("unchecked")
    public int getDefinite() {
      return (int) arguments.get("definite");
    }
  }
}
