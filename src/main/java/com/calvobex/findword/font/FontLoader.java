/*
 * Loads a font file from the app's assets as a Typeface through the single shared
 * FontLoader.companion instance, creating a new Typeface on every call rather than caching one.
 */
package com.calvobex.findword.font;

import android.content.Context;
import android.graphics.Typeface;

import kotlin.jvm.internal.Intrinsics;

public final class FontLoader {
    public static final FontLoader.Companion companion = new FontLoader.Companion();

    public static final class Companion {
        public final Typeface loadTypeface(Context context, String asset) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(asset, "asset");
            // The asset path is relative to the assets root. A missing or unreadable font file
            // makes Android throw a RuntimeException here.
            Typeface complete = Typeface.createFromAsset(context.getAssets(), asset);
            Intrinsics.checkExpressionValueIsNotNull(complete, "Typeface.createFromAsset(context.assets, asset)");
            return complete;
        }

        private Companion() {
        }
    }
}
