/*
 * Holds one menu row and restyles it for its item's status on every bind. The constructor looks up
 * the name and icon views once and installs a click listener that reports getAdapterPosition to
 * the supplied function, which is how taps reach MenuAdapter. bind sets the name and then chooses
 * one of three styles: ENABLED, COMPLETED, or the default branch for any other status, which draws
 * the row as locked. Icons are found by drawable name through resolveDrawable rather than by
 * resource id.
 */
package com.calvobex.findword.screens.main;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import com.calvobex.findword.R;
import com.calvobex.findword.components.FontChangeableTextView;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;

public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
    private final TextView nameView;
    private final ImageView iconView;

    public MenuItemViewHolder(View itemView, kotlin.jvm.functions.Function1<? super Integer, Unit> onItemClick) {
        super(itemView);
        Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        // Looked up once per holder because the same views are reused across binds.
        this.nameView = (TextView) itemView.findViewById(R.id.itemName);
        this.iconView = (ImageView) itemView.findViewById(R.id.menuItemImage);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // The position is read when the tap happens, not when the holder is built, so it
                // follows the row after moves or rebinds.
                onItemClick.invoke(MenuItemViewHolder.this.getAdapterPosition());
            }
        });
    }

    /**
     * Looks up a drawable by resource name in this app's package. Example: name i7 resolves
     * R.drawable.i7; if no such drawable exists, getIdentifier returns 0 and getDrawable throws
     * Resources.NotFoundException.
     */
    public final Drawable resolveDrawable(String name, Context context) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(context, "context");
        Resources resources = context.getResources();
        Drawable drawable = resources.getDrawable(resources.getIdentifier(name, "drawable", context.getPackageName()));
        Intrinsics.checkExpressionValueIsNotNull(drawable, "resources.getDrawable(identifier)");
        return drawable;
    }

    /**
     * Each branch sets the visibility of all five indicators (available, imgChecked,
     * lockedImageHolder, disabledArea, leftMark) because a recycled holder keeps whatever the
     * previous item left. Dropping one of these calls would leave, say, a check mark on a row that
     * is no longer completed.
     */
    public final void bind(MenuItem menuItem, Context context) {
        Intrinsics.checkParameterIsNotNull(menuItem, "menuItem");
        Intrinsics.checkParameterIsNotNull(context, "context");
        TextView nameView = this.nameView;
        Intrinsics.checkExpressionValueIsNotNull(nameView, "itemName");
        nameView.setText(menuItem.getName());
        // The item number picks the icon: i<number> for enabled and locked rows and i<number>c for
        // completed ones, so both drawables must exist for each category.
        int iconNumber = menuItem.getNumber();
        MenuItemStatus status = menuItem.getStatus();
        // A null status throws NullPointerException here; default is listed first, but Java still
        // matches ENABLED and COMPLETED by value, so default covers only the other statuses.
        switch(status) {
            default:
                // Locked look: disabled background, dark name, lock image and disabled overlay
                // shown, and leftMark kept in the layout but invisible.
                this.itemView.setBackgroundResource(R.drawable.color_menu_item_disabled);
                View view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                View disabledArea = view.findViewById(R.id.disabledArea);
                Intrinsics.checkExpressionValueIsNotNull(disabledArea, "itemView.disabledArea");
                disabledArea.setVisibility(View.VISIBLE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ((FontChangeableTextView) view.findViewById(R.id.itemName))
                    .setTextColor(context.getResources().getColor(R.color.dark_gray_blue));
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                LinearLayout lockedHolder = (LinearLayout) view.findViewById(R.id.lockedImageHolder);
                Intrinsics.checkExpressionValueIsNotNull(lockedHolder, "itemView.lockedImageHolder");
                lockedHolder.setVisibility(View.VISIBLE);
                view.findViewById(R.id.available).setVisibility(View.GONE);
                view.findViewById(R.id.imgChecked).setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                View leftMark = view.findViewById(R.id.leftMark);
                Intrinsics.checkExpressionValueIsNotNull(leftMark, "itemView.leftMark");
                // INVISIBLE rather than GONE keeps the mark's space, so the row layout does not
                // shift between states.
                leftMark.setVisibility(View.INVISIBLE);
                Drawable icon = this.resolveDrawable("i" + iconNumber, context);
                this.iconView.setImageDrawable(icon);
                break;
            case ENABLED:
                // Enabled look: selector background and a purple leftMark, with only the available
                // marker shown.
                this.itemView.setBackgroundResource(R.drawable.selector_menu_item);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ((FontChangeableTextView) view.findViewById(R.id.itemName))
                    .setTextColor(context.getResources().getColor(R.color.menu_item_16324c));
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ImageView available = (ImageView) view.findViewById(R.id.available);
                Intrinsics.checkExpressionValueIsNotNull(available, "itemView.available");
                available.setVisibility(View.VISIBLE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ImageView checked = (ImageView) view.findViewById(R.id.imgChecked);
                Intrinsics.checkExpressionValueIsNotNull(checked, "itemView.imgChecked");
                checked.setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                lockedHolder = (LinearLayout) view.findViewById(R.id.lockedImageHolder);
                Intrinsics.checkExpressionValueIsNotNull(lockedHolder, "itemView.lockedImageHolder");
                lockedHolder.setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                disabledArea = view.findViewById(R.id.disabledArea);
                Intrinsics.checkExpressionValueIsNotNull(disabledArea, "itemView.disabledArea");
                disabledArea.setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                leftMark = view.findViewById(R.id.leftMark);
                Intrinsics.checkExpressionValueIsNotNull(leftMark, "itemView.leftMark");
                leftMark.setVisibility(View.VISIBLE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                // The mark's color is set on every bind because completed rows give it a different
                // one.
                view.findViewById(R.id.leftMark)
                    .setBackgroundColor(context.getResources().getColor(R.color.button_light_purple));
                icon = this.resolveDrawable("i" + iconNumber, context);
                this.iconView.setImageDrawable(icon);
                break;
            case COMPLETED:
                // Completed look: completed background, check mark shown, and name and leftMark in
                // button_blue.
                this.itemView.setBackgroundResource(R.drawable.color_menu_item_completed);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                checked = (ImageView) view.findViewById(R.id.imgChecked);
                Intrinsics.checkExpressionValueIsNotNull(checked, "itemView.imgChecked");
                checked.setVisibility(View.VISIBLE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                available = (ImageView) view.findViewById(R.id.available);
                Intrinsics.checkExpressionValueIsNotNull(available, "itemView.available");
                available.setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                lockedHolder = (LinearLayout) view.findViewById(R.id.lockedImageHolder);
                Intrinsics.checkExpressionValueIsNotNull(lockedHolder, "itemView.lockedImageHolder");
                lockedHolder.setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                disabledArea = view.findViewById(R.id.disabledArea);
                Intrinsics.checkExpressionValueIsNotNull(disabledArea, "itemView.disabledArea");
                disabledArea.setVisibility(View.GONE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                ((FontChangeableTextView) view.findViewById(R.id.itemName))
                    .setTextColor(context.getResources().getColor(R.color.button_blue));
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                leftMark = view.findViewById(R.id.leftMark);
                Intrinsics.checkExpressionValueIsNotNull(leftMark, "itemView.leftMark");
                leftMark.setVisibility(View.VISIBLE);
                view = this.itemView;
                Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
                view.findViewById(R.id.leftMark)
                    .setBackgroundColor(context.getResources().getColor(R.color.button_blue));
                // The c suffix picks the completed variant; e.g. item 7 loads i7c.
                icon = this.resolveDrawable("i" + iconNumber + "c", context);
                this.iconView.setImageDrawable(icon);
                break;
        }
    }
}
