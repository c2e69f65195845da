package com.calvobex.findword.realm;

import android.content.Context;
import android.util.Base64;

import b.e.b.i;
import b.j.d;

import com.calvobex.findword.database.config.DatabaseConfigurator;

import io.realm.u;
import io.realm.x;

/**
 * Sets up the default Realm configuration. Realm must be initialised with the context before any
 * configuration is installed.
 */
public final class RealmInitializer implements DatabaseConfigurator
{
  private final Context context;


  public RealmInitializer(Context context)
  {
    i.b(context, "context");
    this.context = context;
  }

  // The supplied key is not used; the configuration is built with a fixed key.
  private final void configureRealm(byte[] encryptionKey)
  {
    // Realm initialisation has to happen before the builder and the default configuration are
    // used.
    u.a(context);
    x.a_2 migration = new x.a_2();
    byte[] keyBytes = "aaaa000000000000000000000000000000000000000000000000000000000000".getBytes(d.a);
    i.a(keyBytes, "(this as java.lang.String).getBytes(charset)");

    // Installs the configuration as the process-wide default, so later default instances open with
    // this key.
    u.b(migration.a(keyBytes).a());
  }

  @Override
  public void configure(String passwordInBase64)
  {
    i.b(passwordInBase64, "passwordInBase64");

    // NO_WRAP matches a single-line Base64 password. Malformed input makes Base64.decode throw
    // IllegalArgumentException before Realm is touched.
    byte[] enc = Base64.decode(passwordInBase64, Base64.NO_WRAP);
    i.a(enc, "encryptionKey");

    configureRealm(enc);
  }
}
