/*
 * Drives the word-search screen for one category. It reads the category id and name from its
 * arguments, wires the word table, the back row, the two hint buttons and the coins button, and
 * then attaches four presenters to itself through the MenuView, BoardView, GameView and
 * MenuDialogView methods it implements. Finding a word on the table updates the board and the
 * score. A hint click asks the coin presenter to check a price, and onEnoughCoins, called with
 * hint type 1 or 2, charges that price and asks the board for a letter or a word. When a level is
 * completed, the fragment pays a reward and offers the next level, or, at level 8, finishes the
 * menu item. The host activity, kept as MainCallback, receives coin, price-button and level
 * events, and all views are looked up through an id cache that onDestroyView clears.
 */
package com.calvobex.findword.screens.main.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Pair;
import kotlin.Unit;

import com.calvobex.findword.GameConfig;
import com.calvobex.findword.R;
import com.calvobex.findword.analytics.AnalyticsTracker;
import com.calvobex.findword.components.FontChangeableTextView;
import com.calvobex.findword.components.HintButton;
import com.calvobex.findword.components.WordTable;
import com.calvobex.findword.components.dialogs.CongratDialog;
import com.calvobex.findword.components.dialogs.GetCoinsDialog;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.domain.usecase.GetWordPlacement.WordPlacement;
import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.screens.main.MenuCallbacks;
import com.calvobex.findword.screens.main.activity.MenuActivity;
import com.calvobex.findword.screens.main.factory.MainComponent;
import com.calvobex.findword.screens.main.menu.BoardView;
import com.calvobex.findword.screens.main.menu.GameView;
import com.calvobex.findword.screens.main.menu.MenuDialogView;
import com.calvobex.findword.screens.main.menu.MenuView;
import com.calvobex.findword.screens.main.presenter.BoardPresenter;
import com.calvobex.findword.screens.main.presenter.CheckCoinsPresenter;
import com.calvobex.findword.screens.main.presenter.GameStatsPresenter;
import com.calvobex.findword.screens.main.presenter.LevelPresenter;
import com.calvobex.findword.view.fragment.BaseFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class MainFragment extends BaseFragment implements MenuView, MenuDialogView, GameView, BoardView {
   /**
    * Builds a CongratDialog from the given texts and icon and shows it at once, handing it action
    * unchanged. getContext must be non-null here, or the Intrinsics check throws before any dialog
    * is made.
    */
   private final void showMessageDialog(final String title, final String message, String buttonText, int iconRes, final Function0<Unit> action) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      CongratDialog messageDialog = new CongratDialog(context, title, message, buttonText, false, iconRes, action);
      messageDialog.show();
   }

   /**
    * Lets MainComponent fill the injected fields of this fragment. onActivityCreated calls this
    * first, before any presenter field is read.
    */
   private final void injectDependencies() {
      this.getComponent(MainComponent.class).inject(this);
   }

   /**
    * Opens a GetCoinsDialog with three actions: free coins, low price and high price. It is
    * reached from onNotEnoughCoins with a fixed text and from the coins button with the get_coins
    * string.
    */
   private final void buildCoinsDialog(String message) {
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      // Each local action class is a Kotlin Lambda with an arity of zero. Its invoke runs perform
      // and returns Unit, which is the shape a Function0 parameter expects.
      final class FreeCoinsAction extends Lambda implements Function0 {
         FreeCoinsAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            // The time of day, on a 24-hour clock, is sent with the event.
            String time = (new SimpleDateFormat("HH:mm:ss", Locale.US)).format(new Date());
            // The current time is appended to the event label, giving for example "free coins -
            // 14:05:09". The host activity is told about the reward only after the event has been
            // tracked.
            MainFragment.this.getAnalyticsManager().trackEvent("Main fragment", "free coins - " + time);
            MainFragment.this.getMainCallback().onCoinsRewarded();
         }
      }

      Function0 freeCoinsAction = new FreeCoinsAction();
      final class LowPriceAction extends Lambda implements Function0 {
         LowPriceAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            // onLowPriceClicked and onHighPriceClicked are not declared in MainCallback itself, so
            // they must be inherited from MenuCallbacks.
            MainFragment.this.getMainCallback().onLowPriceClicked();
         }
      }

      Function0 lowPriceAction = new LowPriceAction();
      final class HighPriceAction extends Lambda implements Function0 {
         HighPriceAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            MainFragment.this.getMainCallback().onHighPriceClicked();
         }
      }

      Function0 highPriceAction = new HighPriceAction();
      // The actions are passed in a fixed order: free coins, low price, high price. Each one runs
      // only if the dialog invokes it.
      GetCoinsDialog coinsDialog = new GetCoinsDialog(context, message, freeCoinsAction, lowPriceAction, highPriceAction);
      coinsDialog.show();
   }

   /**
    * Clears every selection on the table's Level, marks the cells of one word in the given color,
    * and then passes the same Level back to setData. If the table holds no Level, both marking
    * steps are skipped and setData receives null.
    */
   private final void refreshWordTable(int wordNumber, int color) {
      Level dataSet = ((WordTable)this.findViewById(R.id.worldTable)).getData();
      if (dataSet != null) {
         dataSet.clearSelection();
      }

      Level highlightedDataSet = ((WordTable)this.findViewById(R.id.worldTable)).getData();
      if (highlightedDataSet != null) {
         highlightedDataSet.markSelected(wordNumber, color);
      }

      WordTable table = (WordTable)this.findViewById(R.id.worldTable);
      table.setData(((WordTable)this.findViewById(R.id.worldTable)).getData());
   }

   /**
    * Multiplies dp by the display density. With a density of 2.0, 16 dp gives 32.0 px; callers
    * that need an int truncate the result.
    */
   public final float dpToPx(Context context, float dp) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Resources resources = context.getResources();
      Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
      return dp * resources.getDisplayMetrics().density;
   }

   @Override
   public void highlightCells(int menuItemNumber, int levelNumber, int wordNumber, int color) {
      BoardPresenter boardPresenter = this.presenter;
      if (boardPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }
      boardPresenter.checkAllCharsSelected(menuItemNumber, levelNumber);
      this.refreshWordTable(wordNumber, color);
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      // The callback is kept only if the host activity implements MainCallback; otherwise the
      // field stays null and getMainCallback fails.
      if (context instanceof MainCallback) {
         this.mainCallback = (MainCallback)context;
      }

   }

   @Override
   public void showWord(Level levelData) {
      Intrinsics.checkParameterIsNotNull(levelData, "levelData");
      ((WordTable)this.findViewById(R.id.worldTable)).setData(levelData);
   }

   @Override
   public void showResult(WordPlacement placement) {
      Intrinsics.checkParameterIsNotNull(placement, "x");
      Level currentDataSet = ((WordTable)this.findViewById(R.id.worldTable)).getData();
      Iterator positions = placement.getPositions().iterator();

      while(positions.hasNext()) {
         Pair element = (Pair)positions.next();
         // Cells are marked as selecting without clearing earlier marks. When the table has no
         // Level, nothing is marked, but the selected word is still set.
         if (currentDataSet != null) {
            currentDataSet.markSelecting(((Number)element.getFirst()).intValue(), ((Number)element.getSecond()).intValue());
         }
      }

      // Letter i is paired with position i, so positions must have at least as many entries as the
      // word has letters, or get throws. For "CAT" at (0,0), (1,0), (2,0) the list becomes
      // (0,0,'C'), (1,0,'A'), (2,0,'T'). An empty word makes lastIndex -1, so the loop is skipped
      // and the list stays empty.
      List selectedChars = new ArrayList();
      int lastIndex = placement.getWord().length() - 1;
      if (lastIndex >= 0) {
         int i = 0;

         while(true) {
            int index = i++;
            char letter = placement.getWord().charAt(index);
            int x = ((Number)((Pair)placement.getPositions().get(index)).getFirst()).intValue();
            int y = ((Number)((Pair)placement.getPositions().get(index)).getSecond()).intValue();
            selectedChars.add(new WordTable.XYChar(x, y, letter));
            if (index == lastIndex) {
               break;
            }
         }
      }

      ((WordTable)this.findViewById(R.id.worldTable)).setSelectedWord(selectedChars);
      ((WordTable)this.findViewById(R.id.worldTable)).setData(currentDataSet);
      LayoutInflater inflater = this.getLayoutInflater();
      // The layout is inflated with no parent, because the view becomes the toast's own content
      // rather than part of the fragment's layout.
      View view = inflater.inflate(com.calvobex.findword.R.layout.toast_hint_word, (ViewGroup)null);
      Intrinsics.checkExpressionValueIsNotNull(view, "layout");
      FontChangeableTextView message = (FontChangeableTextView)view.findViewById(R.id.message);
      Intrinsics.checkExpressionValueIsNotNull(message, "layout.message");
      message.setText(placement.getWord());
      Toast toast = new Toast(this.getContext());
      Context context = this.getContext();
      Intrinsics.checkExpressionValueIsNotNull(context, "context");
      // The configured offset is converted from dp to pixels.
      toast.setGravity(Gravity.BOTTOM, 0, (int)this.dpToPx(context, (float)this.getResources().getInteger(com.calvobex.findword.R.integer.toast_bottom)));
      toast.setDuration(Toast.LENGTH_LONG);
      toast.setView(view);
      toast.show();
   }

   @Override
   public void showMessage(String message) {
      Toast.makeText(this.getContext(), message, Toast.LENGTH_LONG).show();
   }

   /**
    * Like the other getters in this class, it returns the field or throws
    * UninitializedPropertyAccessException while the field is still null, which is the case until
    * MainFragmentInjector has set it.
    */
   public final GameStatsPresenter getGamePresenter() {
      GameStatsPresenter statsPresenter = this.gamePresenter;
      if (statsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
      }

      return statsPresenter;
   }

   public final CheckCoinsPresenter getCheckAvailabilityPresenter() {
      CheckCoinsPresenter coinsPresenter = this.checkAvailabilityPresenter;
      if (coinsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("checkAvailabilityPresenter");
      }

      return coinsPresenter;
   }

   /**
    * Returns the activity callback, failing if onAttach did not store one.
    */
   public final MainCallback getMainCallback() {
      MainCallback callback = this.mainCallback;
      if (callback == null) {
         Intrinsics.throwUninitializedPropertyAccessException("mainCallback");
      }

      return callback;
   }

   /**
    * analyticsManager is only assigned in onActivityCreated, so calling this getter before that
    * point throws.
    */
   public final AnalyticsTracker getAnalyticsManager() {
      AnalyticsTracker tracker = this.analyticsManager;
      if (tracker == null) {
         Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
      }

      return tracker;
   }

   @Override
   public void onLevelIncreased() {
   }

   @Override
   public void showCategoryCompleted() {

      final class ClickBackLayoutAction extends Lambda implements Function0 {
         ClickBackLayoutAction() {
            super(0);
         }

         @Override
         public Object invoke() {
            this.perform();
            return Unit.INSTANCE;
         }

         public final void perform() {
            ((LinearLayout)MainFragment.this.findViewById(R.id.backLayout)).performClick();
         }
      }

      showMessageDialog("Congratulations!", "You have finished this category successfully", "Choose other category",
              com.calvobex.findword.R.drawable.ic_medal, new ClickBackLayoutAction());
   }

   @Override
   public void onNotEnoughCoins() {

      buildCoinsDialog("Not enough coins. Get more");
   }

   @Override
   protected int getLayoutId() {
      return com.calvobex.findword.R.layout.fragment_main_layout;
   }

   /**
    * menuName and menuId are filled from the fragment arguments in onActivityCreated. menuName
    * feeds the category label and the analytics labels of hint events; menuId selects what the
    * board loads and which item the level presenter advances or finishes.
    */
   private String menuName = "";
   private int menuId;
   /**
    * These fields are public so MainFragmentInjector can assign them. Each stays null until then,
    * and every read in this class goes through a null check that throws.
    */
   public BoardPresenter presenter;
   public GameStatsPresenter gamePresenter;
   public CheckCoinsPresenter checkAvailabilityPresenter;
   public LevelPresenter levelIncreaserPresenter;
   /**
    * mainCallback is set in onAttach only when the host implements MainCallback.
    */
   public MainCallback mainCallback;
   public AnalyticsTracker analyticsManager;
   /**
    * Cache of views keyed by boxed resource id. It is created on the first lookup and emptied in
    * onDestroyView.
    */
   private HashMap viewCache;
   /**
    * Runs the delayed re-enabling of the buttons; what is still pending goes with the view.
    */
   private final Handler buttonUnlocker = new Handler();

   /**
    * Empties the cache so that ids are resolved again against the next root view. A cache that was
    * never created stays null.
    */
   public void clearViewCache() {
      if (null != this.viewCache) {
         this.viewCache.clear();
      }

   }

   public final BoardPresenter getPresenter() {
      BoardPresenter boardPresenter = this.presenter;
      if (boardPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      return boardPresenter;
   }

   @Override
   public void markCell(int x, int y) {
      Level dataSet = ((WordTable)this.findViewById(R.id.worldTable)).getData();
      if (dataSet != null) {
         dataSet.markSelecting(x, y);
      }

      ((WordTable)this.findViewById(R.id.worldTable)).setData(dataSet);
   }

   public final int getMenuId() {
      return this.menuId;
   }

   /**
    * Adds the rewarded coins to the coin count; a negative count subtracts.
    */
   public final void addRewardedCoins(int coins) {
      GameStatsPresenter statsPresenter = this.gamePresenter;
      if (statsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
      }
      statsPresenter.increaseCoins(coins);
   }

   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
      super.onActivityCreated(savedInstanceState);
      this.injectDependencies();
      this.menuId = this.getArguments().getInt(MenuActivity.Companion.getMenuNumberKey(), 1);
      String name = this.getArguments().getString(MenuActivity.Companion.getMenuNameKey(), "");
      Intrinsics.checkExpressionValueIsNotNull(name, "arguments.getString(MenuActivity.MENU_NAME, \"\")");
      this.menuName = name;
      FontChangeableTextView category = (FontChangeableTextView)this.findViewById(R.id.category);
      Intrinsics.checkExpressionValueIsNotNull(category, "category");
      category.setText(this.menuName);
      ((WordTable)this.findViewById(R.id.worldTable)).setCallbackInterface(new WordTable.WordCallback() {
         @Override
         public void onWordFound(int menuItemNumber, int levelNumber, int wordNumber, CellStatus status, int color) {
            Intrinsics.checkParameterIsNotNull(status, "status");
            MainFragment.this.getPresenter().updateCharStatus(menuItemNumber, levelNumber, wordNumber, status, color);
            MainFragment.this.getGamePresenter().increaseScore();
         }

         @Override
         public void onWrongPositions() {
            MainFragment.this.showMessageDialog("Hmm!", "This word exists. But try to make it up in another way", "Ok, let's try", com.calvobex.findword.R.drawable.ic_klapovukhyi, EmptyAction.INSTANCE);
         }
      });
      ((LinearLayout)this.findViewById(R.id.backLayout)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            MainFragment.this.getFragmentManager().popBackStack();
         }
      });
      // Each button disables the hint and coin buttons for one second
      ((HintButton)this.findViewById(R.id.hintLetterButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // All three buttons are locked together, so a second hint or the coins dialog cannot
            // be started while this click is being handled.
            HintButton button = (HintButton)MainFragment.this.findViewById(R.id.hintLetterButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "hintLetterButton");
            button.setEnabled(false);
            button = (HintButton)MainFragment.this.findViewById(R.id.hintWordButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "hintWordButton");
            button.setEnabled(false);
            LinearLayout coinsButton = (LinearLayout)MainFragment.this.findViewById(R.id.getCoinsButton);
            Intrinsics.checkExpressionValueIsNotNull(coinsButton, "getCoinsButton");
            coinsButton.setEnabled(false);
            // The re-enable is posted on buttonUnlocker. Because onDestroyView removes every
            // pending runnable, this never runs against a layout that has already been destroyed.
            MainFragment.this.buttonUnlocker.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  HintButton button = (HintButton)MainFragment.this.findViewById(R.id.hintLetterButton);
                  Intrinsics.checkExpressionValueIsNotNull(button, "hintLetterButton");
                  button.setEnabled(true);
                  button = (HintButton)MainFragment.this.findViewById(R.id.hintWordButton);
                  Intrinsics.checkExpressionValueIsNotNull(button, "hintWordButton");
                  button.setEnabled(true);
                  LinearLayout coinsButton = (LinearLayout)MainFragment.this.findViewById(R.id.getCoinsButton);
                  Intrinsics.checkExpressionValueIsNotNull(coinsButton, "getCoinsButton");
                  coinsButton.setEnabled(true);
               }
            }, 1000L);
            // The current selection is cleared before the coin check, so the board starts from an
            // empty selection whether or not the hint is paid for.
            Level dataSet = ((WordTable)MainFragment.this.findViewById(R.id.worldTable)).getData();
            if (dataSet != null) {
               dataSet.clearSelection();
            }

            // Type 1 with the letter price; the presenter answers through onEnoughCoins with the
            // same type.
            MainFragment.this.getCheckAvailabilityPresenter().checkAndUnlockPage(1, GameConfig.defaults.getLetterHintPrice());
         }
      });
      ((HintButton)this.findViewById(R.id.hintWordButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Locks and clears exactly as the letter hint does; only the hint type and the price
            // sent to the coin presenter differ.
            HintButton button = (HintButton)MainFragment.this.findViewById(R.id.hintLetterButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "hintLetterButton");
            button.setEnabled(false);
            button = (HintButton)MainFragment.this.findViewById(R.id.hintWordButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "hintWordButton");
            button.setEnabled(false);
            LinearLayout coinsButton = (LinearLayout)MainFragment.this.findViewById(R.id.getCoinsButton);
            Intrinsics.checkExpressionValueIsNotNull(coinsButton, "getCoinsButton");
            coinsButton.setEnabled(false);
            MainFragment.this.buttonUnlocker.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  HintButton button = (HintButton)MainFragment.this.findViewById(R.id.hintLetterButton);
                  Intrinsics.checkExpressionValueIsNotNull(button, "hintLetterButton");
                  button.setEnabled(true);
                  button = (HintButton)MainFragment.this.findViewById(R.id.hintWordButton);
                  Intrinsics.checkExpressionValueIsNotNull(button, "hintWordButton");
                  button.setEnabled(true);
                  LinearLayout coinsButton = (LinearLayout)MainFragment.this.findViewById(R.id.getCoinsButton);
                  Intrinsics.checkExpressionValueIsNotNull(coinsButton, "getCoinsButton");
                  coinsButton.setEnabled(true);
               }
            }, 1000L);
            Level dataSet = ((WordTable)MainFragment.this.findViewById(R.id.worldTable)).getData();
            if (dataSet != null) {
               dataSet.clearSelection();
            }

            // Type 2 with the word price, matched in onEnoughCoins.
            MainFragment.this.getCheckAvailabilityPresenter().checkAndUnlockPage(2, GameConfig.defaults.getWordHintPrice());
         }
      });
      ((LinearLayout)this.findViewById(R.id.getCoinsButton)).setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View it) {
            // Locks the same three buttons for one second and then opens the coins dialog with the
            // get_coins text. Unlike the hint buttons, it makes no coin check and leaves the
            // selection as it is.
            LinearLayout coinsButton = (LinearLayout)MainFragment.this.findViewById(R.id.getCoinsButton);
            Intrinsics.checkExpressionValueIsNotNull(coinsButton, "getCoinsButton");
            coinsButton.setEnabled(false);
            HintButton button = (HintButton)MainFragment.this.findViewById(R.id.hintLetterButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "hintLetterButton");
            button.setEnabled(false);
            button = (HintButton)MainFragment.this.findViewById(R.id.hintWordButton);
            Intrinsics.checkExpressionValueIsNotNull(button, "hintWordButton");
            button.setEnabled(false);
            MainFragment.this.buttonUnlocker.postDelayed(new Runnable() {
               @Override
               public final void run() {
                  LinearLayout coinsButton = (LinearLayout)MainFragment.this.findViewById(R.id.getCoinsButton);
                  Intrinsics.checkExpressionValueIsNotNull(coinsButton, "getCoinsButton");
                  coinsButton.setEnabled(true);
                  HintButton button = (HintButton)MainFragment.this.findViewById(R.id.hintLetterButton);
                  Intrinsics.checkExpressionValueIsNotNull(button, "hintLetterButton");
                  button.setEnabled(true);
                  button = (HintButton)MainFragment.this.findViewById(R.id.hintWordButton);
                  Intrinsics.checkExpressionValueIsNotNull(button, "hintWordButton");
                  button.setEnabled(true);
               }
            }, 1000L);
            String message = MainFragment.this.getString(com.calvobex.findword.R.string.get_coins);
            Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.get_coins)");
            MainFragment.this.buildCoinsDialog(message);
         }
      });


      // analyticsManager is created here from the application context. MainFragmentInjector has no
      // setter for it, so until this line getAnalyticsManager throws.
      FragmentActivity activity = this.getActivity();
      Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
      Context applicationContext = activity.getApplicationContext();
      Intrinsics.checkExpressionValueIsNotNull(applicationContext, "activity.applicationContext");
      this.analyticsManager = new AnalyticsTracker(applicationContext);
      // Each presenter is attached to this fragment before it is asked to load anything. The board
      // loads the items of menuId, and the stats presenter then loads the score and then the
      // coins.
      BoardPresenter boardPresenter = this.presenter;
      if (boardPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      boardPresenter.attachView(this);
      boardPresenter = this.presenter;
      if (boardPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("presenter");
      }

      boardPresenter.loadLevelItems(this.menuId);
      GameStatsPresenter statsPresenter = this.gamePresenter;
      if (statsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
      }

      statsPresenter.attachView(this);
      statsPresenter = this.gamePresenter;
      if (statsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
      }

      statsPresenter.loadScore();
      statsPresenter = this.gamePresenter;
      if (statsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
      }

      statsPresenter.loadCoins();
      // The level presenter and the coin-check presenter are only attached here. They are used
      // later, on level completion and on hint clicks.
      LevelPresenter levelPresenter = this.levelIncreaserPresenter;
      if (levelPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("levelIncreaserPresenter");
      }

      levelPresenter.attachView(this);
      CheckCoinsPresenter coinsPresenter = this.checkAvailabilityPresenter;
      if (coinsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("checkAvailabilityPresenter");
      }

      coinsPresenter.attachView(this);
      // Copies the table's width setting onto the hint row, then sets the same params object back
      // so the change is applied. If the table uses MATCH_PARENT or WRAP_CONTENT, that constant is
      // copied, not a measured width.
      LinearLayout hintButtons = (LinearLayout)this.findViewById(R.id.hintButtons);
      Intrinsics.checkExpressionValueIsNotNull(hintButtons, "hintButtons");
      ViewGroup.LayoutParams layoutParams = hintButtons.getLayoutParams();
      WordTable table = (WordTable)this.findViewById(R.id.worldTable);
      Intrinsics.checkExpressionValueIsNotNull(table, "worldTable");
      layoutParams.width = table.getLayoutParams().width;
      hintButtons = (LinearLayout)this.findViewById(R.id.hintButtons);
      Intrinsics.checkExpressionValueIsNotNull(hintButtons, "hintButtons");
      hintButtons.setLayoutParams(layoutParams);
   }

   @Override
   public void showScore(int score) {
      FontChangeableTextView totalWords = (FontChangeableTextView)this.findViewById(R.id.totalWords);
      Intrinsics.checkExpressionValueIsNotNull(totalWords, "totalWords");
      String format = this.getString(com.calvobex.findword.R.string.score_value);
      Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.score_value)");
      Object[] args = new Object[]{score};
      String result = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
      totalWords.setText(result);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      this.buttonUnlocker.removeCallbacksAndMessages(null);
      this.clearViewCache();
   }

   /**
    * Shows the coin count, formatted with coins_value.
    */
   @Override
   public void showCoins(int coins) {
      FontChangeableTextView coinsCount = (FontChangeableTextView)this.findViewById(R.id.coinsCount);
      Intrinsics.checkExpressionValueIsNotNull(coinsCount, "coinsCount");
      String format = this.getString(com.calvobex.findword.R.string.coins_value);
      Intrinsics.checkExpressionValueIsNotNull(format, "getString(R.string.coins_value)");
      Object[] args = new Object[]{coins};
      String result = String.format(format, Arrays.copyOf(args, args.length));
      Intrinsics.checkExpressionValueIsNotNull(result, "java.lang.String.format(format, *args)");
      coinsCount.setText(result);
   }

   /**
    * Level 8 ends the category: the level is completed and the menu item is finished with no
    * reward. Any other level increases the level and pays the completion reward; level 4 also
    * reports completion.
    */
   @Override
   public void showLevelCompleted(int levelNumber) {
      // This branch shows no dialog and does not reload the board.
      if (levelNumber == 8) {
         MainCallback callback = this.mainCallback;
         if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainCallback");
         }

         callback.onLevelCompleted();
         LevelPresenter levelPresenter = this.levelIncreaserPresenter;
         if (levelPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("levelIncreaserPresenter");
         }

         levelPresenter.finishMenuItem(this.menuId);
      } else {
         if (levelNumber == 4) {
            MainCallback callback = this.mainCallback;
            if (callback == null) {
               Intrinsics.throwUninitializedPropertyAccessException("mainCallback");
            }

            callback.onLevelCompleted();
         }

         LevelPresenter levelPresenter = this.levelIncreaserPresenter;
         if (levelPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("levelIncreaserPresenter");
         }

         // For example, level 3 increases the level of menuId, adds the level reward and shows the
         // dialog. Level 4 does the same after calling onLevelCompleted. In both cases the board
         // reloads only when the dialog runs NextLevelAction.
         levelPresenter.increaseLevel(this.menuId);
         GameStatsPresenter statsPresenter = this.gamePresenter;
         if (statsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
         }

         statsPresenter.increaseCoins(GameConfig.defaults.getLevelReward());

         final class NextLevelAction extends Lambda implements Function0 {
            NextLevelAction() {
               super(0);
            }

            @Override
            public Object invoke() {
               this.perform();
               return Unit.INSTANCE;
            }

            public final void perform() {
               BoardPresenter boardPresenter = MainFragment.this.getPresenter();
               boardPresenter.loadLevelItems(MainFragment.this.getMenuId());
            }
         }

         this.showMessageDialog("Awesome!", "You have done this level", "Next Level", com.calvobex.findword.R.drawable.ic_upvote, new NextLevelAction());
      }

   }

   @Override
   public void onEnoughCoins(int hintType) {
      if (hintType == 1) {
         AnalyticsTracker tracker = this.analyticsManager;
         if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
         }
         tracker.trackEvent("Main fragment", "letter hint (" + menuName + ")");

         GameStatsPresenter statsPresenter = this.gamePresenter;
         if (statsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
         }
         statsPresenter.increaseCoins(-GameConfig.defaults.getLetterHintPrice());
         BoardPresenter boardPresenter = this.presenter;
         if (boardPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
         }
         boardPresenter.findHint(this.menuId);
      } else if (hintType == 2) {
         AnalyticsTracker tracker = this.analyticsManager;
         if (tracker == null) {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
         }
         tracker.trackEvent("Main fragment", "word hint (" + menuName + ")");

         GameStatsPresenter statsPresenter = this.gamePresenter;
         if (statsPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
         }
         statsPresenter.increaseCoins(-GameConfig.defaults.getWordHintPrice());
         BoardPresenter boardPresenter = this.presenter;
         if (boardPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
         }
         boardPresenter.findWord(this.menuId);
      }

   }

   /**
    * Follows the same path as addRewardedCoins: the amount goes straight to the stats presenter's
    * increaseCoins.
    */
   public final void addPurchasedCoins(int coins) {
      GameStatsPresenter statsPresenter = this.gamePresenter;
      if (statsPresenter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("gamePresenter");
      }
      statsPresenter.increaseCoins(coins);
   }

   // Looks a view up in the root view once and caches it by id
   public View findViewById(int id) {
      // The cache is created lazily, on the first lookup.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      if (view == null) {
         // While the fragment has no view, this returns null and caches nothing. An id that is
         // missing from the view is stored as null, and because a null entry counts as a miss, it
         // is searched for again on the next call.
         View rootView = this.getView();
         if (rootView == null) {
            return null;
         }

         view = rootView.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   /**
    * The host activity contract kept from onAttach. On top of MenuCallbacks, it adds the
    * level-completion and coins-rewarded events that this fragment sends.
    */
   public interface MainCallback extends MenuCallbacks {
      void onLevelCompleted();

      void onCoinsRewarded();
   }
}
