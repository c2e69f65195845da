/*
 * Compound button that inflates the free_coins_button layout into itself. When created from XML,
 * it also copies the freeCoinsText attribute into the layout's coinText view. Inflation must run
 * before the attributes are read, because coinText exists only once the layout is attached.
 */
package com.calvobex.findword.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import com.calvobex.findword.R;

public final class FreeCoinsButton extends LinearLayout {

    public FreeCoinsButton(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.init();
    }

    public FreeCoinsButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attributeSet, "attributeSet");
        this.init();
        this.initAttributes(context, attributeSet);
    }

    private final void init() {
        inflate(this.getContext(), R.layout.free_coins_button, this);
    }

    private final void initAttributes(Context context, AttributeSet attributeSet) {
        TypedArray array = context.obtainStyledAttributes(attributeSet, R.styleable.FreeCoinsButton);
        String text = array.getString(R.styleable.FreeCoinsButton_freeCoinsText);
        // Throws if the inflated layout has no coinText view. A missing freeCoinsText attribute
        // gives null text, which is passed straight to setText.
        FontChangeableTextView coinText = (FontChangeableTextView)this.findViewById(R.id.coinText);
        Intrinsics.checkExpressionValueIsNotNull(coinText, "coinText");
        coinText.setText(text);
        array.recycle();
    }
}
