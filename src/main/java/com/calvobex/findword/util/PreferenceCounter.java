/*
 * Keeps integer counters in a private SharedPreferences file opened once in the constructor. Each
 * counter lives under "number" plus its int key, so countKey 3 uses "number3". getCount reads a
 * counter, increment adds one and resetCount writes 0. Writes use apply, which updates the
 * in-memory values at once and saves to disk in the background, so getCount sees a new value
 * immediately.
 */
package com.calvobex.findword.util;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class PreferenceCounter
{
    public PreferenceCounter(Context context)
    {
        Intrinsics.checkParameterIsNotNull(context, "context");
        prefsName = "com.teamtreehouse.colorsarefun.prefs";
        prefs = context.getSharedPreferences(this.prefsName, Context.MODE_PRIVATE);

    }

    public final int getCount(int countKey)
    {
        SharedPreferences prefs = this.prefs;
        // A key never written reads as 0, so a new counter needs no setup.
        Integer count = prefs != null ? Integer.valueOf(prefs.getInt("number" + countKey, 0)) : null;
        if (count == null)
        {
            Intrinsics.throwNpe();
        }

        return count.intValue();
    }

    public final void increment(int countKey)
    {
        SharedPreferences prefs = this.prefs;
        Integer current = prefs != null ? Integer.valueOf(prefs.getInt("number" + countKey, 0)) : null;
        // A stored 2 for countKey 3 becomes 3 under "number3". At Integer.MAX_VALUE the sum wraps
        // to Integer.MIN_VALUE.
        Integer newCount = current != null ? current + 1 : null;
        if (this.prefs != null)
        {
            SharedPreferences.Editor editor = this.prefs.edit();
            if (editor != null)
            {
                String key = "number" + countKey;
                if (newCount == null)
                {
                    Intrinsics.throwNpe();
                }
                SharedPreferences.Editor updatedEditor = editor.putInt(key, newCount.intValue());
                if (updatedEditor != null)
                {
                    updatedEditor.apply();
                }
            }
        }

    }

    public final void resetCount(int countKey)
    {
        if (this.prefs != null)
        {
            SharedPreferences.Editor editor = this.prefs.edit();
            if (editor != null)
            {
                // Writes 0 instead of removing the key; getCount returns 0 either way.
                SharedPreferences.Editor updatedEditor = editor.putInt("number" + countKey, 0);
                if (updatedEditor != null)
                {
                    updatedEditor.apply();
                }
            }
        }

    }

    private final String prefsName;
    private final SharedPreferences prefs;
}
