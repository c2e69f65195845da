/*
 * Draws a square grid of letter cells for a Level and lets the user trace a word by pressing on a
 * free cell and dragging over more cells. setData stores the level and requests layout; when no
 * cell is yet Selected, it first resets that menu item's found-word count and reshuffles the
 * palette. onMeasure turns every grid position into a WordCell with a rect, an upper-case letter,
 * a status and a color read from the Level. onTouchEvent marks cells IsSelecting and records them
 * in selectedItems in pick order; on a lift, handleCorrectWord asks Level.checkSelection about
 * that sequence. On a full match it paints the cells Selected in a palette color chosen by the
 * count and tells the WordCallback; the palette and the PreferenceCounter are static, so every
 * WordTable shares one color order and one counter.
 */
package com.calvobex.findword.components;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;

import com.calvobex.findword.R;
import com.calvobex.findword.model.CellStatus;
import com.calvobex.findword.model.WordCell;
import com.calvobex.findword.model.data.Level;
import com.calvobex.findword.util.PreferenceCounter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * All drawing is done in onDraw from rectItems, and touches are hit-tested against the same RectF
 * objects, so the painted and touchable areas of a cell match.
 */
public final class WordTable extends View {
    /**
     * Called by runOverData once per grid position, row by row, with 1-based row and column
     * numbers.
     */
    public interface CellVisitor {
        void visit(int row, int column);
    }

    /**
     * Receives the results of handleCorrectWord; it must be set before a lift that matches or
     * before a setData whose selection matches, since both paths throw when it is null.
     */
    public interface WordCallback {
        void onWordFound(int menuItemNumber, int levelNumber, int wordNumber, CellStatus status,  int color);
        /**
         * Called when checkSelection reports EQUALS_BUT_WRONG_POSITIONS; no cell changes status in
         * that branch.
         */
        void onWrongPositions();
    }

    /**
     * Gap in pixels between and around cells; getPx(0) is 0 at any density, so cells sit edge to
     * edge apart from the one-pixel offsets in onMeasure.
     */
    private final int empty = getPx(0);
    /**
     * Total gap across a row, empty times rows plus one; set in onMeasure.
     */
    private int allEmptyWidth;
    /**
     * Side of one square cell in pixels, recomputed in onMeasure and also used to center letters
     * in onDraw.
     */
    private int itemSize;
    /**
     * Cells of the current gesture in the order they were picked; this order becomes the XYChar
     * list passed to Level.checkSelection.
     */
    private List<WordCell> selectedItems = new ArrayList<>();
    /**
     * One WordCell per grid position, rebuilt in onMeasure; onDraw paints these and onTouchEvent
     * hit-tests them.
     */
    private final List<WordCell> rectItems = new ArrayList<>();
    private Level data;
    /**
     * Scratch rectangle reused by onDraw to measure each letter, so drawing allocates no Rect per
     * cell.
     */
    private final Rect bounds = new Rect();
    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Its color is overwritten for each cell in onDraw before use.
     */
    private final Paint itemIsSelectingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public WordCallback callbackInterface;
    /**
     * Selection index the next picked cell receives; it starts at 1 and returns to 1 in
     * releaseAll, so indices within one gesture run 1, 2, 3 and so on.
     */
    private int maxIndex = 1;
    /**
     * Last non-free cell the finger rested on; ACTION_MOVE compares its index with maxIndex - 1 to
     * decide whether a new cell may join.
     */
    private WordCell currentSelectedItem;
    public static final Companion Companion = new Companion(null);
    /**
     * Twelve colors shared by every WordTable; initSHPManager shuffles the list in place and
     * Companion.getColor indexes it by the found-word count.
     */
    private static final List<CustomColor> colorsArray = CollectionsKt.mutableListOf(new CustomColor[] {
            new CustomColor(255,145,132),
            new CustomColor(201,214,123),
            new CustomColor(76, 189,190),
            new CustomColor(96, 142,183),
            new CustomColor(35, 173,255),
            new CustomColor(22, 167, 82),
            new CustomColor(151, 170,241),
            new CustomColor(192, 141, 191),
            new CustomColor(229,109,188),
            new CustomColor(198,143,102),
            new CustomColor(221,136,133),
            new CustomColor(122,158,156)
    });
    /**
     * Shared by all instances and replaced in init on each construction, so the newest view's
     * counter is the one every view uses.
     */
    private static PreferenceCounter shpManager;


    public WordTable(Context ctx) {
        super(ctx);
        this.init(ctx);
    }

    /**
     * Used when the view is inflated from layout; attrs go to View only and are read nowhere else
     * here.
     */
    public WordTable(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        this.init(ctx);
    }

    /**
     * Converts dp to pixels with the system display density, truncating; at density 2.75, 8 dp
     * gives 22 px.
     */
    private final int getPx(int dp) {
        Resources system = Resources.getSystem();
        Intrinsics.checkExpressionValueIsNotNull(system, "Resources.getSystem()");
        DisplayMetrics metrics = system.getDisplayMetrics();
        float density = metrics.density;
        int px = (int)((float)dp * density);
        return px;
    }


    /**
     * Builds XYChar values in selection order, taking x from getWordNumber and y from
     * getCharNumber; a cell with no letter throws NullPointerException.
     */
    private final List<XYChar> getSelectedWord() {
        List<XYChar> list = new ArrayList<>();

        for (WordCell cell : this.selectedItems) {
            int x = cell.getWordNumber();
            int y = cell.getCharNumber();
            Character letter = cell.getLetter();
            if (letter == null) {
                Intrinsics.throwNpe();
            }

            list.add(new XYChar(x, y, letter.charValue()));
        }

        return list;
    }



    /**
     * Reads selectedItems and the IsSelecting cells, so it must run before releaseAll clears them;
     * data must be non-null or it throws.
     */
    private final void handleCorrectWord() {
        List<XYChar> word = this.getSelectedWord();
        Level level = this.data;
        if (level == null) {
            Intrinsics.throwNpe();
        }

        // The pair gives the matched word's index and how the selection compared.
        Pair<Integer, Level.MatchResult> match = level.checkSelection(word);
        int wordIndex = match.getFirst().intValue();
        Level.MatchResult res = match.getSecond();
        level = this.data;
        if (level == null) {
            Intrinsics.throwNpe();
        }

        // The color is read before the counter is incremented below, so with a count of 0 the
        // first found word takes colorsArray[0] and the count then becomes 1 for the next word.
        int pxColor = Companion.getColor(level.getMenuItemNumber());
        if (res == Level.MatchResult.EQUALS_COMPLETELY) {
            // The IsSelecting status in rectItems, not the contents of selectedItems, decides
            // which cells turn Selected; collecting first keeps the status changes out of the
            // scanning loop.
            List<WordCell> selectingCells = new ArrayList<>();
            for (WordCell cell : this.rectItems) {
                if (cell.getStatus() == CellStatus.IsSelecting) {
                    selectingCells.add(cell);
                }
            }

            for (WordCell cell : selectingCells) {
                cell.setStatus(CellStatus.Selected);
                cell.setColor(pxColor);
            }

            // Emptied only on a full match; on other results the list keeps its cells until
            // releaseAll runs.
            this.selectedItems.clear();
            PreferenceCounter counter = shpManager;
            if (counter != null) {
                level = this.data;
                if (level == null) {
                    Intrinsics.throwNpe();
                }

                counter.increment(level.getMenuItemNumber());
            }

            // Throws UninitializedPropertyAccessException when no callback was set, after the
            // cells and counter have already been updated.
            WordCallback callback = this.callbackInterface;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbackInterface");
            }

            level = this.data;
            if (level == null) {
                Intrinsics.throwNpe();
            }

            int menuItemNumber = level.getMenuItemNumber();
            level = this.data;
            if (level == null) {
                Intrinsics.throwNpe();
            }

            int levelNumber = level.getLevelNumber();
            // The arguments go in this order: menu item number, level number, word index, Selected,
            // then the color.
            callback.onWordFound(menuItemNumber, levelNumber, wordIndex, CellStatus.Selected, pxColor);
        } else if (res == Level.MatchResult.EQUALS_BUT_WRONG_POSITIONS) {
            // Only this notification happens here; cell statuses and selectedItems are left as
            // they are.
            WordCallback callback = this.callbackInterface;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("callbackInterface");
            }

            callback.onWrongPositions();
        }
    }

    private final void init(Context context) {
        // Alpha 0 makes the background rect drawn in onDraw fully transparent.
        this.bgPaint.setARGB(0, 240, 240, 240);
        this.itemPaint.setARGB(255, 255, 255, 255);
        // 3 px outline drawn over every cell after its fill.
        this.borderPaint.setStrokeWidth(3.0F);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        this.borderPaint.setARGB(255, 0, 0, 0);
        Context viewContext = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(viewContext, "context");
        Typeface face = Typeface.createFromAsset(viewContext.getAssets(), "fonts/MuliBold.ttf");
        this.textPaint.setARGB(211, 22, 50, 76);
        this.textPaint.setTypeface(face);
        // Rebinds the static counter to this context; see shpManager.
        shpManager = new PreferenceCounter(context);
    }

    /**
     * A level with no Selected cell counts as fresh: its menu item's count goes back to 0 and the
     * shared palette is reshuffled. A level with found words keeps both the count and the color
     * order.
     */
    private final void initSHPManager(Level level) {
        if (level.countByState(CellStatus.Selected.getValue()) == 0) {
            PreferenceCounter counter = shpManager;
            if (counter != null) {
                counter.resetCount(level.getMenuItemNumber());
            }

            Collections.shuffle(colorsArray);
        }

    }

    /**
     * The None value gives None and the Selected value gives Selected; any other value, including
     * unknown ones, gives IsSelecting.
     */
    public final CellStatus getStatusByValue(int value) {
        return value == CellStatus.None.getValue() ? CellStatus.None : (value == CellStatus.Selected.getValue() ? CellStatus.Selected : CellStatus.IsSelecting);
    }

    /**
     * Ends a gesture: IsSelecting cells get reset(), the selection list and current cell are
     * dropped and maxIndex returns to 1; Selected cells are left untouched.
     */
    private final void releaseAll() {
        List<WordCell> selectingCells = new ArrayList<>();
        for (WordCell cell : this.rectItems) {
            if (cell.getStatus() == CellStatus.IsSelecting) {
                selectingCells.add(cell);
            }
        }

        for (WordCell cell : selectingCells) {
            cell.reset();
        }

        this.currentSelectedItem = null;
        this.selectedItems.clear();
        this.maxIndex = 1;
    }

    /**
     * Row is the outer loop from 1 to the size's rows, and column the inner loop from 1 to its
     * columns; the size is read again on each loop test.
     */
    private final void runOverData(Level level, CellVisitor visitor) {
        for (int row = 1; row <= level.getSize().getRows(); row++) {
            for (int column = 1; column <= level.getSize().getColumns(); column++) {
                visitor.visit(row, column);
            }
        }
    }

    public final WordCallback getCallbackInterface() {
        WordCallback callback = this.callbackInterface;
        if (callback == null) {
            Intrinsics.throwUninitializedPropertyAccessException("callbackInterface");
        }

        return callback;
    }

    public final Level getData() {
        return this.data;
    }

    public final int getItemSize() {
        return this.itemSize;
    }

    /**
     * Per cell, it draws a filled rounded rectangle, then a black outline, then the letter; fill
     * and outline share corner radius 15, so they line up.
     */
    protected void onDraw(Canvas canvas) {
        Intrinsics.checkParameterIsNotNull(canvas, "canvas");
        super.onDraw(canvas);
        canvas.drawRect(0.0F, 0.0F, (float)this.getMeasuredWidth(), (float)this.getMeasuredHeight(), this.bgPaint);

        for (WordCell it : this.rectItems) {
            // Set for every cell even when unused, so Selected and IsSelecting cells both fill
            // with the cell's own color.
            this.itemIsSelectingPaint.setColor(it.getColor());
            switch (it.getStatus()) {
                case None:
                    canvas.drawRoundRect(it.getRect(), 15.0F, 15.0F, this.itemPaint);
                    break;
                case IsSelecting:
                    canvas.drawRoundRect(it.getRect(), 15.0F, 15.0F, this.itemIsSelectingPaint);
                    break;
                case Selected:
                    canvas.drawRoundRect(it.getRect(), 15.0F, 15.0F, this.itemIsSelectingPaint);
                    break;
                default:
            }

            canvas.drawRoundRect(it.getRect(), 15.0F, 15.0F, this.borderPaint);
            this.textPaint.getTextBounds(String.valueOf(it.getLetter()), 0, 1, this.bounds);
            // Both offsets use integer division before the float conversion; for itemSize 99 and a
            // glyph 40 wide and 50 tall, widthOffset is 49 - 20 = 29 and heightOffset is 49 + 25 =
            // 74, and the letter's x then shifts a further 4 px left.
            float widthOffset = this.itemSize / 2 - this.bounds.width() / 2;
            float heightOffset = this.itemSize / 2 + this.bounds.height() / 2;
            canvas.drawText(String.valueOf(it.getLetter()), it.getRect().left + widthOffset - (float)4, it.getRect().top + heightOffset, this.textPaint);
        }

    }

    /**
     * Rebuilds every cell from the current level and then forces a square measured size; without
     * data it only squares the size.
     */
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (this.data != null) {
            // Example with empty 0, 7 rows and width 700: allEmptyWidth is 0 and itemSize is 700 /
            // 7 - 1 = 99. The row count sets the cell side for both axes, and getWidth() returns
            // the width of the last layout pass.
            this.allEmptyWidth = this.empty * (this.data.getSize().getRows() + 1);
            this.itemSize = (this.getWidth() - this.allEmptyWidth) / this.data.getSize().getRows() - 1;
            // Each new cell takes its status and color from the Level, not from the previous
            // WordCell objects.
            this.rectItems.clear();
            this.runOverData(this.data, new CellVisitor() {
                public void visit(int row, int column) {
                    // Column c starts at empty * c + itemSize * (c - 1) + 1; with empty 0 and
                    // itemSize 99, column 3 starts at 0 + 198 + 1 = 199 and ends at 298. Rows
                    // follow the same rule for y.
                    float xPos = (float)WordTable.this.empty * column + (float)WordTable.this.itemSize * (column - 1) + (float)1;
                    float yPos = (float)WordTable.this.empty * row + (float)WordTable.this.itemSize * (row - 1) + (float)1;
                    Level level = WordTable.this.data;
                    if (level == null) {
                        Intrinsics.throwNpe();
                    }

                    Character rawLetter = level.letterAt(column, row);
                    // Letters are shown upper case; a missing letter stays null.
                    Character letter = rawLetter != null ? Character.valueOf(Character.toUpperCase(rawLetter.charValue())) : null;
                    level = WordTable.this.data;
                    if (level == null) {
                        Intrinsics.throwNpe();
                    }

                    int statusValue = level.stateAt(column, row);
                    level = WordTable.this.data;
                    if (level == null) {
                        Intrinsics.throwNpe();
                    }

                    int storedColor = level.pointsAt(column, row);
                    // Default fill, used when the level stores no color for this cell.
                    int color = Color.rgb(255, 196, 0);
                    RectF rectF = new RectF(xPos, yPos, xPos + (float)WordTable.this.itemSize, yPos + (float)WordTable.this.itemSize);
                    WordCell cell = new WordCell(rectF, letter, color, column, row);
                    cell.setStatus(WordTable.this.getStatusByValue(statusValue));
                    // Only a non-zero stored color replaces the default, so a stored 0 keeps the
                    // default above.
                    if (Math.abs(storedColor) > 0) {
                        cell.setColor(storedColor);
                    }

                    WordTable.this.rectItems.add(cell);
                }
            });
            Level level = this.data;
            if (level == null) {
                Intrinsics.throwNpe();
            }

            // Grids of 5, 6 or 7 rows size letters at half a cell. Any other size takes the 4x4
            // dimension, already in pixels.
            if (level.getSize().getRows() == 7) {
                this.textPaint.setTextSize((float)(this.itemSize * 0.5));
            } else {
                level = this.data;
                if (level == null) {
                    Intrinsics.throwNpe();
                }

                if (level.getSize().getRows() == 6) {
                    this.textPaint.setTextSize((float)(this.itemSize * 0.5));
                } else {
                    level = this.data;
                    if (level == null) {
                        Intrinsics.throwNpe();
                    }

                    if (level.getSize().getRows() == 5) {
                        this.textPaint.setTextSize((float)(this.itemSize * 0.5));
                    } else {
                        this.textPaint.setTextSize(this.getContext().getResources().getDimension(R.dimen.main_word_table_letter_4x4_size));
                    }
                }
            }
        }

        // Takes the smaller of the two sizes super.onMeasure chose, making the view square.
        int size = Math.min(this.getMeasuredWidth(), this.getMeasuredHeight());
        this.setMeasuredDimension(size, size);
    }

    /**
     * Drives selection: a press starts a new word, moves extend it, a lift checks it and a cancel
     * drops it. Down and move return true so the view keeps receiving the gesture.
     */
    public boolean onTouchEvent(MotionEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Leftover IsSelecting cells are set to None directly, rather than through reset()
                // as releaseAll does.
                List<WordCell> selectingCells = new ArrayList<>();
                for (WordCell cell : this.rectItems) {
                    if (cell.getStatus() == CellStatus.IsSelecting) {
                        selectingCells.add(cell);
                    }
                }

                for (WordCell cell : selectingCells) {
                    cell.setStatus(CellStatus.None);
                }

                // Only a free cell under the finger starts a word; a press on a Selected cell adds
                // nothing, and maxIndex stays where it was.
                List<WordCell> touchedCells = new ArrayList<>();
                for (WordCell cell : this.rectItems) {
                    if (cell.getStatus() == CellStatus.None && cell.getRect().contains(event.getX(), event.getY())) {
                        touchedCells.add(cell);
                    }
                }

                for (WordCell cell : touchedCells) {
                    cell.setSelectionIndex(this.maxIndex);
                    cell.setStatus(CellStatus.IsSelecting);
                    this.selectedItems.add(cell);
                    this.currentSelectedItem = cell;
                    // currentSelectedItem was just set to cell, so this writes the same index a
                    // second time.
                    WordCell current = this.currentSelectedItem;
                    if (current != null) {
                        current.setSelectionIndex(this.maxIndex);
                    }

                    ++this.maxIndex;
                }

                this.invalidate();
                return true;
            }

            // A lift checks the word; a lift or a cancel clears the selection, then control falls
            // through into default and returns the superclass result.
            case MotionEvent.ACTION_UP:
                // Must run before releaseAll, which turns the IsSelecting cells back and empties
                // selectedItems; in the other order the check would see no word.
                this.handleCorrectWord();
            case MotionEvent.ACTION_CANCEL:
                this.releaseAll();
                this.invalidate();
            default:
                return super.onTouchEvent(event);
            // Example: after a press on cell A, A has index 1 and maxIndex is 2; moving onto free
            // cell B adds B with index 2 and makes maxIndex 3. Sliding back onto A makes A current
            // again, and since 1 is not 3 - 1, no free cell joins until the finger returns to B.
            case MotionEvent.ACTION_MOVE: {
                List<WordCell> touchedSelectedCells = new ArrayList<>();
                for (WordCell cell : this.rectItems) {
                    if (cell.getStatus() != CellStatus.None && cell.getRect().contains(event.getX(), event.getY())) {
                        touchedSelectedCells.add(cell);
                    }
                }

                for (WordCell cell : touchedSelectedCells) {
                    this.currentSelectedItem = cell;
                }

                // A free cell joins the word only when the touched cell is the last one selected.
                List<WordCell> nextCells = new ArrayList<>();
                for (WordCell cell : this.rectItems) {
                    if (cell.getStatus() == CellStatus.None && cell.getRect().contains(event.getX(), event.getY())) {
                        WordCell currentSelectedItem = this.currentSelectedItem;
                        if (currentSelectedItem != null && currentSelectedItem.getSelectionIndex() == this.maxIndex - 1) {
                            nextCells.add(cell);
                        }
                    }
                }

                for (WordCell it : nextCells) {
                    it.setStatus(CellStatus.IsSelecting);
                    this.selectedItems.add(it);
                    // This is the same object as it, so its index becomes maxIndex before the
                    // increment.
                    this.selectedItems.get(this.selectedItems.size() - 1).setSelectionIndex(this.maxIndex);
                    this.currentSelectedItem = it;
                    ++this.maxIndex;
                }

                this.invalidate();
                return true;
            }
        }
    }

    /**
     * Must be called before any match or wrong-position result is handled; a null argument throws.
     */
    public final void setCallbackInterface(WordCallback callbackInterface) {
        Intrinsics.checkParameterIsNotNull(callbackInterface, "<set-?>");
        this.callbackInterface = callbackInterface;
    }

    /**
     * Order matters here. initSHPManager resets count and palette before handleCorrectWord picks a
     * color, and handleCorrectWord checks whatever selectedItems already holds, such as cells
     * added by setSelectedWord, before layout rebuilds the grid. getParent() must be non-null, so
     * the view has to be attached.
     */
    public final void setData(Level data) {
        this.data = data;
        this.initSHPManager(data);
        this.handleCorrectWord();
        this.getParent().requestLayout();
        this.requestLayout();
        this.invalidate();
    }

    /**
     * Appends placeholder cells with zero rects and the given letters; the XY values go in the
     * constructor slots that onMeasure fills with column and row. They are not in rectItems, so
     * they are neither drawn nor hit-tested and only feed the next handleCorrectWord.
     */
    public final void setSelectedWord(List<XYChar> string) {
        Intrinsics.checkParameterIsNotNull(string, "string");
        List<WordCell> list = new ArrayList<>();

        for (XYChar it : string) {
            WordCell letterToFind = new WordCell(new RectF(0.0F, 0.0F, 0.0F, 0.0F), Character.valueOf(it.getCh()), 0, it.getX(), it.getY());
            list.add(letterToFind);
        }

        this.selectedItems.addAll(list);
    }

    /**
     * Converts sp to pixels with this view's display metrics, which include the user's font scale;
     * the result is truncated toward zero.
     */
    public final int spToPx(float sp) {
        Context context = this.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "context");
        Resources resources = context.getResources();
        Intrinsics.checkExpressionValueIsNotNull(resources, "context.resources");
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics);
    }

    /**
     * Value type for one picked letter and its position; equals and hashCode compare all three
     * fields, so selections of the same cells in the same order give equal lists.
     */
    public static final class XYChar {
        private final int x;
        private final int y;
        private final char ch;

        public XYChar(int x, int y, char ch) {
            this.x = x;
            this.y = y;
            this.ch = ch;
        }

        public final int getX() {
            return this.x;
        }

        public final int getY() {
            return this.y;
        }

        public final char getCh() {
            return this.ch;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(!(other instanceof XYChar)) {
                    return false;
                }

                XYChar that = (XYChar)other;
                if(!(this.x == that.x)) {
                    return false;
                }

                boolean same = this.y == that.y;
                if(!same) {
                    return false;
                }

                same = this.ch == that.ch;
                if(!same) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            // Example: x 1, y 2 and ch 'A' (65) give (31 + 2) * 31 + 65 = 1088.
            return (this.x * 31 + this.y) * 31 + this.ch;
        }

        public String toString() {
            return "XYChar(x=" + this.x + ", y=" + this.y + ", ch=" + this.ch + ")";
        }
    }

    /**
     * Plain RGB triple; every entry in colorsArray keeps each part within 0 to 255, as Color.rgb
     * in Companion.getColor expects.
     */
    public static final class CustomColor {
        private final int r;
        private final int g;
        private final int b;

        public final int getR() {
            return this.r;
        }

        public final int getG() {
            return this.g;
        }

        public final int getB() {
            return this.b;
        }

        public CustomColor(int r, int g, int b) {
            this.r = r;
            this.g = g;
            this.b = b;
        }

        public boolean equals(Object other) {
            if(this != other) {
                if(!(other instanceof CustomColor)) {
                    return false;
                }

                CustomColor that = (CustomColor)other;
                if(!(this.r == that.r)) {
                    return false;
                }

                boolean same = this.g == that.g;
                if(!same) {
                    return false;
                }

                same = this.b == that.b;
                if(!same) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            return (this.r * 31 + this.g) * 31 + this.b;
        }

        public String toString() {
            return "CustomColor(r=" + this.r + ", g=" + this.g + ", b=" + this.b + ")";
        }
    }

    /**
     * Gives access to the shared counter and palette through the WordTable.Companion field.
     */
    public static final class Companion {
        /**
         * Uses the menu item's found-word count as an index into colorsArray. shpManager must be
         * set or it throws NullPointerException, and the count must lie in 0 to 11 for the twelve
         * colors or get throws IndexOutOfBoundsException.
         */
        public final int getColor(int menuItemNumber) {
            PreferenceCounter spm = this.getShpManager();
            Integer colorIndex = spm != null?Integer.valueOf(spm.getCount(menuItemNumber)):null;
            List<CustomColor> colors = this.getColorsArray();
            if (colorIndex == null) {
                Intrinsics.throwNpe();
            }
            CustomColor statusColor = colors.get(colorIndex.intValue());
            int pxColor = Color.rgb(statusColor.getR(), statusColor.getG(), statusColor.getB());
            return pxColor;
        }

        private Companion() {
        }

        /**
         * The marker argument is ignored; the Companion field passes null.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PreferenceCounter getShpManager() {
            return WordTable.shpManager;
        }

        public final List<CustomColor> getColorsArray() {
            return WordTable.colorsArray;
        }
    }
}
