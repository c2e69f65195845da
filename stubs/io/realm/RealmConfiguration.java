// Stand-in for Realm (io.realm), used because the real library needs Android native code and a
// bytecode plug-in. The in-memory store has no file, so the key is only kept.
package io.realm;

/** Settings of the store, made by its Builder. */
public class RealmConfiguration {
    private final byte[] encryptionKey;

    private RealmConfiguration(byte[] encryptionKey) {
        this.encryptionKey = encryptionKey;
    }

    public static class Builder {
        private byte[] encryptionKey;

        public Builder encryptionKey(byte[] key) {
            if (key == null || key.length != 64) {
                throw new IllegalArgumentException("The encryption key must be 64 bytes");
            }
            this.encryptionKey = key.clone();
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(encryptionKey);
        }
    }
}
