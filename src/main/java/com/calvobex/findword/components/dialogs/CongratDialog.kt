/*
 * Shows a dialog filled with a caller-supplied title, message, button label and image, and runs
 * the callback when its single next button is tapped. All views are filled in onCreate after the
 * title bar is removed and the layout is set, and then the window width is sized as a share of the
 * screen.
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
import com.calvobex.findword.R
import com.calvobex.findword.components.FontChangeableTextView

/**
 * Dialog for congratulating the player and giving possibility to go to next Round
 */
class CongratDialog(context: Context,
                    private val titleString: String,
                    private val messageString: String,
                    private val nextButtonTextString: String,
                    private val cancelable: Boolean,
                    private val imageRes: Int,
                    val callback: () -> Unit
) : Dialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Has to come before setContentView, because window features cannot be changed once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_congrat_layout)
        val title = findViewById<FontChangeableTextView>(R.id.title)
        title.text = titleString
        val message = findViewById<FontChangeableTextView>(R.id.message)
        message.text = messageString
        val nextButtonTextView = findViewById<FontChangeableTextView>(R.id.nextButtonText)
        nextButtonTextView.text = nextButtonTextString
        val imageView = findViewById<ImageView>(R.id.image)
        imageView.setImageResource(imageRes)
        setCancelable(this.cancelable)
        val nextLevelButton = findViewById<LinearLayout>(R.id.nextLevelButton)
        // The callback runs before dismiss. When the dialog is cancelable, a back press or an
        // outside tap closes it without running the callback.
        nextLevelButton.setOnClickListener {
            callback()
            dismiss()
        }

        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val window = window
        val lp = window.attributes
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen with a
        // dialog_percent of 80 gives 1080*80/100 = 864 px.
        lp.width = point.x * context.resources.getInteger(R.integer.dialog_percent) / 100
        window.attributes = lp
    }
}
