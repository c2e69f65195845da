/*
 * Inflates a coin-purchase layout into itself and, when built from XML, copies the quantity and
 * price text, the image and one image margin from the styled attributes into the inflated views.
 */
package com.calvobex.findword.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.calvobex.findword.R

/**
 * A coin-purchase button built from a layout and filled from XML attributes; values come from
 * the BuyCoinsButton styleable.
 */
class BuyCoinsButton : LinearLayout {

    constructor(context: Context) : super(context) { init() }
    /**
     * Only this constructor applies attributes; the code-only one keeps the inflated layout's
     * defaults.
     */
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        // Must follow init, because the views it looks up exist only after inflation.
        initAttributes(context, attributeSet)
    }

    private fun init() {
        LinearLayout.inflate(context, R.layout.buy_coins_button, this)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val values = context.obtainStyledAttributes(attrs, R.styleable.BuyCoinsButton)
        val quantityValue = values.getString(R.styleable.BuyCoinsButton_coinsQuantity)
        val priceValue = values.getString(R.styleable.BuyCoinsButton_coinsPrice)
        // An absent coinsImage or coinsImageMargin falls back to 0.
        val imageValue = values.getResourceId(R.styleable.BuyCoinsButton_coinsImage, 0)
        val coinsMargin = values.getDimensionPixelSize(R.styleable.BuyCoinsButton_coinsImageMargin, 0)

        findViewById<FontChangeableTextView>(R.id.tvCoinsQuantity).text = quantityValue
        findViewById<FontChangeableTextView>(R.id.tvCoinsPrice).text = priceValue
        findViewById<ImageView>(R.id.iCoinsImage).setImageResource(imageValue)
        // The same margin goes on all four sides, and reassigning layoutParams makes the change
        // take effect.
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
