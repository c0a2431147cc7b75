package com.melsavik.Malayalamkeyboard;

import android.app.Application;
import android.text.InputType;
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
        InputConnection ic = editText.onCreateInputConnection(info);
        info.inputType = inputType;
        info.imeOptions = imeOptions;
        ReflectionHelpers.callInstanceMethod(service, "doStartInput",
                ReflectionHelpers.ClassParameter.from(InputConnection.class, ic),
                ReflectionHelpers.ClassParameter.from(EditorInfo.class, info),
                ReflectionHelpers.ClassParameter.from(boolean.class, false));
        service.setInputView(service.onCreateInputView());
        service.onStartInputView(info, false);
        ShadowLooper.idleMainLooper();
    }

    public ImeHost() {
        this(InputType.TYPE_CLASS_TEXT, EditorInfo.IME_ACTION_DONE);
    }

    /** Presses keys one by one, letting the editor report each selection change. */
    public String type(int... codes) {
        for (int code : codes) {
            service.onKey(code, null);
            ShadowLooper.idleMainLooper();
        }
        return text();
    }

    public String text() {
        return editText.getText().toString();
    }
}
