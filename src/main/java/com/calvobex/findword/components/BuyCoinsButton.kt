package com.calvobex.findword.components

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import com.calvobex.findword.R
import com.calvobex.findword.ResourceIds

/**
 * A coin-purchase button built from a layout and filled from XML attributes; values come from
 * indices 0-3 of the BuyCoinsButton styleable.
 */
class BuyCoinsButton : LinearLayout {

    constructor(context: Context) : super(context) { init() }
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
        // Attributes are applied after inflation because they write into the inflated children.
        initAttributes(context, attributeSet)
    }

    private fun init() {
        LinearLayout.inflate(context, R.layout.buy_coins_button, this)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet) {
        val values = context.obtainStyledAttributes(attrs, ResourceIds.Styleable.BuyCoinsButton)
        val quantityValue = values.getString(0)
        val priceValue = values.getString(1)
        // A resource id of 0 (attribute missing) leaves the image empty.
        val imageValue = values.getResourceId(2, 0)
        val coinsMargin = values.getDimensionPixelSize(3, 0)

        findViewById<FontChangeableTextView>(ResourceIds.Id.tvCoinsQuantity).text = quantityValue
        findViewById<FontChangeableTextView>(ResourceIds.Id.tvCoinsPrice).text = priceValue
        findViewById<ImageView>(ResourceIds.Id.iCoinsImage).setImageResource(imageValue)
        // The cast assumes the image's parent hands out MarginLayoutParams, as a LinearLayout
        // does.
        val layoutParams: ViewGroup.MarginLayoutParams = findViewById<ImageView>(ResourceIds.Id.iCoinsImage).layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = coinsMargin
        layoutParams.topMargin = coinsMargin
        layoutParams.leftMargin = coinsMargin
        layoutParams.rightMargin = coinsMargin
        // Setting the params again makes the changed margins take effect through a new layout.
        findViewById<ImageView>(ResourceIds.Id.iCoinsImage).layoutParams = layoutParams

        // The TypedArray must be recycled once it has been read; reading it after this is invalid.
        values.recycle()
    }
}
