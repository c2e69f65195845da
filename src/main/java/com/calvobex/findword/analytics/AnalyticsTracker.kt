/*
 * Sends Google Analytics events through the application's tracker, but only when the
 * isAnalyticsEnabled boolean resource is true; otherwise trackEvent does nothing.
 */
package com.calvobex.findword.analytics

import android.content.Context
import android.util.Log
import com.google.android.gms.analytics.HitBuilders
import com.calvobex.findword.FindwordApplication
import com.calvobex.findword.R

/**
 * Class using Google Analytics feature
 */
class AnalyticsTracker(private val context: Context) {

    /**
     * Read once when the tracker is built and reused by every trackEvent call.
     */
    private val analyticsEnabled = context.resources.getBoolean(R.bool.isAnalyticsEnabled)

    fun trackEvent(category: String, vararg action: String) {
        if (analyticsEnabled) {
            var actionString: String? = null
            // Only the first action is sent; extra ones are ignored, and with none the action is
            // left unset.
            if (action.isNotEmpty()) {
                actionString = action[0]
            }

            val builder = HitBuilders.EventBuilder()
            // Every event reports a value of 1.
            builder.setCategory(category).setValue(1)

            if (actionString != null) {
                builder.setAction(actionString)
            }
            val event = builder.build()
            Log.d("AM", "event")
            (context as FindwordApplication).tracker.send(event)
        }
    }
}
