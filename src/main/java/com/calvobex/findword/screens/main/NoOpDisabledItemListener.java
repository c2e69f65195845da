/*
 * A one-argument function object that accepts a menu number, ignores it and returns Unit. The
 * shared INSTANCE serves as a disabled-item click handler that does nothing.
 */
package com.calvobex.findword.screens.main;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpDisabledItemListener extends Lambda implements kotlin.jvm.functions.Function1 {
	public final void onDisabledItemClicked(int menuNumber) {
	}

	@Override
	public Object invoke(Object menuNumber) {
		// A non-Number argument fails the cast with ClassCastException.
		this.onDisabledItemClicked(((Number) menuNumber).intValue());
		return Unit.INSTANCE;
	}

	public static final NoOpDisabledItemListener INSTANCE = new NoOpDisabledItemListener();

	NoOpDisabledItemListener() {
		super(1);
	}
}
