/*
 * Offers three ways to get coins: a free button and two priced buy buttons, each wired to its own
 * caller-supplied listener. Each of these buttons runs its listener and then dismisses the dialog,
 * while the cancel button only dismisses it. The title comes from the caller, and onCreate sets
 * the window width as a share of the screen.
 */
package com.calvobex.findword.components.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import com.calvobex.findword.R
import com.calvobex.findword.components.BuyCoinsButton
import com.calvobex.findword.components.FontChangeableTextView
import com.calvobex.findword.components.FreeCoinsButton

class GetCoinsDialog(context: Context,
                     private val titleString: String,
                     val freeClickListener: () -> Unit,
                     val lowClickListener: () -> Unit,
                     val highClickListener: () -> Unit) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, since window features are locked once content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_get_coins_layout)
        val title = findViewById<FontChangeableTextView>(R.id.dialogTitle)
        title.text = titleString

        val dialogCancel = findViewById<Button>(R.id.dialog_cancel)
        dialogCancel.setOnClickListener { dismiss() }

        val freeButton = findViewById<FreeCoinsButton>(R.id.buttonFree)
        // Each listener runs before dismiss. setCancelable is never called, so a back press can
        // also close the dialog without calling any listener.
        freeButton.setOnClickListener {
            freeClickListener()
            dismiss()
        }

        val lowButton = findViewById<BuyCoinsButton>(R.id.lowPriceButton)
        lowButton.setOnClickListener {
            lowClickListener()
            dismiss()
        }

        val highButton = findViewById<BuyCoinsButton>(R.id.highPriceButton)
        highButton.setOnClickListener {
            highClickListener()
            dismiss()
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val window = window
        val lp = window.attributes
        // With a 1440 px screen and a dialog_percent of 75, the width is 1440*75/100 = 1080 px.
        lp.width = point.x * context.resources.getInteger(R.integer.dialog_percent) / 100
        window.attributes = lp
    }
}
