/*
 * Draws hint characters on keyboard keys and makes a long press on those keys send a replacement
 * character. onLongPress and onDraw each run their own chain of checks over the same keys. The
 * long-press chain matches Malayalam keys by their first code and Latin keys by label, while the
 * drawing chain matches both by label, so adding a hint means editing both. Paints and their
 * colour are rebuilt on every onDraw from resource dimensions and the saved theme index.
 * getKeyboard narrows the attached keyboard to LatinKeyboard, so only that type may be set on this
 * view.
 */
package com.melsavik.Malayalamkeyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

import suggest.Dimen;
import suggest.LatinKeyboard;
import suggest.StringRes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.text.TextPaint;
import android.util.AttributeSet;

import java.util.List;

public class LatinKeyboardView extends KeyboardView {
	
	/**
	 * Default shared preferences, fetched again on every onDraw and read there only for the theme
	 * index.
	 */
	public SharedPreferences prefs;


    /**
     * Two-argument constructor used when the view is inflated from a layout; nothing is prepared
     * here, because onDraw loads its own paints and preferences each time.
     */
    public LatinKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	
	}
    
    // A long press types the key's extra character: a rarer Malayalam sign or the symbol shown on a Latin letter.
    @Override
    public boolean onLongPress(Keyboard.Key key) {
    	// A key without a label always goes to the default handling, even if its first code
    	// matches a case below; this guard also keeps the label.equals calls further down from
    	// meeting null.
    	if (key.label == null) return super.onLongPress(key);
		
		// The chain assumes codes has at least one entry. Code -3 is Keyboard.KEYCODE_CANCEL, and
		// its long press sends -100 to the listener instead. Each matched branch returns true, so
		// the press counts as consumed and no popup opens.
		if(key.codes[0] == -3) {
			getOnKeyboardActionListener().onKey(-100, null);
			return true;
		}else if(key.codes[0] == 3378){
			getOnKeyboardActionListener().onKey(3426, null);
			return true;
		}else if(key.codes[0] == 3375){
			getOnKeyboardActionListener().onKey(3340, null);
			return true;			
		}else if(key.codes[0] == 3383){
			getOnKeyboardActionListener().onKey(3427, null);
			return true;			
		}else if(key.codes[0] == 3384){
			getOnKeyboardActionListener().onKey(3425, null);
			return true;			
		}else if(key.codes[0] == 3368){
			getOnKeyboardActionListener().onKey(3369, null);
			return true;			
		}else if(key.codes[0] == 3377){
			getOnKeyboardActionListener().onKey(3396, null);
			return true;			
		}else if(key.codes[0] == 3364){
			getOnKeyboardActionListener().onKey(3386, null);
			return true;			
		}else if(key.codes[0] == 3376){
			getOnKeyboardActionListener().onKey(3424, null);
			return true;			
		}else if(key.codes[0] == 3370){
			getOnKeyboardActionListener().onKey(3389, null);
			return true;			
		}else if(key.codes[0] == 3404){
			getOnKeyboardActionListener().onKey(3415, null);
			return true;		
		}else if(key.codes[0] == 3436){
			getOnKeyboardActionListener().onKey(3455, null);
			return true;			
		}else if(key.codes[0] == 3433){
			getOnKeyboardActionListener().onKey(3406, null);
			return true;			
		}else if(key.label.equals("q")){
				getOnKeyboardActionListener().onKey((int)'1',null);
				return true;			
			}else if(key.label.equals("w")){
				getOnKeyboardActionListener().onKey((int)'2', null);
				return true;			
			}else if(key.label.equals("e")){
				getOnKeyboardActionListener().onKey((int)'3', null);
				return true;			
			}else if(key.label.equals("r")){
				getOnKeyboardActionListener().onKey((int)'4', null);
				return true;			
			}else if(key.label.equals("t")){
				getOnKeyboardActionListener().onKey((int)'5',null);
				return true;	
			}else if(key.label.equals("y")){
				getOnKeyboardActionListener().onKey((int)'6', null);
				return true;			
			}else if(key.label.equals("u")){
				getOnKeyboardActionListener().onKey((int)'7', null);
				return true;			
			}else if(key.label.equals("i")){
				getOnKeyboardActionListener().onKey((int)'8',null);
				return true;			
			}else if(key.label.equals("o")){
				getOnKeyboardActionListener().onKey((int)'9', null);
				return true;
			}else if(key.label.equals("p")){
				getOnKeyboardActionListener().onKey((int)'0',null);
				return true;			
			}else if(key.label.equals("a")){
				getOnKeyboardActionListener().onKey((int)'@', null);
				return true;			
			}else if(key.label.equals("s")){
				getOnKeyboardActionListener().onKey((int)'#', null);
				return true;			
			}else if(key.label.equals("d")){
				getOnKeyboardActionListener().onKey((int)'&',null);
				return true;	
			}else if(key.label.equals("f")){
				getOnKeyboardActionListener().onKey((int)'*',null);
				return true;			
			}else if(key.label.equals("g")){
				getOnKeyboardActionListener().onKey((int)'-',null);
				return true;			
			}else if(key.label.equals("h")){
				getOnKeyboardActionListener().onKey((int)'+',null);
				return true;			
			}else if(key.label.equals("j")){
				getOnKeyboardActionListener().onKey((int)'=',null);
				return true;			
			}else if(key.label.equals("k")){
				getOnKeyboardActionListener().onKey((int)'(',null);
				return true;			
			}else if(key.label.equals("l")){
				getOnKeyboardActionListener().onKey((int)')',null);
				return true;			
			}else if(key.label.equals("z")){
				getOnKeyboardActionListener().onKey((int)'_',null);
				return true;	
			}else if(key.label.equals("x")){
				getOnKeyboardActionListener().onKey((int)'$',null);
				return true;			
			}else if(key.label.equals("c")){
				getOnKeyboardActionListener().onKey((int)'"',null);
				return true;			
			}else if(key.label.equals("v")){
				getOnKeyboardActionListener().onKey((int)'\'',null);
				return true;			
			}else if(key.label.equals("b")){
				getOnKeyboardActionListener().onKey((int)':',null);
				return true;			
			}else if(key.label.equals("n")){
				getOnKeyboardActionListener().onKey((int)';',null);
				return true;			
			}else if(key.label.equals("m")){
				getOnKeyboardActionListener().onKey((int)'/',null);
				return true;			
			}
    	// Any other labelled key, including one with a popup keyboard, gets the default
    	// KeyboardView long-press behaviour and its result.
    	return super.onLongPress(key);
        
    }
	
    @Override
    public void onDraw(Canvas canvas) {
    	// The default key drawing runs first, so the hints below are painted over the keys rather
    	// than hidden under them.
    	super.onDraw(canvas);

		// The three text paints share centred alignment and differ in size and style; the paint a
		// key's branch picks decides how large its hint looks.
		Paint paintTextSymbols = new TextPaint();
		paintTextSymbols.setTextAlign(Paint.Align.CENTER);
		paintTextSymbols.setTextSize(getResources().getDimensionPixelSize(Dimen.symbols_text_size));

		Paint paintTextSymbolsSmall = new TextPaint();
		paintTextSymbolsSmall.setTextAlign(Paint.Align.CENTER);
		paintTextSymbolsSmall.setStyle(Paint.Style.FILL_AND_STROKE);
		paintTextSymbolsSmall.setTextSize(getResources().getDimensionPixelSize(Dimen.symbols_small_text_size));

		Paint paintTextMalayalamSmall = new TextPaint();
		paintTextMalayalamSmall.setTextAlign(Paint.Align.CENTER);
		paintTextMalayalamSmall.setTextSize(getResources().getDimensionPixelSize(Dimen.malayalam_small_text_size));
		paintTextMalayalamSmall.setStyle(Paint.Style.FILL);

		// The theme index defaults to 0 when unset. Only the values 7 and 11 switch all three
		// paints to light grey, and every other value gives grey.
		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		int style = prefs.getInt(getResources().getString(StringRes.theme_key), 0);

		if (style == 7 || style == 11) {
			paintTextSymbols.setColor(Color.LTGRAY);
			paintTextMalayalamSmall.setColor(Color.LTGRAY);
			paintTextSymbolsSmall.setColor(Color.LTGRAY);
		} else {
			paintTextSymbols.setColor(Color.GRAY);
			paintTextMalayalamSmall.setColor(Color.GRAY);
			paintTextSymbolsSmall.setColor(Color.GRAY);
		}
		// This goes through the overridden getKeyboard, so the attached keyboard must be a
		// LatinKeyboard whenever the view draws.
		List<Keyboard.Key> keys = getKeyboard().getKeys();

		// text_top, textTopSmall and text_size_normal are added to key.y as the text baseline,
		// measured down from the key's top edge.
		int text_size_small = getResources().getDimensionPixelSize(Dimen.text_size_small);
		int text_size_normal = getResources().getDimensionPixelSize(Dimen.text_size_normal);
		int text_top = getResources().getDimensionPixelSize(Dimen.text_top);
		int textLeft = getResources().getDimensionPixelSize(Dimen.text_left);
		int textLeftSmall = getResources().getDimensionPixelSize(Dimen.text_left_small);
		int textTopSmall=getResources().getDimensionPixelSize(Dimen.text_top_small);
		// Draw each key's long-press character beside its label.
		for (Keyboard.Key key : keys) {
			// Keys without a label, such as icon-only keys, get no hint.
			if (key.label == null) continue;
			// Each hint's x is the key centre plus a fixed raw-pixel nudge of 16 to 21, and
			// centred alignment puts the hint's middle there, right of the label. For example, a
			// key at x 100 with width 60 and a nudge of 16 gives 146.
			if (key.label.toString().equals("ല")) {
				// This hint and the one on the ഷ key use the larger paint with textTopSmall as
				// baseline; the other Malayalam hints use the small paint at text_top.
				canvas.drawText("\u0d62", key.x + (key.width / 2) + 16, key.y + textTopSmall, paintTextSymbols);
			} else if (key.label.toString().equals("യ")) {
				canvas.drawText("ഌ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("ഷ")) {
				canvas.drawText("\u0d63", key.x + (key.width / 2) + 16, key.y + textTopSmall, paintTextSymbols);
			} else if (key.label.toString().equals("സ")) {
				canvas.drawText("ൡ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("ന")) {
				canvas.drawText("ഩ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("റ")) {
				canvas.drawText("ൄ", key.x + (key.width / 2) + 17, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("ത")) {
				canvas.drawText("ഺ", key.x + (key.width / 2) + 17, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("ര")) {
				canvas.drawText("ൠ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("പ")) {
				canvas.drawText("ഽ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("ൌ")) {
				canvas.drawText("ൗ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbols);
			} else if (key.label.toString().equals("൬")) {
				canvas.drawText("ൿ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("q")) {
				canvas.drawText("1", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("w")) {
				canvas.drawText("2", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("e")) {
				canvas.drawText("3", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("r")) {
				canvas.drawText("4", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("t")) {
				canvas.drawText("5", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("y")) {
				canvas.drawText("6", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("u")) {
				canvas.drawText("7", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("i")) {
				canvas.drawText("8", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("o")) {
				canvas.drawText("9", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("p")) {
				canvas.drawText("0", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("a")) {
				canvas.drawText("@", key.x + (key.width / 2) + 18, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("s")) {
				canvas.drawText("#", key.x + (key.width / 2) + 18, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("d")) {
				canvas.drawText("&", key.x + (key.width / 2) + 18, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("f")) {
				// The hints for *, " and ' use text_size_normal as their baseline offset instead
				// of text_top, so they sit at a different height.
				canvas.drawText("*", key.x + (key.width / 2) + 18, key.y + text_size_normal, paintTextSymbols);
			} else if (key.label.equals("g")) {
				canvas.drawText("-", key.x + (key.width / 2) + 19, key.y + text_top, paintTextSymbols);
			} else if (key.label.equals("h")) {
				canvas.drawText("+", key.x + (key.width / 2) + 18, key.y + text_top, paintTextSymbols);
			} else if (key.label.equals("j")) {
				canvas.drawText("=", key.x + (key.width / 2) + 18, key.y + text_top, paintTextSymbols);
			} else if (key.label.equals("k")) {
				canvas.drawText("(", key.x + (key.width / 2) + 19, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("l")) {
				canvas.drawText(")", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("z")) {
				canvas.drawText("_", key.x + (key.width / 2) + 21, key.y + text_top, paintTextSymbols);
			} else if (key.label.equals("x")) {
				canvas.drawText("$", key.x + (key.width / 2) + 19, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.equals("c")) {
				canvas.drawText("\"", key.x + (key.width / 2) + 18, key.y + text_size_normal, paintTextSymbols);
			} else if (key.label.equals("v")) {
				canvas.drawText("'", key.x + (key.width / 2) + 19, key.y + text_size_normal, paintTextSymbols);
			} else if (key.label.equals("b")) {
				canvas.drawText(":", key.x + (key.width / 2) + 19, key.y + text_top, paintTextSymbols);
			} else if (key.label.equals("n")) {
				canvas.drawText(";", key.x + (key.width / 2) + 19, key.y + text_top, paintTextSymbols);
			} else if (key.label.equals("m")) {
				canvas.drawText("/", key.x + (key.width / 2) + 20, key.y + text_top, paintTextSymbolsSmall);
			} else if (key.label.toString().equals("൩")) {
				canvas.drawText("ൎ", key.x + (key.width / 2) + 16, key.y + text_top, paintTextSymbols);
			}
		}

    }
    
	@Override
	public LatinKeyboard getKeyboard() {
		// The attached keyboard is cast here. Any other Keyboard type throws ClassCastException on
		// the first call, including the call from onDraw.
		return (LatinKeyboard)super.getKeyboard();
	}

	
}
