/*
 * Inflates the hint-button layout into itself and, for XML-built instances, sets the hint name,
 * the price text, the image and an equal margin on every image side from the styled attributes.
 */
package com.calvobex.findword.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.calvobex.findword.R

/**
 * A hint button built from a layout; label, image, price and margin come from the HintButton
 * styleable.
 */
class HintButton : LinearLayout {

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        // Must follow init, because the views it looks up exist only after inflation.
        initAttributes(context, attributeSet)
    }

    private fun init() {
        LinearLayout.inflate(context, R.layout.hint_button_layout, this)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val values = context.obtainStyledAttributes(attrs, R.styleable.HintButton)
        val textValue = values.getString(R.styleable.HintButton_hintName)
        val imageValue = values.getResourceId(R.styleable.HintButton_hintImage, 0)
        val priceValue = values.getString(R.styleable.HintButton_hintPrice)
        // An absent hintImage or hintImageMargin falls back to 0.
        val coinsMargin = values.getDimensionPixelSize(R.styleable.HintButton_hintImageMargin, 0)

        findViewById<FontChangeableTextView>(R.id.tvHintName).text = textValue
        // In this layout the price is shown in the view with id tvCoinsQuantity.
        findViewById<FontChangeableTextView>(R.id.tvCoinsQuantity).text = priceValue
        findViewById<ImageView>(R.id.iCoinsImage).setImageResource(imageValue)
        // The same margin goes on all four sides, and reassigning layoutParams makes it take
        // effect.
        val layoutParams: ViewGroup.MarginLayoutParams = findViewById<ImageView>(R.id.iCoinsImage).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = coinsMargin
        layoutParams.topMargin = coinsMargin
        layoutParams.leftMargin = coinsMargin
        layoutParams.rightMargin = coinsMargin
        findViewById<ImageView>(R.id.iCoinsImage).layoutParams = layoutParams

        // Recycled last, after every value has been read out.
        values.recycle()
    }
}
