/*
 * A one-argument function object that takes a menu number and does nothing but return Unit. The
 * shared INSTANCE can be passed wherever a completed-item click handler that ignores clicks is
 * needed.
 */
package com.calvobex.findword.screens.main;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpCompletedItemListener extends Lambda implements kotlin.jvm.functions.Function1 {
	public final void onCompletedItemClicked(int menuNumber) {
	}

	@Override
	public Object invoke(Object menuNumber) {
		// The argument must be a Number, or the cast throws ClassCastException.
		this.onCompletedItemClicked(((Number) menuNumber).intValue());
		return Unit.INSTANCE;
	}

	public static final NoOpCompletedItemListener INSTANCE = new NoOpCompletedItemListener();

	NoOpCompletedItemListener() {
		super(1);
	}
}
