package com.calvobex.findword.screens.main;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Default handler for completed-item clicks; it ignores the number it receives.
 */
final class NoOpIndexHandler extends Lambda implements kotlin.jvm.functions.Function1 {
	public final void onIndexSelected(int menuNumber) {
	}

	@Override
	public Object invoke(Object menuNumber) {
		this.onIndexSelected(((Number) menuNumber).intValue());
		return Unit.INSTANCE;
	}

	public static final NoOpIndexHandler INSTANCE = new NoOpIndexHandler();

	NoOpIndexHandler() {
		super(1);
	}
}
