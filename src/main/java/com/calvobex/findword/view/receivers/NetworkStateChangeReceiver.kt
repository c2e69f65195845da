package com.calvobex.findword.view.receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.support.v4.content.LocalBroadcastManager
import android.util.Log

/**
 * Network state change broadcasted object, that used for listen network
 * connection changes and send it by using {LocalBroadcastManager}
 */
class NetworkStateChangeReceiver : BroadcastReceiver() {

    companion object {
        val actionName: String = "com.calvobex.crypto.NetworkAvailable"
        val extraKey: String = "isNetworkAvailable"
    }

    /**
     * Check if network currently available for requests
     */
    private fun isNetworkAvailable(context: Context?): Boolean {
        var isNetworkAvailable = false
        try {
            context?.run {
                val connectivityManager =
                    getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
                // A missing active network counts as unavailable; the comparison with true turns a
                // null into false.
                isNetworkAvailable = activeNetwork?.isConnected == true
            }
        } catch (e: Exception) {
            // Any failure while querying connectivity is only logged, and the method then reports
            // no network.
            Log.e(NetworkStateChangeReceiver::class.java.name, e.message)
        }
        return isNetworkAvailable
    }

    /**
     * Triggered when receiver receive make action and send intent extra
     * includes network connection state value
     */
    override fun onReceive(context: Context, intent: Intent) {
        // The result goes only to in-process listeners registered for actionName, with the boolean
        // stored under extraKey.
        val broadcastIntent = Intent(actionName)
        broadcastIntent.putExtra(extraKey, isNetworkAvailable(context))
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }
}
