/*
 * A Keyboard that builds every key as a KeyStateDrawable and keeps the key with code 10 as
 * enterKey. updateState then relabels that key from the editor's IME action: it shows a text label
 * for go, send and next, and an icon for search and for every other action. It also sets the
 * shared static enabled flag.
 */
package suggest;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import android.inputmethodservice.Keyboard;
import android.view.inputmethod.EditorInfo;

public class LatinKeyboard extends Keyboard {
	
	/**
	 * Static, so every LatinKeyboard shares the value set by the last updateState call: false for
	 * go and search, true otherwise.
	 */
	public static Boolean enabled = Boolean.FALSE;
	public Key enterKey;

    public LatinKeyboard(Context context, int layoutTemplateResId) {
        super(context, layoutTemplateResId);
    }

    /**
     * Keyboard calls this for each key while parsing the layout XML; if more than one key has code
     * 10, the last one parsed becomes enterKey.
     */
    @Override
    public Key createKeyFromXml(Resources res, Row row, int x, int y, XmlResourceParser parser) {

        Key key = new KeyStateDrawable(res, row, x, y, parser);

        // Remember the enter key so its face can follow the editor action
        if (key.codes[0] == 10) {
            enterKey = key;
        }

        return key;
    }
	
	/**
	 * Returns at once if the layout had no key with code 10.
	 */
	public void updateState(Resources resources, int imeOptions) {
		
		if (enterKey == null) {
			return;
		}
		
		// Editor action bits of the IME options
		switch (imeOptions & (EditorInfo.IME_FLAG_NO_ENTER_ACTION | EditorInfo.IME_MASK_ACTION)) {
		
		// When IME_FLAG_NO_ENTER_ACTION is set, the masked value matches no action case, so the
		// default enter icon is shown even if an action is also requested.
		case EditorInfo.IME_ACTION_GO:
			enterKey.label = resources.getText(StringRes.goKeyLabel);
			enterKey.iconPreview = null;
			enterKey.icon = null;
			enabled = Boolean.FALSE;
			break;
			
		case EditorInfo.IME_ACTION_SEARCH:
			enterKey.icon = resources.getDrawable(DrawableRes.searchKeyIcon);
			enterKey.label = null;
			enabled = Boolean.FALSE;
			break;
			
		case EditorInfo.IME_ACTION_SEND:
			enterKey.label = resources.getText(StringRes.sendKeyLabel);
			enterKey.iconPreview = null;
			enterKey.icon = null;
			enabled = Boolean.TRUE;
			break;
			
		case EditorInfo.IME_ACTION_NEXT:
			enterKey.label = resources.getText(StringRes.nextKeyLabel);
			enterKey.iconPreview = null;
			enterKey.icon = null;
			enabled = Boolean.TRUE;
			break;
			
		default:
			enterKey.icon = resources.getDrawable(DrawableRes.enterKeyIcon);
			enterKey.label = null;
			enabled = Boolean.TRUE;
			break;
		}
		
	}
	
	/**
	 * A Key subclass that shifts the hit test for the cancel key; every key of this keyboard is
	 * built as one.
	 */
	public static class KeyStateDrawable extends Key {
		
		
        public KeyStateDrawable(Resources res, Row row, int x,
				                     int y, XmlResourceParser parser) {
			super(res, row, x, y, parser);
		}

		@Override
	    public boolean isInside(int x, int y) {
	        // For the cancel key the tested point is moved up 10 px, so the touch area sits 10 px
	        // below the drawn key.
	        return super.isInside(x, codes[0] == Keyboard.KEYCODE_CANCEL ?
	        		y - 10 : y);
	    }
	}

}
