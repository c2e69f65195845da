/*
 * Observable property delegate for MenuAdapter's item list; after each assignment it calls
 * notifyDataSetChanged on the owning adapter.
 */
package com.calvobex.findword.screens.main;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class MenuItemsObserver extends kotlin.properties.ObservableProperty {
	final MenuAdapter owner;

	final Object initialItems;

	@Override
	protected void afterChange(KProperty property, Object oldValue, Object newValue) {
		Intrinsics.checkParameterIsNotNull(property, "property");
		// Fires on every set, even with the same list, and redraws all rows rather than only the
		// changed ones.
		this.owner.notifyDataSetChanged();
	}

	public MenuItemsObserver(Object initialItems, Object initialValue, MenuAdapter owner) {
		super(initialValue);
		this.initialItems = initialItems;
		this.owner = owner;
	}
}
