/*
 * Draws a horizontally scrollable strip of suggestion words and turns taps, or drags upward, into
 * picks sent to the service. drawSuggestions lays words out left to right, fills wordOffsets and
 * wordWidths, marks the word under touchX as pressedIndex and records contentWidth. onTouchEvent
 * relies on the pressedIndex from the last draw. While secondarySuggestions is set, a pick
 * replaces one word inside the selected suggestion instead of calling pickCompletion. Scrolling
 * comes from the gesture detector and from animateScroll, which steps toward targetScrollX on each
 * draw.
 */
package com.melrazo.Lao_keyboard;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.melrazo.lao.keyboard.english.language.easytyping.R;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

public class CandidateView extends View {

	/**
	 * clear assigns this shared list, so drawSuggestions sees a non-null list with no words.
	 */
	private static final List<String> EMPTY_LIST = new ArrayList<String>();

	// Suggested words
	private List<String> secondarySuggestions;
	private List<String> suggestions;
	// Updated first index, if recommended word is used
	private int selectedIndex = -1;
	// Which index to replace in spellings alternative picker
	private int replaceIndex = -1;
	// Saved scroll position in spellings alternative picker
	private int savedScrollX;
	/**
	 * Must be set through setService before any word is picked.
	 */
	private SoftKeyboard_st service;
	private Rect paddingRect;
	private Paint paint;
	private int verticalPadding;

	private Drawable selectorDrawable;

	private GestureDetector gestureDetector;

    /**
     * Indicator of horizontal scroll motion
     */
    private boolean scrolling;

    /**
     * Maps a suggestion index to its x position on the screen. Assumes suggestions is not null.
     */
    private int[] wordOffsets = new int[32];

    /**
     * Maps a suggestion index to its width. Assumes suggestions is not null.
     */
    private int[] wordWidths = new int[32];

	/**
	 * The x position of most recent suggestion touch event
	 */
	private int touchX = -1;

	/**
	 * The suggestion index currently pressed or -1.
	 */
	private int pressedIndex;

	/**
	 * Horizontal scroll target position
	 */
	private int targetScrollX;

	/**
	 * Total suggested words width on last draw call
	 */
	private int contentWidth;

	/**
	 * Is most recommended word first
	 */
	private boolean recommendedFirst;

	private int normalColor;
	private int recommendedColor;
	private int otherColor;

	public CandidateView (Context context) {
		super(context);
		selectorDrawable = context.getResources().getDrawable(android.R.drawable.list_selector_background);

		selectorDrawable.setState(new int[] {
				android.R.attr.state_enabled,
				android.R.attr.state_focused,
				android.R.attr.state_window_focused,
				android.R.attr.state_pressed
		});

		Resources resources = context.getResources();
		setBackgroundColor(resources.getColor(R.color.candidate_background));

		normalColor = resources.getColor(R.color.candidate_normal);
		recommendedColor = resources.getColor(R.color.candidate_recommended);
		resources.getColor(R.color.candidate_secondary_recommended);
		otherColor = resources.getColor(R.color.candidate_other);
		verticalPadding = resources.getDimensionPixelSize(R.dimen.candidate_vertical_padding);

		paint = new Paint();
		paint.setColor(normalColor);
		paint.setAntiAlias(true);
		paint.setTextSize(resources.getDimensionPixelSize(R.dimen.candidate_font_height));
		paint.setStrokeWidth(0);

		// onScroll clamps the new x to [0, contentWidth - width]; e.g. contentWidth 900, width
		// 400, scrollX 480, distanceX 50 gives min(500, 530) = 500. Setting targetScrollX as well
		// keeps animateScroll from pulling the view back.
		gestureDetector = new GestureDetector(null, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				scrolling = true;
				int contentRightLimit = contentWidth - getWidth();
				int newX = (int) Math.max(0, Math.min(contentRightLimit, getScrollX() + distanceX));
				targetScrollX = newX;
				scrollTo(newX, getScrollY());
				invalidate();
				return true;
			}
		});
		setHorizontalFadingEdgeEnabled(true);
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		setVerticalScrollBarEnabled(false);

	}

	private void pickSuggestion(int index) {
		service.pickCompletion(index);
	}

	private void drawSuggestions(Canvas canvas) {

		// Reset first so that a null list leaves contentWidth at 0, which
		// computeHorizontalScrollRange reports.
		contentWidth = 0;

		if (suggestions == null && secondarySuggestions == null) {
			return;
		}

		if (paddingRect == null) {
			paddingRect = new Rect(0, 0, 0, 0);
			if (getBackground() != null) {
                this.getBackground().getPadding(paddingRect);
            }
		}

		List<String> words;

		words = new ArrayList<String>();

		words = suggestions;

		int wordsCount = Math.min(32, words.size());

		final int height = getHeight();
		final Rect pad = paddingRect;
		final Paint paint = this.paint;
		final int touchX = this.touchX;
		final int scrollX = getScrollX();
		final boolean scrolling = this.scrolling;
		final boolean recommendedFirst = this.recommendedFirst;
		// Baseline that centres the text vertically: e.g. height 60, text size 30, ascent -28
		// gives 15 + 28 = 43.
		final int textYPosition = (int) ((height - paint.getTextSize()) / 2f - paint.ascent());

		int x = 0;

		for (int i = 0; i < wordsCount; i++) {
			final String word = words.get(i);
			final float textWidth = paint.measureText(word);
			// Each cell is the text width plus 140 pixels; the text starts 20 pixels in, which
			// leaves 120 pixels of margin on the right.
			final int textWidthInt = (int) textWidth + 140;
			wordOffsets[i] = x;
			wordWidths[i] = textWidthInt;
			paint.setColor(normalColor);

			// touchX is in view coordinates, so scrollX is added before comparing it with content
			// offsets; no word is pressed while a scroll is in progress.
			if (touchX != -1 && touchX + scrollX >= x && touchX + scrollX < x + textWidthInt && !scrolling) {
				// A null canvas, as passed by pickSecondary, still updates offsets, pressedIndex
				// and contentWidth without drawing anything.
				if (canvas != null) {
					canvas.translate(x, 0);
					selectorDrawable.setBounds(0, pad.top, textWidthInt, height);
					selectorDrawable.draw(canvas);
					canvas.translate(-x, 0);
				}
				pressedIndex = i;
			}

			if (canvas != null) {

				// Indicate other color for less likely words or spellings
				if ((i == 1 && !recommendedFirst)
						|| (i == 0 && recommendedFirst)) {
					paint.setFakeBoldText(true);
					paint.setColor(recommendedColor);
				} else if (i != 0) {
					paint.setColor(otherColor);
				}
				canvas.drawText((String) word, x + 20, textYPosition, paint);
				paint.setColor(otherColor);

				canvas.drawLine(x + textWidthInt + 0.5f, pad.top, x + textWidthInt + 0.5f, height + 1, paint);
				paint.setFakeBoldText(false);
			}
			x += textWidthInt;
		}
		contentWidth = x;
		// Each draw advances the scroll by one step, and animateScroll invalidates, so drawing
		// repeats until the target is reached.
		if (targetScrollX != getScrollX()) {
			animateScroll();
		}
	}

	private void clearTouch() {
		touchX = -1;
		invalidate();
	}

	private void pickSecondary(int index) {
		if (suggestions == null || suggestions.size() == 0) {
			return;
		}

		if (selectedIndex < 0 || selectedIndex >= suggestions.size()) {
			return;
		}

		// index selects the alternative from secondarySuggestions; replaceIndex selects which
		// whitespace-separated word of the current suggestion it overwrites.
		String pickedWord = secondarySuggestions.get(index);
		final String currentWord = suggestions.get(selectedIndex);

		StringBuilder newWord = new StringBuilder(currentWord);

		int wordIndex = -1;
		boolean wasWhitespace = true;
		// Counts word starts (a non-space at position 0 or after a space). At word number
		// replaceIndex it writes pickedWord over that many characters and stores the result as
		// suggestion 0. E.g. current 'ab cd', replaceIndex 1, picked 'xy' gives 'ab xy'.
		for (int i = 0; i < newWord.length(); i++) {
			if (Character.isWhitespace(newWord.charAt(i))) {
				wasWhitespace = true;
			} else {
				if (wasWhitespace) {
					wordIndex++;
					if (wordIndex == replaceIndex) {
						newWord.replace(i, i + pickedWord.length(), pickedWord);
						suggestions.set(0, newWord.toString());
						break;
					}
				}
				wasWhitespace = false;
			}
		}

		// The alternatives are then dropped and the saved scroll is restored; the null-canvas draw
		// recomputes the layout data for the main list.
		service.showComposingText(newWord.toString());
		secondarySuggestions = null;
		scrollTo(savedScrollX, 0);
		targetScrollX = savedScrollX;
		touchX = -1;
		drawSuggestions(null);
		invalidate();
		requestLayout();

		DebugLog.debug(CandidateView.class.getName(), MessageFormat.format("secondary suggestion word index {0} picked", index));
	}

    /**
     * Performs animated scroll.
     */
    private void animateScroll() {
        // Moves 20 pixels per call toward targetScrollX, snapping to it and requesting layout on
        // the last step; e.g. from 0 to a target of 50 it goes 20, 40, then 50.
        int scrollX = getScrollX();
        if (targetScrollX > scrollX) {
            scrollX += 20;
            if (scrollX < targetScrollX) {
                scrollTo(scrollX, getScrollY());
            } else{
                scrollTo(targetScrollX, getScrollY());
                requestLayout();
            }
        } else {
            scrollX -= 20;
            if (scrollX > targetScrollX) {
                scrollTo(scrollX, getScrollY());
            } else{
                scrollTo(targetScrollX, getScrollY());
                requestLayout();
            }
        }
        invalidate();
    }

	/**
	 * Clear all suggestions
	 */
	public void clear() {
		// Every index is reset to -1 so that no later touch or secondary pick acts on stale
		// positions.
		suggestions = EMPTY_LIST;
		secondarySuggestions = null;
		touchX = -1;
		pressedIndex = -1;
		selectedIndex = -1;
		replaceIndex = -1;
		invalidate();
	}

	@Override
	public int computeHorizontalScrollRange() {
		return contentWidth;
	}

    public List<String> getSuggestions() {
        return suggestions;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        if (canvas != null) {
            super.onDraw(canvas);
        }

        drawSuggestions(canvas);
    }

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Requests 50 pixels of width unless the spec decides otherwise; the height is the text
		// size plus verticalPadding plus the selector's top and bottom padding.
		int measuredWidth = resolveSize(50, widthMeasureSpec);

		Rect padding = new Rect();
		selectorDrawable.getPadding(padding);
		final int textHeight = (int) paint.getTextSize() + verticalPadding + padding.top + padding.bottom;

		// Maximum possible width and desired height
		setMeasuredDimension(measuredWidth, resolveSize(textHeight, heightMeasureSpec));
	}

	@Override
	public boolean onTouchEvent(MotionEvent me) {

		// Scroll gestures are consumed here and never reach the tap handling below.
		if (gestureDetector.onTouchEvent(me)) {
			return true;
		}

		int action = me.getAction();
		int x = (int) me.getX();
		int y = (int) me.getY();
		touchX = x;

		switch (action) {

		case MotionEvent.ACTION_DOWN:
			scrolling = false;
			break;
		case MotionEvent.ACTION_MOVE:
			// A drag above the strip's top edge (y <= 0) picks the pressed word at once and clears
			// pressedIndex, so the later ACTION_UP does not pick it again.
			if (y <= 0 && pressedIndex >= 0) {
				if (secondarySuggestions != null) {
					pickSecondary(pressedIndex);
				} else {
					pickSuggestion(pressedIndex);
				}
				pressedIndex = -1;
			}
			break;

		case MotionEvent.ACTION_UP:
			// A tap picks only if no scroll happened since ACTION_DOWN.
			if (!scrolling && pressedIndex >= 0) {
				if (secondarySuggestions != null) {
					pickSecondary(pressedIndex);
				} else {
					pickSuggestion(pressedIndex);
				}
			}
			pressedIndex = -1;
			clearTouch();
			requestLayout();
			return true;
		default:
			return true;
		}
		invalidate();
		return true;
	}

	public void setService(SoftKeyboard_st service) {
		this.service = service;
	}
}
