/*
 * Shows a non-cancelable dialog saying a level is locked, with a title, message, image and action
 * button label passed in by the caller. The action button runs the callback and then closes the
 * dialog, while a separate cancel button only closes it. The window width is set in onCreate as a
 * share of the screen width, the same way as the other dialogs.
 */
package com.calvobex.findword.components.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Point
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Button
import com.calvobex.findword.R
import com.calvobex.findword.components.FontChangeableTextView

/**
 * Dialog class for informing that level is locked
 */
class DisabledLevelDialog(context: Context,
                          private val titleString: String,
                          private val messageString: String,
                          private val nextButtonTextString: String,
                          private val imageRes: Int,
                          val callback: () -> Unit) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_buy_disabled_level)
        val title = findViewById<FontChangeableTextView>(R.id.title)
        title.text = titleString
        val message = findViewById<FontChangeableTextView>(R.id.message)
        message.text = messageString
        val buyButtonText = findViewById<FontChangeableTextView>(R.id.nextButtonText)
        buyButtonText.text = nextButtonTextString
        val alertImageView = findViewById<ImageView>(R.id.image)
        alertImageView.setImageResource(imageRes)
        // Fixed to false, so a back press or an outside tap does nothing. The cancel button is
        // then the only way to leave without running the callback.
        setCancelable(false)
        val buyLevelButton = findViewById<LinearLayout>(R.id.nextLevelButton)
        buyLevelButton.setOnClickListener {
            callback()
            dismiss()
        }
        val dialogCancel = findViewById<Button>(R.id.dialog_cancel)
        // Closes the dialog without calling the callback.
        dialogCancel.setOnClickListener { dismiss() }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val window = window
        val lp = window.attributes
        // For example, a 720 px screen with a dialog_percent of 90 gives 720*90/100 = 648 px;
        // integer division drops any fraction.
        lp.width = point.x * context.resources.getInteger(R.integer.dialog_percent) / 100
        window.attributes = lp
    }
}
