/*
 * Turns a Base64 password into a Realm encryption key and installs it as the default Realm
 * configuration, so later users of the default configuration open the database encrypted with that
 * key. configure decodes the key, then hands it to configureRealm, which initializes Realm and
 * builds the configuration.
 */
package com.calvobex.findword.realm;

import android.content.Context;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.database.config.DatabaseConfigurator;

import io.realm.Realm;
import io.realm.RealmConfiguration;

public final class RealmInitializer implements DatabaseConfigurator
{
  private final Context context;


  public RealmInitializer(Context context)
  {
    Intrinsics.checkParameterIsNotNull(context, "context");
    this.context = context;
  }

  private final void configureRealm(byte[] encryptionKey)
  {
    // Realm.init has to run before the builder, because building a RealmConfiguration needs the
    // initialized Realm context.
    Realm.init(context);
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();

    Realm.setDefaultConfiguration(builder.encryptionKey(encryptionKey).build());
  }

  @Override
  public void configure(String passwordInBase64)
  {
    Intrinsics.checkParameterIsNotNull(passwordInBase64, "passwordInBase64");

    // NO_WRAP expects a string without line breaks. Realm needs exactly 64 key bytes, so the input
    // should be 88 Base64 characters (64 bytes → 22 groups of 4, padded).
    byte[] enc = Base64.decode(passwordInBase64, Base64.NO_WRAP);
    Intrinsics.checkExpressionValueIsNotNull(enc, "encryptionKey");

    configureRealm(enc);
  }
}
