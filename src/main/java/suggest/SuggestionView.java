/*
 * Draws a horizontally scrolling strip of word suggestions and turns touches on it into picks.
 * drawSuggestions lays the words out left to right, records each cell's start and width, and
 * stores the cell under touchX in pressedIndex. onTouchEvent picks that index when the finger
 * lifts or slides above the strip. Picks go to the KeyboardService given to setService: whole
 * through selectSuggestion, or, while a secondary list shows, spliced into the selected
 * suggestion. Drags move scrollTarget through a GestureDetector, and animateScroll steps the
 * scroll position toward it on each draw.
 */
package suggest;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melsavik.Malayalamkeyboard.KeyboardService;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class SuggestionView extends View {


/**
 * One instance shared by every view that calls reset, so an element added through one view's
 * suggestions would appear in all of them.
 */
public static final List EMPTY_LIST = new ArrayList();
/**
 * Sizes wordWidths and wordStarts; drawSuggestions clamps its cell count to this, so indexes into
 * those arrays stay in range.
 */
private static final int MAX_VISIBLE_SUGGESTIONS = 32;
/**
 * Horizontal offset of each word's text from the left edge of its cell.
 */
private static final int PADDING = 20;
/**
 * Pixels that animateScroll moves per call toward scrollTarget.
 */
private static final int SCROLL_PIXELS = 20;
public KeyboardService service;
/**
 * Total width of all cells, recomputed by every drawSuggestions call; it bounds drag scrolling and
 * serves as the scroll range.
 */
public int contentWidth;
public GestureDetector gestureDetector;
public int secondaryColor;
public int accentColor;
public int highlightColor;
public String selectedWord;
/**
 * When non-null, it is shown in place of suggestions, and picks go through
 * pickSecondarySuggestion.
 */
public List secondarySuggestions;
/**
 * selectedWordIndex counts whitespace-separated words from 0 within the suggestion at
 * selectedIndex; -1 means none. In this class only reset writes them.
 */
public int selectedWordIndex = -1;
public int selectedIndex = -1;
public int scrollOrigin;
public int scrollTarget;
public Drawable highlight;
public int[] wordWidths = new int[MAX_VISIBLE_SUGGESTIONS];
public int[] wordStarts = new int[MAX_VISIBLE_SUGGESTIONS];
public Rect padding;
public int verticalPadding;
/**
 * Last touch x in view coordinates, or -1 when no finger is down.
 */
public int touchX = -1;
public Paint paint;
public int textColor;
public String[][] wordGroups;
/**
 * True highlights suggestion 0; false highlights suggestion 1.
 */
public boolean typedFirst;
public List suggestions;
/**
 * Set once a drag starts and cleared on ACTION_DOWN; while it is true, no cell is hit and a lift
 * picks nothing.
 */
public boolean scrolling;
/**
 * Cell found under the touch by the last draw, or -1.
 */
public int pressedIndex;

public SuggestionView(Context viewContext) {
	
	super(viewContext);
	
	// A platform list selector used as the pressed-cell background; the state list puts it in its
	// pressed, focused look.
	highlight = viewContext.getResources().getDrawable(
			android.R.drawable.list_selector_background);

	int[] stateList = { android.R.attr.state_enabled,
			android.R.attr.state_focused,
			android.R.attr.state_window_focused,
			android.R.attr.state_pressed };

	highlight.setState(stateList);
	
	Resources resources = viewContext.getResources();
	
	setBackgroundColor(resources.getColor(ColorRes.suggestionBackground));
	
	textColor = resources.getColor(ColorRes.suggestionText);
	
	highlightColor = resources.getColor(ColorRes.suggestionHighlight);
	
	accentColor = resources.getColor(ColorRes.suggestionAccent);
	
	secondaryColor = resources.getColor(ColorRes.suggestionSecondary);
	verticalPadding = resources.getDimensionPixelSize(Dimen.suggestionVerticalPadding);
	
	paint = new Paint();
	paint.setColor(textColor);
	paint.setAntiAlias(true);
	paint.setTextSize(resources.getDimensionPixelSize(Dimen.suggestionTextSize));
	paint.setStrokeWidth(0);
	
	// Only onScroll is overridden. The other SimpleOnGestureListener callbacks return false, so
	// down and up events still reach the switch in onTouchEvent.
	gestureDetector = new GestureDetector(null,
			new GestureDetector.SimpleOnGestureListener() {

		@Override
		public boolean onScroll(MotionEvent firstEvent,
				MotionEvent currentEvent, float distanceX, float distanceY) {
			
	        scrolling = true;
	        
	        int scrollX = SuggestionView.this.getScrollX();
	        // Clamps the offset to 0..contentWidth - width. Example: contentWidth 900, width 600,
	        // scrollX 250 and distanceX 80 give min(300, 330) = 300. Narrower content gives a
	        // negative bound, which max pins to 0.
	        scrollX = (int) Math.max(0, Math.min(contentWidth - getWidth(),
	        		scrollX + distanceX));
	        
	        // The target matches the position, so the draw pass starts no animation against the
	        // drag.
	        scrollTarget = scrollX;
	        scrollTo(scrollTarget, getScrollY());
	        
	        invalidate();
	        
			return true;
		}
	});
	
	setHorizontalFadingEdgeEnabled(true);
	setWillNotDraw(false);

	setHorizontalScrollBarEnabled(false);
	setVerticalScrollBarEnabled(false);
}

/**
 * Lets the horizontal fading edges tell whether content extends past the view, using the width
 * from the last draw.
 */
@Override
public int computeHorizontalScrollRange() {
	return contentWidth;
}

/**
 * Sets suggestions to the empty list rather than null, so drawSuggestions still runs and sets
 * contentWidth to 0.
 */
public void reset() {
    suggestions = EMPTY_LIST;
    secondarySuggestions = null;
    wordGroups = null;
    selectedWord = null;
    touchX = -1;
    pressedIndex = -1;
    selectedIndex = -1;
    selectedWordIndex = -1;
    invalidate();
}

/**
 * With a null canvas this only recomputes wordStarts, wordWidths, contentWidth and pressedIndex,
 * without painting.
 */
public final void drawSuggestions(Canvas canvas) {
	
	// Cleared first, so an early return leaves a zero range.
	contentWidth = 0;
	
	if ((suggestions == null) && (secondarySuggestions == null)) {
		return;
	}
	
	// Read once and cached; its top inset is where highlights and dividers begin.
	if (padding == null) {
	
		padding = new Rect(0, 0, 0, 0);
		
		if (getBackground() != null) {
			getBackground().getPadding(padding);
		}
		
	}
	
	List<int[]> highlightAreas = new ArrayList<int[]>();
	
	// While a secondary list is up the strip shows it, as taps then pick from it.
	List displaySuggestions = secondarySuggestions != null ? secondarySuggestions : suggestions;
		
	int numSuggestions = Math.min(MAX_VISIBLE_SUGGESTIONS,
			displaySuggestions.size());
	
	int height = getHeight();
	Rect symmetricPadding = padding;
	Paint textPaint = paint;
	int touchX = this.touchX;
	int scrollX = getScrollX();
	boolean scrolling = this.scrolling;
	boolean typedWordValid = typedFirst;
	
	// Centers the text vertically; ascent is negative, so subtracting it lowers the baseline.
	// Example: height 100, text size 40 and ascent -37 give 30 + 37 = 67.
	int textBaseline = (int) ((height - paint.getTextSize()) / 2.0f
			- paint.ascent());
	
	int startX = 0;
	
	for (int i = 0; i < numSuggestions; i++) {
		
		String suggestedWord = (String) displaySuggestions.get(i);
		
		// A cell is the text width plus 140 px; a word measuring 60 px gets a 200 px cell.
		int paddingX = 140;
		int suggestionWidth = paddingX + (int) textPaint.measureText(suggestedWord);
		
		wordStarts[i] = startX;
		
		wordWidths[i] = suggestionWidth;
		
		// Reset for every cell, because the previous divider left the paint in the secondary
		// color.
		textPaint.setColor(textColor);
		
		// Adding scrollX converts the touch to content coordinates. Example: touchX 50 with
		// scrollX 300 gives 350, which falls inside a cell starting at 300 with width 200.
		if ((touchX != -1) && (touchX + scrollX >= startX)
				&& (touchX + scrollX < startX + suggestionWidth) && !scrolling) {

			if (canvas != null) {
				canvas.translate(startX, 0);
				
				highlight.setBounds(0, symmetricPadding.top, suggestionWidth, height);
				highlight.draw(canvas);
				
				canvas.translate(-startX, 0);
			}
			
			// Set even without a canvas; when no cell is hit, the previous value stays.
			pressedIndex = i;
		}
		
		if (canvas != null) {
			
			// With typedFirst, cell 0 is bold in the highlight color; otherwise cell 1 is. The
			// other cells after 0 use the secondary color, and cell 0 keeps textColor.
			if ((i == 1 && !typedWordValid)
					|| (i == 0 && typedWordValid)) {
				
				textPaint.setFakeBoldText(true);
				textPaint.setColor(highlightColor);
			} else if (i != 0) {
				
				textPaint.setColor(secondaryColor);
			}
			
			canvas.drawText(suggestedWord, startX + PADDING, textBaseline,
					textPaint);
			
			// Divider after each suggestion
			textPaint.setColor(secondaryColor);
			int dividerX = startX + suggestionWidth;
			canvas.drawLine(dividerX + 0.5f, symmetricPadding.top, dividerX + 0.5f,
					height + 1.0f, textPaint);
			
			// Turned off after each cell so bold does not carry over to the next word.
			textPaint.setFakeBoldText(false);
		}
		
		startX += suggestionWidth;
	}
	
	contentWidth = startX;
	
	// animateScroll invalidates, so each draw takes one more step until the target is reached.
	if (scrollTarget != getScrollX()) {
		animateScroll();
	}
}

/**
 * setService must have been called first, or this throws NullPointerException.
 */
public final void pickSuggestion(int index) {
	service.selectSuggestion(index);
}

public final void pickSecondarySuggestion(int index) {

    // Returns without change unless selectedIndex names an existing suggestion.
    if (suggestions == null
            || suggestions.size() == 0
            || selectedIndex < 0 | selectedIndex >= suggestions.size()) {
        return;
    }

    String suggestion = (String) secondarySuggestions.get(index);

    // Replace the selected word of the chosen suggestion with the picked variant
    StringBuilder composingWord = new StringBuilder((String) suggestions.get(selectedIndex));
    int wordIndex = -1;
    boolean inWord = false;
    // Counts word starts, meaning a non-space character at the beginning or after a space. At the
    // first character of word selectedWordIndex, it overwrites as many characters as the variant
    // has, and replace clips an end past the string. Example: "ab cd" with word 1 and "xyz" gives
    // "ab xyz", which is stored as suggestion 0.
    for (int i = 0; i < composingWord.length(); i++) {

        if (!Character.isWhitespace(composingWord.charAt(i))) {
            if (!inWord) {
                wordIndex++;
                if (wordIndex == selectedWordIndex) {
                    composingWord.replace(i, i + suggestion.length(), suggestion);
                    suggestions.set(0, composingWord.toString());
                    break;
                }
                inWord = true;
            }
        } else {
            inWord = false;
        }
    }

    // Sent even when no word matched; then the chosen suggestion is sent unchanged.
    service.setComposingString(composingWord.toString());

    // Reset
    secondarySuggestions = null;

    // Position and target both return to scrollOrigin, so no animation starts.
    scrollTo(scrollOrigin, 0);
    scrollTarget = scrollOrigin;

    touchX = -1;

    // Recomputes the cell layout for the primary list, since the secondary list is gone.
    drawSuggestions(null);

    invalidate();
    requestLayout();

    DebugLog.logDebug(getClass().getName(), MessageFormat.format("secondary suggestion word index {0} picked", index));
}

/**
 * Returns the live list, not a copy; after reset it is the shared EMPTY_LIST.
 */
public List<String> getSuggestions() {
	return suggestions;
}

public final void clearTouch() {
	touchX = -1;
	invalidate();
}

/**
 * Moves at most 20 px per call. Example: scrollX 0 with target 50 steps to 20, 40, then clamps to
 * 50 and requests layout.
 */
public final void animateScroll() {
	
	// Update scroll position

	int distance = scrollTarget - getScrollX();

	int newX = scrollTarget;
	
	if (distance > 0) {
		
		newX = getScrollX() + SCROLL_PIXELS;
		if (newX >= scrollTarget) {
			newX = scrollTarget;
			requestLayout();
		}
	} else {
		
		newX = getScrollX() - SCROLL_PIXELS;
		if (newX <= scrollTarget) {
			newX = scrollTarget;
			requestLayout();
		}
	}
	
	scrollTo(newX, getScrollY());
	
	invalidate();
}

/**
 * super.onDraw is skipped for a null canvas, while drawSuggestions handles null itself.
 */
@Override
public void onDraw(Canvas canvas) {
	if (canvas != null) {
		super.onDraw(canvas);
	}
	drawSuggestions(canvas);
}

@Override
public void onMeasure(int specWidth, int specHeight) {
	// An exact spec gives the parent's width; otherwise the width is 50 px, or less if the limit
	// is smaller.
	int desiredWidth = 50;
    int width = View.resolveSize(desiredWidth, specWidth);
	
	Rect padding = new Rect();
	highlight.getPadding(padding);
	
	// One text line plus verticalPadding plus the highlight's insets. Example: 40 + 16 + 4 + 4 =
	// 64.
	int desiredHeight = (int) paint.getTextSize() + verticalPadding + padding.top + padding.bottom;
	
	// Maximum possible height given desired height and measure spec
	int height = View.resolveSize(desiredHeight, specHeight);
	
	setMeasuredDimension(width, height);
}

@Override
public boolean onTouchEvent(MotionEvent event) {
	
	// Drag moves end here, so touchX and pressedIndex stay as they were.
	if (gestureDetector.onTouchEvent(event)) {
		return true;
	}

	int action = event.getAction();
	int x = (int) event.getX();
	int y = (int) event.getY();
	touchX = x;

	switch (action) {
		case MotionEvent.ACTION_DOWN:

            // The redraw fills pressedIndex for the cell under the finger, which the later lift
            // depends on.
            scrolling = false;
            invalidate();
            break;
            
		case MotionEvent.ACTION_MOVE:

            // A y at or above the top edge means the finger slid off the strip; the pressed cell
            // is picked at once, and -1 prevents a second pick.
            if (y <= 0 && pressedIndex >= 0) {

                if (secondarySuggestions != null) {
                    pickSecondarySuggestion(pressedIndex);
                } else {
                    pickSuggestion(pressedIndex);
                }

                pressedIndex = -1;
            }

            invalidate();
            break;

		case MotionEvent.ACTION_UP:

            if (!scrolling && pressedIndex >= 0) {

                if (secondarySuggestions != null) {
                    pickSecondarySuggestion(pressedIndex);
                } else {
                    pickSuggestion(pressedIndex);
                }
            }

            // Cleared after every lift, and touchX returns to -1 so the highlight goes away.
            pressedIndex = -1;
            clearTouch();
            requestLayout();
            break;
        }
	
	return true;
}

public void setService(KeyboardService s) {
    service = s;
}
}
