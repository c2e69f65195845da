package com.calvobex.findword.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.calvobex.findword.R
import com.calvobex.findword.ResourceIds

/**
 * A hint button built from a layout; label, image, price and margin come from indices 0-3 of the
 * HintButton styleable.
 */
class HintButton : LinearLayout {

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        initAttributes(context, attributeSet)
    }

    private fun init() {
        LinearLayout.inflate(context, R.layout.hint_button_layout, this)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val values = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.HintButton)
        val textValue = values.getString(0)
        val imageValue = values.getResourceId(1, 0)
        val priceValue = values.getString(2)
        val coinsMargin = values.getDimensionPixelSize(3, 0)

        findViewById<FontChangeableTextView>(ResourceIds.Id.tvHintName).text = textValue
        // The price is shown in the view with the coins-quantity id that the hint layout reuses.
        findViewById<FontChangeableTextView>(ResourceIds.Id.tvCoinsQuantity).text = priceValue
        findViewById<ImageView>(ResourceIds.Id.iCoinsImage).setImageResource(imageValue)
        // Sets the same margin on all four sides; 0 when the attribute is absent.
        val layoutParams: ViewGroup.MarginLayoutParams = findViewById<ImageView>(ResourceIds.Id.iCoinsImage).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = coinsMargin
        layoutParams.topMargin = coinsMargin
        layoutParams.leftMargin = coinsMargin
        layoutParams.rightMargin = coinsMargin
        findViewById<ImageView>(ResourceIds.Id.iCoinsImage).layoutParams = layoutParams

        // Recycled only after every value has been copied into the views.
        values.recycle()
    }
}
