package com.calvobex.findword.font;

import android.content.Context;
import android.graphics.Typeface;

import b.e.b.g;
import b.e.b.i;

/**
 * Holder for a Kotlin-style companion that loads typefaces from the APK assets.
 */
public final class FontLoader {
    public static final FontLoader.Companion companion = new FontLoader.Companion((g)null);

    public static final class Companion {
        /**
         * The asset path is relative to the assets folder. A missing file makes createFromAsset
         * throw rather than return null.
         */
        public final Typeface loadTypeface(Context context, String asset) {
            i.b(context, "context");
            i.b(asset, "asset");
            Typeface complete = Typeface.createFromAsset(context.getAssets(), asset);
            i.a(complete, "Typeface.createFromAsset(context.assets, asset)");
            return complete;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored. It only exists to reach the private constructor from the
         * static initializer.
         */
        public Companion(g marker) {
            this();
        }
    }
}
