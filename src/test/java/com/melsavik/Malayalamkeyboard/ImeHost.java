package com.melsavik.Malayalamkeyboard;

import android.app.Application;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The host's part for tests and the start example: binds KeyboardService to an EditText as the
 * system would, then shows its input view.
 */
public class ImeHost {
    public final KeyboardService service;
    public final EditText editText;
    public final EditorInfo info = new EditorInfo();

    public ImeHost(int inputType, int imeOptions) {
        Application app = RuntimeEnvironment.getApplication();
        service = Robolectric.buildService(KeyboardService.class).create().get();
        editText = new EditText(app);
        editText.setInputType(inputType);
        info.packageName = "com.example.editor";
        info.inputType = inputType;
        info.imeOptions = imeOptions;
        // onCreateInputConnection overwrites inputType and imeOptions in info from the EditText,
        // so the requested values are set again afterwards.
        InputConnection ic = editText.onCreateInputConnection(info);
        info.inputType = inputType;
        info.imeOptions = imeOptions;
        // doStartInput is not public, so it is called by reflection, with restarting false as on a
        // first start.
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ReflectionHelpers.ClassParameter.from(InputConnection.class, ic),
                ReflectionHelpers.ClassParameter.from(EditorInfo.class, info),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        // The input view is set before onStartInputView, the same order the system uses.
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        // Posted work runs only when the main looper is idled.
        ShadowLooper.idleMainLooper();
    }

    public ImeHost() {
        this(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
    }

    /** Presses keys one by one, reporting each selection change to the service as the system does. */
    public String type(int... codes) {
        for (int code : codes) {
            act(() -> service.onKey(code, null));
        }
        return text();
    }

    /** Runs an action, then reports the editor's selection and composing span to the service. */
    public String act(Runnable action) {
        Editable e = editText.getText();
        // The old selection is read before the action so onUpdateSelection gets both old and new
        // positions, as the framework reports them.
        int start = Selection.getSelectionStart(e), end = Selection.getSelectionEnd(e);
        action.run();
        ShadowLooper.idleMainLooper();
        service.onUpdateSelection(start, end, Selection.getSelectionStart(e), Selection.getSelectionEnd(e),
                BaseInputConnection.getComposingSpanStart(e), BaseInputConnection.getComposingSpanEnd(e));
        // Idled again so anything posted by onUpdateSelection has run before the text is read.
        ShadowLooper.idleMainLooper();
        return text();
    }

    public String text() {
        return editText.getText().toString();
    }
}
