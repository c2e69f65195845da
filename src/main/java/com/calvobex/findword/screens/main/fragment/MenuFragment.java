/*
 * Shows the sorted category menu and the coin balance, and sends taps to the host activity and to
 * three presenters. onAttach takes the host as MenuCallback. onViewCreated builds the adapter and
 * wires the click handlers. onActivityCreated injects the presenters, attaches this fragment to
 * them and loads the menu items. Unlocking is a chain that shares selectedCategoryId: a
 * closed-category tap stores the id, the dialog button asks CheckCoinsPresenter for the unlock
 * price, onEnoughCoins with the matching request code asks MenuPresenter to enable it, and
 * onMenuItemEnabled charges the price and marks the adapter item enabled.
 */
package com.calvobex.findword.screens.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.calvobex.findword.GameConfig;
import com.calvobex.findword.R;
import com.calvobex.findword.components.DividerItemDecoration;
import com.calvobex.findword.components.FontChangeableTextView;
import com.calvobex.findword.components.dialogs.CongratDialog;
import com.calvobex.findword.components.dialogs.DisabledLevelDialog;
import com.calvobex.findword.components.dialogs.GetCoinsDialog;
import com.calvobex.findword.menu.model.MenuItem;
import com.calvobex.findword.menu.model.MenuItemStatus;
import com.calvobex.findword.screens.main.MenuAdapter;
import com.calvobex.findword.screens.main.MenuCallbacks;
import com.calvobex.findword.screens.main.factory.MainComponent;
import com.calvobex.findword.screens.main.presenter.CheckCoinsPresenter;
import com.calvobex.findword.screens.main.presenter.GameStatsPresenter;
import com.calvobex.findword.screens.main.presenter.MenuPresenter;
import com.calvobex.findword.screens.main.MessageView;
import com.calvobex.findword.screens.main.menu.GameView;
import com.calvobex.findword.screens.main.menu.LoadingView;
import com.calvobex.findword.screens.main.menu.MenuView;
import com.calvobex.findword.analytics.AnalyticsTracker;
import com.calvobex.findword.view.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MenuFragment extends BaseFragment implements MenuView,
        GameView, MessageView, LoadingView {
    /**
     * Request code passed to checkAvailability; onEnoughCoins opens the selected category only
     * when the request code it receives equals this value.
     */
    private static int rewardRequestCode = 1;
    /**
     * Set only in onAttach, and only when the host context implements MenuCallback; otherwise it
     * stays null and getMenuCallback throws on the first click that needs it.
     */
    public MenuCallback menuCallback;
    /**
     * Filled by MenuFragmentInjector during injectDependencies; reading it through the getter
     * before onActivityCreated throws UninitializedPropertyAccessException.
     */
    public CheckCoinsPresenter checkAvailabilityPresenter;
    /**
     * Created in onViewCreated and kept for the view's life; onMenuItemEnabled edits the items
     * this adapter already holds instead of loading new ones.
     */
    public MenuAdapter menuItemsAdapter;
    /**
     * Not injected: onActivityCreated creates it from the application context, so the free-coins
     * action depends on onActivityCreated having run.
     */
    public AnalyticsTracker analyticsManager;
    /**
     * Maps view id to the view found under the current root; created on first lookup and emptied
     * in onDestroyView so a recreated view is looked up again.
     */
    private HashMap viewCache;
    /**
     * Runs the delayed re-enabling of the get-coins button; what is still pending goes with the
     * view.
     */
    private final Handler buttonUnlocker = new Handler();
    /**
     * Injected like the other presenters; it handles every coin change in this fragment, including
     * the negative amount that pays for an unlock.
     */
    public GameStatsPresenter gamePresenter;
    /**
     * Last count passed to showCoins, starting at 0; onResume draws it at once so the label is not
     * blank while loadCoins fetches a fresh value.
     */
    private int coins;
    /**
     * Stays 0 until a closed category is tapped; onEnoughCoins and onMenuItemEnabled both read it,
     * so it must still hold the tapped category when they run.
     */
    private int selectedCategoryId;
    public MenuPresenter mainPresenter;

    /**
     * This getter and the two below return the field or throw UninitializedPropertyAccessException
     * naming it, so a missing injection or attach fails at the point of use.
     */
    public final CheckCoinsPresenter getCheckAvailabilityPresenter() {
        CheckCoinsPresenter presenter = this.checkAvailabilityPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkAvailabilityPresenter");
        }

        return presenter;
    }

    public final MenuCallback getMenuCallback() {
        MenuCallback callback = menuCallback;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuCallback");
        }

        return callback;
    }

    public final AnalyticsTracker getAnalyticsManager() {
        AnalyticsTracker tracker = this.analyticsManager;
        if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
        }

        return tracker;
    }

    /**
     * Remembers which closed category was tapped so onEnoughCoins and onMenuItemEnabled can act on
     * it later.
     */
    public final void setSelectedCategoryId(int categoryId) {
        this.selectedCategoryId = categoryId;
    }

    /**
     * Offers free, low-price or high-price coins; every button is forwarded to the host callback.
     */
    private final void showCoinsDialog(String title) {
        // The dialog needs an attached fragment: checkExpressionValueIsNotNull throws if
        // getContext returns null after detach.
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        // Each of the three actions only forwards its button to the host callback; the free one
        // also logs an analytics event first.
        final class FreeCoinsAction extends Lambda implements Function0 {
            FreeCoinsAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onFreeCoins();
                return Unit.INSTANCE;
            }

            public final void onFreeCoins() {
                // Logs only the time of day (24-hour clock, US locale).
                String time = new SimpleDateFormat("HH:mm:ss", Locale.US).format(new Date());
                // The label carries the tap time, for example a tap at 14:05:09 logs "free coins -
                // 14:05:09".
                MenuFragment.this.getAnalyticsManager().trackEvent("Menu fragment", "free coins - " + time);
                MenuFragment.this.getMenuCallback().onFreeCoinsClicked();
            }
        }
        Function0<Unit> freeCoinsAction = new FreeCoinsAction();
        final class LowPriceAction extends Lambda implements Function0 {
            LowPriceAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onLowPriceClicked();
                return Unit.INSTANCE;
            }

            public final void onLowPriceClicked() {
                MenuFragment.this.getMenuCallback().onLowPriceClicked();
            }
        }
        Function0<Unit> lowPriceAction = new LowPriceAction();
        final class HighPriceAction extends Lambda implements Function0 {
            HighPriceAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                onHighPriceClicked();
                return Unit.INSTANCE;
            }

            public final void onHighPriceClicked() {
                MenuFragment.this.getMenuCallback().onHighPriceClicked();
            }
        }
        Function0<Unit> highPriceAction = new HighPriceAction();
        // The dialog takes the free, low-price and high-price actions in that order, so swapping
        // arguments would swap what the buttons do.
        new GetCoinsDialog(context, title, freeCoinsAction, lowPriceAction, highPriceAction).show();
    }

    /**
     * Used for the completed-category message; the action is whatever the caller passes, run by
     * CongratDialog.
     */
    private final void showInfoDialog(String title, String message, String buttonText, int iconRes, Function0<Unit> action) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        new CongratDialog(context, title, message, buttonText, true, iconRes, action).show();
    }

    /**
     * Used for closed categories, where the action passed in starts the unlock check.
     */
    private final void showLevelDialog(String title, String message, String buttonText, int iconRes, Function0<Unit> action) {
        Context context = getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        new DisabledLevelDialog(context, title, message, buttonText, iconRes, action).show();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is kept only if it implements MenuCallback, so a host without it can still show
        // the fragment until a callback is needed.
        if (context instanceof MenuFragment.MenuCallback) {
            menuCallback = (MenuFragment.MenuCallback) context;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        FragmentActivity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        Context context = activity;
        // A second lookup that throws NullPointerException if the fragment has lost its activity.
        FragmentActivity currentActivity = getActivity();
        if (currentActivity == null) {
            Intrinsics.throwNpe();
        }

        LayoutInflater layoutInflater = currentActivity.getLayoutInflater();
        Intrinsics.checkExpressionValueIsNotNull(layoutInflater, "activity!!.layoutInflater");
        // The adapter must be created before any of the listener setters below, each of which
        // re-checks the field.
        menuItemsAdapter = new MenuAdapter(context, layoutInflater);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The three getViewById calls for the recycler return the same cached view after the first
        // lookup.
        RecyclerView recyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "recyclerView");
        recyclerView.setLayoutManager(manager);
        RecyclerView adapterRecyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        Intrinsics.checkExpressionValueIsNotNull(adapterRecyclerView, "recyclerView");
        MenuAdapter adapter = menuItemsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        adapterRecyclerView.setAdapter(adapter);
        RecyclerView decoratedRecyclerView = (RecyclerView) getViewById(R.id.recyclerView);
        Context decorationContext = getContext();
        Intrinsics.checkExpressionValueIsNotNull(decorationContext, "context");
        // Adds a divider between the rows of the vertical list.
        decoratedRecyclerView.addItemDecoration(new DividerItemDecoration(decorationContext));
        MenuAdapter categoryAdapter = menuItemsAdapter;
        if (categoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        // Receives the category number and name from the adapter and hands both to the host, which
        // decides what an open category leads to.
        final class CategoryClickAction extends Lambda implements Function2 {
            CategoryClickAction() {
                super(2);
            }

            @Override
            public Object invoke(Object number, Object name) {
                onCategoryClick(((Number) number).intValue(), (String) name);
                return Unit.INSTANCE;
            }

            public final void onCategoryClick(int number, String categoryName) {
                Intrinsics.checkParameterIsNotNull(categoryName, "categoryName");
                MenuFragment.this.getMenuCallback().onCategoryClicked(number, categoryName);
            }
        }
        categoryAdapter.setOnCategoryClickListener(new CategoryClickAction());
        MenuAdapter closedCategoryAdapter = menuItemsAdapter;
        if (closedCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        // Handles a tap on a locked category: it stores the number before showing the dialog,
        // because the unlock result comes back later without it.
        final class ClosedCategoryClickAction extends Lambda implements Function1 {
            ClosedCategoryClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object number) {
                onClosedCategoryClick(((Number) number).intValue());
                return Unit.INSTANCE;
            }

            public final void onClosedCategoryClick(int number) {
                MenuFragment.this.setSelectedCategoryId(number);
                String title = MenuFragment.this.getString(R.string.oh_no);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.oh_no)");
                String message = MenuFragment.this.getString(R.string.level_is_closed);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.level_is_closed)");
                String buttonText = MenuFragment.this.getString(R.string.open_level);
                Intrinsics.checkExpressionValueIsNotNull(buttonText, "getString(R.string.open_level)");
                final class OpenLevelAction extends Lambda implements Function0 {
                    OpenLevelAction() {
                        super(0);
                    }

                    @Override
                    public Object invoke() {
                        onOpenLevel();
                        return Unit.INSTANCE;
                    }

                    /**
                     * Asks the presenter whether unlocking can be paid for; the cost checked is
                     * the category unlock price, the same amount onMenuItemEnabled subtracts.
                     */
                    public final void onOpenLevel() {
                        MenuFragment.this.getCheckAvailabilityPresenter().checkAndUnlockPage(
                                rewardRequestCode, GameConfig.defaults.getCategoryUnlockPrice());
                    }
                }
                // The open-level action runs only when the user presses the dialog's button;
                // closing the dialog any other way leaves the category locked.
                MenuFragment.this.showLevelDialog(title, message, buttonText, R.drawable.vector_info, new OpenLevelAction());
            }
        }
        closedCategoryAdapter.setOnClosedCategoryClickListener(new ClosedCategoryClickAction());
        MenuAdapter completedCategoryAdapter = menuItemsAdapter;
        if (completedCategoryAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        final class CompletedCategoryClickAction extends Lambda implements Function1 {
            CompletedCategoryClickAction() {
                super(1);
            }

            @Override
            public Object invoke(Object number) {
                onCompletedCategoryClick(((Number) number).intValue());
                return Unit.INSTANCE;
            }

            /**
             * The category number is ignored: every completed category shows the same
             * congratulation with a choose-category button.
             */
            public final void onCompletedCategoryClick(int number) {
                String title = MenuFragment.this.getString(R.string.brilliant_job);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.brilliant_job)");
                String message = MenuFragment.this.getString(R.string.completed_category_message);
                Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.completed_category_message)");
                String buttonText = MenuFragment.this.getString(R.string.choose_category);
                Intrinsics.checkExpressionValueIsNotNull(buttonText, "getString(R.string.choose_category)");
                MenuFragment.this.showInfoDialog(title, message, buttonText, R.drawable.ic_upvote, EmptyAction.INSTANCE);
            }
        }
        completedCategoryAdapter.setOnCompletedCategoryClickListener(new CompletedCategoryClickAction());
        ((LinearLayout) getViewById(R.id.getCoinsButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                LinearLayout button = (LinearLayout) MenuFragment.this.getViewById(R.id.getCoinsButton);
                Intrinsics.checkExpressionValueIsNotNull(button, "getCoinsButton");
                // Blocks repeated taps for a second
                button.setEnabled(false);
                // The runnable goes through buttonUnlocker so onDestroyView can cancel it; run
                // after the view is gone, getViewById would return null and the null check would
                // throw.
                MenuFragment.this.buttonUnlocker.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        LinearLayout restoredButton = (LinearLayout) MenuFragment.this.getViewById(R.id.getCoinsButton);
                        Intrinsics.checkExpressionValueIsNotNull(restoredButton, "getCoinsButton");
                        restoredButton.setEnabled(true);
                    }
                }, 1000L);
                String title = MenuFragment.this.getString(R.string.get_coins);
                Intrinsics.checkExpressionValueIsNotNull(title, "getString(R.string.get_coins)");
                MenuFragment.this.showCoinsDialog(title);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_layout;
    }

    @Override
    public void showItems(List<MenuItem> menuItems) {
        Intrinsics.checkParameterIsNotNull(menuItems, "menuItems");
        List sortedItems = CollectionsKt.sortedWith(menuItems, new MenuItemComparator());
        MenuAdapter adapter = this.menuItemsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        adapter.setMenuItems(sortedItems);
    }

    @Override
    public void showScore(int score) {
    }

    @Override
    public void onNotEnoughCoins() {
        showCoinsDialog("Not enough coins. Get more");
    }

    @Override
    public void onEnoughCoins(int requestCode) {
        if (requestCode == rewardRequestCode) {
            MenuPresenter presenter = this.mainPresenter;
            if (presenter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
            }

            presenter.enableMenuItem(selectedCategoryId);
        }
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showCoins(int coins) {
        FontChangeableTextView coinsCountView = (FontChangeableTextView) getViewById(R.id.coinsCount);
        Intrinsics.checkExpressionValueIsNotNull(coinsCountView, "coinsCount");
        String format = getString(R.string.coins_value);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.coins_value)");
        Object[] args = new Object[]{coins};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        coinsCountView.setText(text);
        this.coins = coins;
    }

    @Override
    public void onMenuItemEnabled() {
        GameStatsPresenter presenter = this.gamePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
        }

        // Charges the category unlock price, then enables the category chosen in
        // the closed-level dialog.
        presenter.increaseCoins(-GameConfig.defaults.getCategoryUnlockPrice());
        MenuAdapter adapter = this.menuItemsAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        // Every item whose number matches is enabled, so duplicate numbers would all unlock;
        // notifyDataSetChanged then redraws the whole list rather than one row.
        for (MenuItem item : adapter.getMenuItems()) {
            if (item.getNumber() == selectedCategoryId) {
                item.setStatus(MenuItemStatus.ENABLED);
            }
        }

        MenuAdapter updatedAdapter = this.menuItemsAdapter;
        if (updatedAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("menuItemsAdapter");
        }

        updatedAdapter.notifyDataSetChanged();
    }

    /**
     * Both this method and addRewardedCoins add the given coins.
     */
    public final void addPurchasedCoins(int coins) {
        GameStatsPresenter presenter = this.gamePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
        }

        presenter.increaseCoins(coins);
    }

    /**
     * Goes through the same increaseCoins call as addPurchasedCoins, with a positive amount.
     */
    public final void addRewardedCoins(int coins) {
        GameStatsPresenter presenter = this.gamePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
        }

        presenter.increaseCoins(coins);
    }

    /**
     * Empties the cache but keeps the map, so getViewById refills it from the next root view.
     */
    public void clearViews() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    /**
     * Fills the three presenter fields; it must run before any presenter getter or field check in
     * this class.
     */
    private final void injectDependencies() {
        getComponent(MainComponent.class).inject(this);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        injectDependencies();
        MenuPresenter presenter = this.mainPresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
        }

        presenter.attachView(this);
        MenuPresenter menuPresenter = this.mainPresenter;
        if (menuPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainPresenter");
        }

        menuPresenter.loadMenuItems();
        GameStatsPresenter statsPresenter = this.gamePresenter;
        if (statsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
        }

        statsPresenter.attachView(this);
        FragmentActivity activity = getActivity();
        Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
        Context applicationContext = activity.getApplicationContext();
        Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
        analyticsManager = new AnalyticsTracker(applicationContext);
        CheckCoinsPresenter coinsPresenter = this.checkAvailabilityPresenter;
        if (coinsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("checkAvailabilityPresenter");
        }

        coinsPresenter.attachView(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        FontChangeableTextView coinsCountView = (FontChangeableTextView) getViewById(R.id.coinsCount);
        Intrinsics.checkExpressionValueIsNotNull(coinsCountView, "coinsCount");
        String format = getString(R.string.coins_value);
        Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.coins_value)");
        Object[] args = new Object[]{this.coins};
        String text = String.format(format, Arrays.copyOf(args, args.length));
        Intrinsics.checkExpressionValueIsNotNull(text, "java.lang.String.format(format, *args)");
        coinsCountView.setText(text);
        GameStatsPresenter presenter = this.gamePresenter;
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
        }

        presenter.loadCoins();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.buttonUnlocker.removeCallbacksAndMessages(null);
        this.clearViews();
    }

    // Looks views up once and caches them by id; null while the fragment has no view
    public View getViewById(int idRes) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(idRes);
        // A view missing from the cache, or cached as null, is looked up again; without a root
        // view nothing is cached, so a later call can still find it.
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(idRes);
                this.viewCache.put(idRes, view);
            }
        }

        return view;
    }

    /**
     * Contract the host must implement; the price-button callbacks used by the coins dialog are
     * inherited from MenuCallbacks.
     */
    public interface MenuCallback extends MenuCallbacks {
        void onCategoryClicked(int categoryNumber, String categoryName);

        void onFreeCoinsClicked();
    }
}
