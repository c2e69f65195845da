package com.calvobex.findword.screens.main;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Default handler for disabled-item clicks; it ignores the number it receives.
 */
final class NoOpSelectHandler extends Lambda implements kotlin.jvm.functions.Function1 {
	public final void onIndexChanged(int menuNumber) {
	}

	@Override
	public Object invoke(Object menuNumber) {
		this.onIndexChanged(((Number) menuNumber).intValue());
		return Unit.INSTANCE;
	}

	public static final NoOpSelectHandler INSTANCE = new NoOpSelectHandler();

	NoOpSelectHandler() {
		super(1);
	}
}
