/*
 * Feeds a RecyclerView with menu categories and routes taps on them to listeners chosen by item
 * status. The list lives in a MenuItemsObserver delegate, so every assignment through setMenuItems
 * triggers notifyDataSetChanged. Each view holder gets an ItemClick function that passes the
 * tapped adapter position to handleClick, which reads the item at that position and calls the
 * category, disabled or completed listener. The three listeners start as the constructor's
 * INSTANCE objects until the setters replace them.
 */
package com.calvobex.findword.screens.main;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.Unit;

import com.calvobex.findword.R;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

import java.util.List;

public final class MenuAdapter extends RecyclerView.Adapter<MenuItemViewHolder> {
	/**
	 * Reflection descriptor of the menuItems property, passed to the delegate's getValue and
	 * setValue as Kotlin property delegation expects.
	 */
	static final KProperty[] delegatedProperties = new KProperty[]{(KProperty) Reflection.mutableProperty1(new MutablePropertyReference1Impl(Reflection.getOrCreateKotlinClass(MenuAdapter.class), "menuItems", "getMenuItems()Ljava/util/List;"))};
	private final kotlin.properties.ReadWriteProperty menuItemsDelegate;
	private final LayoutInflater inflater;
	private final Context context;
	private Function2<? super Integer, ? super String, Unit> categoryClickListener;
	private kotlin.jvm.functions.Function1<? super Integer, Unit> disabledClickListener;
	private kotlin.jvm.functions.Function1<? super Integer, Unit> completedClickListener;

	/**
	 * position must index the current list or get throws. The checks are separate ifs, but an item
	 * has one status, so at most one listener fires, and a status other than these three fires
	 * none.
	 */
	private final void handleClick(int position) {
		MenuItem item = this.getMenuItems().get(position);
		if (item.getStatus() == MenuItemStatus.ENABLED) {
			this.categoryClickListener.invoke(item.getNumber(), item.getName());
		}

		if (item.getStatus() == MenuItemStatus.DISABLED) {
			this.disabledClickListener.invoke(item.getNumber());
		}

		if (item.getStatus() == MenuItemStatus.COMPLETED) {
			this.completedClickListener.invoke(item.getNumber());
		}

	}

	@Override
	public int getItemCount() {
		return this.getMenuItems().size();
	}

	@Override
	public MenuItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// attachToRoot is false because RecyclerView adds the item view to the parent itself;
		// parent is still passed so its layout params are resolved.
		View view = this.inflater.inflate(R.layout.item_menu, parent, false);
		Intrinsics.checkExpressionValueIsNotNull(view, "view");

		// Wraps handleClick as a one-argument Kotlin function so the holder can report a position
		// without knowing the adapter.
		final class ItemClick extends Lambda implements kotlin.jvm.functions.Function1 {
			ItemClick() {
				super(1);
			}

			@Override
			public Object invoke(Object position) {
				onItemClick(((Number) position).intValue());
				return Unit.INSTANCE;
			}

			public final void onItemClick(int position) {
				MenuAdapter.this.handleClick(position);
			}
		}

		ItemClick clickListener;
		clickListener = new ItemClick();

		MenuItemViewHolder viewHolder;
		viewHolder = new MenuItemViewHolder(view, clickListener);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(MenuItemViewHolder viewHolder, int position) {
		Intrinsics.checkParameterIsNotNull(viewHolder, "viewHolder");
		// All row styling is left to the holder, which restyles the row for the item's status.
		MenuItem item = this.getMenuItems().get(position);
		viewHolder.bind(item, this.context);
	}

	public final void setOnCategoryClickListener(Function2<? super Integer, ? super String, Unit> listener) {
		Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
		this.categoryClickListener = listener;
	}

	public final void setOnClosedCategoryClickListener(kotlin.jvm.functions.Function1<? super Integer, Unit> listener) {
		Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
		this.disabledClickListener = listener;
	}

	public final void setOnCompletedCategoryClickListener(kotlin.jvm.functions.Function1<? super Integer, Unit> listener) {
		Intrinsics.checkParameterIsNotNull(listener, "<set-?>");
		this.completedClickListener = listener;
	}

	public final List<MenuItem> getMenuItems() {
		return (List) this.menuItemsDelegate.getValue(this, delegatedProperties[0]);
	}

	public final void setMenuItems(List<MenuItem> items) {
		Intrinsics.checkParameterIsNotNull(items, "<set-?>");
		this.menuItemsDelegate.setValue(this, delegatedProperties[0], items);
	}

	public MenuAdapter(Context context, LayoutInflater layoutInflater) {
		super();
		Intrinsics.checkParameterIsNotNull(context, "context");
		Intrinsics.checkParameterIsNotNull(layoutInflater, "layoutInflater");
		this.context = context;
		this.inflater = layoutInflater;
		// NoOpCategoryListener ignores its arguments, so tapping an enabled item before
		// setOnCategoryClickListener is called does nothing.
		this.categoryClickListener = NoOpCategoryListener.INSTANCE;
		this.disabledClickListener = NoOpDisabledItemListener.INSTANCE;
		this.completedClickListener = NoOpCompletedItemListener.INSTANCE;
		List initialItems = CollectionsKt.emptyList();
		// Starts with an empty list, so getItemCount is 0 until setMenuItems is called.
		this.menuItemsDelegate = new MenuItemsObserver(initialItems, initialItems, this);
	}
}
