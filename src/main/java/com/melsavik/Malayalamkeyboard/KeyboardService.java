package com.melsavik.Malayalamkeyboard;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;

import suggest.SuggestionView;
import suggest.ColorRes;
import suggest.WordDictionary;
import suggest.DrawableRes;
import suggest.GifRes;
import suggest.Id;
import suggest.LatinKeyboard;
import suggest.Layout;
import suggest.StringRes;
import engine.WordMatch;
import suggest.Xml;

import app.speech.SpeechPopupWindow;

import permission.PermissionState;
import prefs.PrefsHelper;

import popup.CandidateList;
import popup.SuggestionPopup;
import popup.ThemeState;

import suggestion.Candidate;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.InputMethodService;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.method.MetaKeyKeyListener;
import android.util.Log;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.CompletionInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.ExtractedTextRequest;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;
import com.github.zagum.speechrecognitionview.adapters.RecognitionListenerAdapter;
import com.melsavik.Malayalamkeyboard.New_Acts.MainAct;
import com.melsavik.Malayalamkeyboard.New_Acts.Permisson;
import com.melsavik.Malayalamkeyboard.New_Acts.SplashAct;
import com.melsavik.Malayalamkeyboard.New_Acts.TestKeyboard;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class KeyboardService extends InputMethodService
        implements KeyboardView.OnKeyboardActionListener, SharedPreferences.OnSharedPreferenceChangeListener {

    public static Context instance;
    public static final List commonWords = new ArrayList();
    public WordDictionary dictionary;
    public LatinKeyboard malayalamKeyboard;
    public LatinKeyboard englishKeyboard;
    public LatinKeyboard malayalamShiftKeyboard;
    public LatinKeyboard englishShiftKeyboard;
    public LatinKeyboard symbolsKeyboard;
    public LatinKeyboard symbolsAltKeyboard;
    public LatinKeyboard numericKeyboard;
    public LatinKeyboard emailKeyboard;
    public LatinKeyboard emailSymbolKeyboard;
    public LatinKeyboard phoneKeyboard;
    public LatinKeyboard emailAltKeyboard;
    public LatinKeyboard plainKeyboard;
    public SuggestionPopup suggestionPopup;
    public LatinKeyboard englishLowerKeyboard;
    public LatinKeyboard malayalamLowerKeyboard;
    public LatinKeyboard englishSymbolsKeyboard;
    public LatinKeyboard malayalamSymbolsKeyboard;
    public LatinKeyboard englishCompactKeyboard;
    public LatinKeyboard malayalamCompactKeyboard;
    public LatinKeyboard passwordKeyboard;
    public LatinKeyboard defaultKeyboard;
    public int maxWidth;
    public final int maxSuggestions = 100;
    public boolean vibrateEnabled;
    public boolean soundEnabled;
    public boolean keyPreviewEnabled;
    public List candidates;
    public List suggestions;
    public CompletionInfo[] completions;
    public LatinKeyboard currentKeyboard;
    public boolean fullscreenMode;
    public boolean autoCompleteEnabled;
    public boolean predictionEnabled;

    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences preferences;
    public InputMethodManager inputMethodManager;
    public int languageMode = 0;/* 0 mal  1eng */
    public Boolean suggestionsHidden = false;
    public String pendingAction = "";
    public boolean speechAvailable;
    public Intent speechIntent;
    public SpeechRecognizer recognizer;

    public MainAct mainAct = new MainAct();
    public boolean shifted;
    public boolean passwordMode = false;

    public int inputClass = 0;
    public Drawable themeDrawable;
    public int themeColor;
    public Boolean layoutFlag = false;
    public int inputMode = 0;
    public boolean pendingShift = false;

    public LatinKeyboardView keyboardView;
    public SpeechPopupWindow speechPopup;
    public Boolean pendingFlag = false;
    public Boolean speechCommitPending = false;
    public Boolean hiddenForApp = false;

    public RecyclerView candidateList;
    public CandidateAdapter candidateAdapter;

    public ImageView settingsButton, themeButton, micButton, stopButton;
    public Button toggleButton;
    public FrameLayout suggestionContainer;

    public LinearLayout inputView, bottomBar;
    public RelativeLayout candidateBar, placeholderLayout;
    public Context speechContext;
    public Vibrator vibrator;
    public long lastDeleteTime = 0;

    public RecognitionProgressView speechProgressView;

    public String currentPackage;

    public String[][] wordChoices;

    public TestKeyboard testKeyboard;

    public SuggestionView candidateView;

    public EditorInfo editorInfo;

    public SharedPreferences defaultPrefs;
    public boolean speechHintPref;
    public String symbolSet;
    public String letterSet;
    public boolean suppressSpeech = false;
    public boolean listening = false;

    public long metaState;
    public StringBuilder composing = new StringBuilder();

    public boolean capsActive;
    public boolean autoCapsEnabled;
    public boolean capsLocked = false;

    public int[] themeBackgrounds = new int[]{DrawableRes.theme_background_1, DrawableRes.theme_background_2,
            DrawableRes.theme_background_3, DrawableRes.theme_background_4, DrawableRes.theme_background_5,
            DrawableRes.theme_background_6, DrawableRes.theme_background_7, DrawableRes.theme_background_8,
            DrawableRes.theme_background_9, DrawableRes.theme_background_10, DrawableRes.theme_background_11,
            DrawableRes.theme_background_12, DrawableRes.theme_background_13, DrawableRes.theme_background_14};

    private static final String csDomainEdu = ".edu", csDomainCom = ".com", csDomainOrUs = ".or.us",
            csDomainOrg = ".org", csDomainUs = ".us", csDomainNet = ".net", csDomainCoUs = ".co.us",
            csDomainGov = ".gov", csDomainGoUs = ".go.us";

    public void showCompletions(List list, String[][] wordChoices, boolean completions, boolean typedWordValid) {
        System.out.println("completions>> " + list);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completions);
        System.out.println("typedWordValid>> " + typedWordValid);
        if (candidateView != null) {
            candidateView.suggestions = list;
            candidateView.typedFirst = typedWordValid;
            candidateView.invalidate();
        }

        if (list != null && list.size() > 0) {
            setCandidatesViewShown(true);
        } else {
            setCandidatesViewShown(false);
        }
    }

    @Override
    public void onComputeInsets(InputMethodService.Insets outInsets) {
        super.onComputeInsets(outInsets);
        if (!isFullscreenMode()) {
            outInsets.contentTopInsets = outInsets.visibleTopInsets;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(this);
        speechHintPref = defaultPrefs.getBoolean(getResources().getString(StringRes.pref_message_language), false);

        speechContext = getApplicationContext();
        SpeechPopupWindow.appContext = speechContext;
        recognizer = SpeechRecognizer.createSpeechRecognizer(this);
        speechAvailable = SpeechRecognizer.isRecognitionAvailable(this);
        SpeechRecognizer.createSpeechRecognizer(this);
        recognizer.setRecognitionListener(new SpeechListener());

        testKeyboard = new TestKeyboard();

        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        preferences = PreferenceManager.getDefaultSharedPreferences(KeyboardService.this);
        preferences.registerOnSharedPreferenceChangeListener(KeyboardService.this);
        languageMode = preferences.getInt("INPUT_LANGUAGE", 0);
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        letterSet = getResources().getString(StringRes.letter_keys);
        symbolSet = getResources().getString(StringRes.symbol_keys);

        instance = this;

        dictionary = WordDictionary.getInstance(this.getResources().openRawResource(GifRes.dictionary));
        commonWords.add("the");
        commonWords.add("of");
        commonWords.add("and");
        commonWords.add("to");
        commonWords.add("in");
        commonWords.add("for");
        commonWords.add("is");
        commonWords.add("on");
        commonWords.add("that");
        commonWords.add("by");
        commonWords.add("with");
        commonWords.add("this");
        commonWords.add("i");
    }

    @Override
    public View onCreateCandidatesView() {
        LayoutInflater li = LayoutInflater.from(getApplicationContext());
        View candidateLayout = li.inflate(Layout.candidate_view, null);

        LinearLayout layoutContainer = candidateLayout.findViewById(Id.candidate_container);
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        param.weight = 0.50f;

        this.candidateView = new SuggestionView(this);

        this.candidateView.setService(this);

        if (this.composing.length() > 0) {
            if (!passwordMode) {
                showCandidateList();
            } else {
                hideCandidateList();
            }
        } else {
            hideCandidateList();
        }

        switch (inputMode) {
            case 0:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme0);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme0);
                ThemeState.theme = inputMode;
                break;
            case 1:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme1);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme1);
                ThemeState.theme = inputMode;
                break;
            case 2:
                ThemeState.theme = inputMode;
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme2);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme2);
                break;
            case 3:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme3);
                ThemeState.theme = inputMode;
                themeColor = getResources().getColor(ColorRes.candidate_text_theme3);
                break;
            case 4:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme4);
                ThemeState.theme = inputMode;
                themeColor = getResources().getColor(ColorRes.candidate_text_theme4);
                break;
            case 5:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme5);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme5);
                ThemeState.theme = inputMode;
                break;
            case 6:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme6);
                ThemeState.theme = inputMode;
                themeColor = getResources().getColor(ColorRes.candidate_text_theme6);
                break;
            case 7:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme7);
                ThemeState.theme = inputMode;
                themeColor = getResources().getColor(ColorRes.candidate_text_theme7);
                break;
            case 8:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme8);
                ThemeState.theme = inputMode;
                themeColor = getResources().getColor(ColorRes.candidate_text_theme8);
                break;
            case 9:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme9);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme9);
                ThemeState.theme = inputMode;
                break;
            case 10:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme10);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme10);
                ThemeState.theme = inputMode;
                break;
            case 11:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme11);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme7);
                ThemeState.theme = inputMode;
                break;
            case 12:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme12);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme7);
                ThemeState.theme = inputMode;
                break;
            case 13:
                themeDrawable = getResources().getDrawable(DrawableRes.toggle_background_theme13);
                themeColor = getResources().getColor(ColorRes.candidate_text_theme13);
                ThemeState.theme = inputMode;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + inputMode);
        }
        try {
            toggleButton.setBackground(themeDrawable);
        } catch (NullPointerException ignored) {
        }
        try {
            toggleButton.setTextColor(themeColor);
        } catch (Exception ignored) {
        }
        this.candidateView.setLayoutParams(param);
        layoutContainer.addView(this.candidateView);
        return layoutContainer;
    }

    public void selectFirstSuggestion() {
        selectSuggestion(0);
    }

    public void selectSuggestion(int index) {

        if (fullscreenMode) {
            // open extracted text editor handles completion list
            if (completions != null && index >= 0 && index < completions.length) {
                CompletionInfo ci = completions[index];
                System.out.println("ci ->->->> " + ci);
                getCurrentInputConnection().commitCompletion(ci);

                if (candidateAdapter != null)
                    candidateAdapter.clearItems();
                candidateAdapter = new CandidateAdapter(candidates, KeyboardService.this, themeDrawable, themeColor);
                candidateList.setAdapter(candidateAdapter);
                updateCapsState(getCurrentInputEditorInfo());
                return;
            }
        }

        if (composing.length() > 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);

        } else if (composing.length() == 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);
        }
    }

    public void pickSuggestionIndex(int index) {

        if (fullscreenMode) {
            // open extracted text editor handles completion list
            if (completions != null && index >= 0 && index < completions.length) {
                CompletionInfo ci = completions[index];
                System.out.println("ci ->->->> " + ci);
                getCurrentInputConnection().commitCompletion(ci);

                if (candidateView != null) {
                    candidateView.reset();
                }
                updateCapsState(getCurrentInputEditorInfo());
                return;
            }
        }

        if (composing.length() > 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);

        } else if (composing.length() == 0) {
            System.out.println("index " + index);
            pendingAction = "ADD_SPACE";
            commitSuggestion(getCurrentInputConnection(), index);
        }
    }

    public final void openSettings() {
        if (TestKeyboard.testMode) {
            Intent preferencesIntent = new Intent(KeyboardService.this, SettingsAct.class);
            preferencesIntent.putExtra(getResources().getString(StringRes.settings_extra_key), false);
            preferencesIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(preferencesIntent);
            enableButtonLater(settingsButton);
        } else {
            Intent i = new Intent(KeyboardService.this, SplashAct.class);
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(i);
            enableButtonLater(settingsButton);
        }
    }

    public void clearTestState() {
    }

    public final void showCandidateList() {
        try {
            if (candidateList != null) {
                candidateList.setVisibility(View.VISIBLE);
                placeholderLayout.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void hideCandidateList() {
        try {
            if (candidateList != null) {
                candidateList.setVisibility(View.INVISIBLE);
                placeholderLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void setupSuggestionPopup() {
        suggestionPopup.prepare();
        suggestionPopup.setBackgroundDrawable(null);
        suggestionPopup.setSize(inputView.getWidth(), inputView.getHeight());
        suggestionPopup.measure();

        suggestionPopup.setOnCandidatePick(new CandidateList.OnPickListener() {
            @Override
            public void onPick(Candidate candidate) {
                if (candidate != null) {
                    if (vibrateEnabled) {
                        vibrateForKeyPress('\u0001');
                    }
                    if (soundEnabled) {
                        playSound('\u0001');
                    }
                    getCurrentInputConnection().commitText(composing + candidate.getText(), 1);
                    composing.setLength(0);
                }
            }
        });

        suggestionPopup.setOnDeleteListener(new SuggestionPopup.OnDeleteListener() {
            @Override
            public void onDelete(View view) {
                try {

                    InputConnection ic = getCurrentInputConnection();
                    String cText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int numberOfChars = cText.length();
                    if (languageMode == 1) {
                        if (!passwordMode) {
                            try {
                                if (numberOfChars > 0) {
                                    keyboardView.setShifted(false);
                                } else {
                                    keyboardView.setShifted(true);
                                }
                            } catch (NullPointerException e) {
                                keyboardView.setShifted(true);
                            } catch (Exception e) {
                                keyboardView.setShifted(true);
                            }
                        }

                    }
                    if (cText.equals("")) {
                        return;
                    }
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (NullPointerException e) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (Exception e) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }
            }
        });

        suggestionPopup.setOnStateListener(new SuggestionPopup.OnStateListener() {
            @Override
            public void onState(int height) {
            }

            @Override
            public void onHide() {
            }
        });

    }

    public final void setupSpeechPopup() {
        speechPopup.watchKeyboardHeight();
        speechPopup.setBackgroundDrawable(null);
        if (!isNetworkAvailable()) {
            speechPopup.setSize(inputView.getWidth(), (inputView.getHeight() - candidateBar.getHeight()));
        } else if (layoutFlag) {
            if (LatinKeyboard.enabled) {
                if (!hiddenForApp && suggestionContainer.isShown()) {
                    speechPopup.setSize(inputView.getWidth(),
                            inputView.getHeight() - (suggestionContainer.getHeight() + candidateBar.getHeight()));
                } else {
                    speechPopup.setSize(inputView.getWidth(), (inputView.getHeight() - candidateBar.getHeight()));
                }

            } else {
                speechPopup.setSize(inputView.getWidth(), inputView.getHeight() - candidateBar.getHeight());
            }
        } else {
            speechPopup.setSize(inputView.getWidth(), (inputView.getHeight() - candidateBar.getHeight()));
        }

        speechPopup.showAtAnchor();

        speechPopup.setMicClickListener(new SpeechPopupWindow.MicClickListener() {
            @Override
            public void onMicClick(View view) {
                if (view != null) {
                    handleCharacter(32);
                }
            }
        });

        speechPopup.setDismissListener(new SpeechPopupWindow.DismissListener() {
            @Override
            public void onDismiss(View view) {
                if (view != null) {
                    handleCharacter(46);
                }
            }
        });

        speechPopup.setCancelListener(new SpeechPopupWindow.CancelListener() {
            @Override
            public void onCancel(View view) {
                if (view != null) {
                    handleCharacter(44);
                }
            }
        });

        speechPopup.setHoldListener(new SpeechPopupWindow.HoldListener() {
            @Override
            public void onHold(View view) {

                try {
                    InputConnection ic = getCurrentInputConnection();
                    String cText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                    int numberOfChars = cText.length();
                    if (languageMode == 1) {
                        if (!passwordMode) {
                            try {
                                if (numberOfChars > 0) {
                                    keyboardView.setShifted(false);
                                } else {
                                    keyboardView.setShifted(true);
                                }
                            } catch (NullPointerException e) {
                                keyboardView.setShifted(true);
                            } catch (Exception e) {
                                keyboardView.setShifted(true);
                            }
                        }

                    }
                    if (cText.equals("")) {
                        return;
                    }
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (NullPointerException e) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                } catch (Exception e) {
                    handleBackspace(Keyboard.KEYCODE_DELETE);
                }

            }
        });

        speechPopup.setRetryListener(new SpeechPopupWindow.RetryListener() {
            @Override
            public void onRetry(View view) {
                startSpeechRecognition();
            }
        });

        speechPopup.setStateListener(new SpeechPopupWindow.StateListener() {
        });
        speechPopup.setVolumeListener(new SpeechPopupWindow.VolumeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                SpeechPopupWindow.userDismissed = false;
            }

            @Override
            public void onKeyboardHidden() {
                recognizer.stopListening();
                speechProgressView.stop();
                SpeechPopupWindow.userDismissed = true;
            }
        });
    }

    public final void playSound(char keyValue) {
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).playSoundEffect(AudioManager.FX_KEY_CLICK, 0.5f);
    }

    public final void commitCodePoint(int c) {
        getCurrentInputConnection().commitText(String.valueOf(Character.toChars(c)), 1);
    }

    public final void handleSpeechResults(Bundle results) {

        if (!speechCommitPending) {
            try {
                ArrayList<String> events = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
                getCurrentInputConnection().commitText(composing + events.get(0) + " ", 1);
                composing.setLength(0);
                speechCommitPending = true;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speechCommitPending = false;
                    }
                }, 500);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        listening = false;
    }

    public final void startSpeechRecognition() {

        speechProgressView = speechPopup.progressView;
        speechProgressView.setSpeechRecognizer(recognizer);
        speechProgressView.setRecognitionListener(new RecognitionListenerAdapter() {
            @Override
            public void onError(int error) {
                speechPopup.setIdle(false);
                if (languageMode == 0) {
                    speechPopup.setStatusText(true, getResources().getString(StringRes.speech_error_malayalam));
                } else {
                    speechPopup.setStatusText(true, getResources().getString(StringRes.speech_error_english));
                }
            }

            @Override
            public void onEvent(int eventType, Bundle params) {
                super.onEvent(eventType, params);
            }

            @Override
            public void onReadyForSpeech(Bundle params) {
                speechPopup.showProgress();
                if (languageMode == 0) {
                    speechPopup.setStatusText(false, getResources().getString(StringRes.speech_listening_malayalam));
                } else {
                    speechPopup.setStatusText(false, getResources().getString(StringRes.speech_listening_english));
                }
                listening = false;
            }

            @Override
            public void onResults(Bundle results) {
                handleSpeechResults(results);
                if (languageMode == 0) {
                    speechPopup.setStatusText(false, getResources().getString(StringRes.speech_result_malayalam));
                } else {
                    speechPopup.setStatusText(false, getResources().getString(StringRes.speech_result_english));
                }
                speechPopup.setIdle(true);

            }

        });

        // Colors of the five bars of the progress view
        int[] colors = {
                ContextCompat.getColor(this, ColorRes.speech_bar_1),
                ContextCompat.getColor(this, ColorRes.speech_bar_2),
                ContextCompat.getColor(this, ColorRes.speech_bar_3),
                ContextCompat.getColor(this, ColorRes.speech_bar_4),
                ContextCompat.getColor(this, ColorRes.speech_bar_5)
        };

        // Maximum heights of the bars in dp
        int[] heights = {20, 24, 18, 23, 16};
        speechProgressView.setColors(colors);
        speechProgressView.setBarMaxHeightsInDp(heights);
        // Set the size of the circle in the middle in dp
        speechProgressView.setCircleRadiusInDp(4);
        // Set the spacing between the bars/dots in the view in dp
        speechProgressView.setSpacingInDp(5);
        // Set the idle bar height of the recognition view in dp, this will be the smallest bar height while the view is running
        speechProgressView.setIdleStateAmplitudeInDp(4);
        speechProgressView.setRotationRadiusInDp(10);

        // Setup the recognizer intent
        speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        speechIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, getApplicationContext().getPackageName());
        speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        speechIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);
        if (languageMode == 0) {
            if (isNetworkAvailable()) {
                speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "ml-IN");
                speechPopup.setTitleText(getResources().getString(StringRes.speech_hint_malayalam));
                setupSpeechPopup();
                recognizer.startListening(speechIntent);
                speechProgressView.stop();
                speechProgressView.play();

            } else {
                if (speechHintPref) {
                    Toast.makeText(speechContext, StringRes.no_network_message_alt, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(speechContext, StringRes.no_network_message, Toast.LENGTH_SHORT).show();
                }
                SpeechPopupWindow.userDismissed = true;
            }

        } else {
            speechIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, "en-US");
            speechPopup.setTitleText(getResources().getString(StringRes.speech_hint_english));
            setupSpeechPopup();
            // Starting the voice recognition
            recognizer.startListening(speechIntent);
            speechProgressView.stop();
            speechProgressView.play();

        }

    }

    @Override
    public void onDestroy() {
        if (recognizer != null) {
            recognizer.destroy();
        }
        super.onDestroy();
    }

    public final void commitPendingWord(InputConnection ic) {
        commitSuggestion(ic, 0);
    }

    public final void commitSuggestion(InputConnection ic, int index) {
        if (composing.length() > 0) {
            if (!passwordMode) {
                showCandidateList();
                if ((candidates != null) && (candidates.size() > index)) {
                    String c = (String) candidates.get(index);
                    if (pendingAction == "ADD_SPACE") {
                        ic.commitText(c + " ", 1);
                        pendingAction = "";
                    } else {
                        ic.commitText(c, 1);
                    }

                } else {
                    ic.commitText(composing, 1);
                }
                composing.setLength(0);
                updateCandidatesView();
            } else {
                hideCandidateList();
            }

        } else {
            hideCandidateList();
        }
    }

    public final boolean handleHardwareKey(int keyCode, KeyEvent event) {
        try {
            metaState = MetaKeyKeyListener.handleKeyDown(metaState, keyCode, event);
            int unicodeChar = event.getUnicodeChar(MetaKeyKeyListener.getMetaState(metaState));
            metaState = MetaKeyKeyListener.adjustMetaAfterKeypress(metaState);
            InputConnection ic = getCurrentInputConnection();
            if (unicodeChar == 0 || ic == null) {
                return false;
            }

            if ((unicodeChar & KeyCharacterMap.COMBINING_ACCENT) != 0) {
                unicodeChar = unicodeChar & KeyCharacterMap.COMBINING_ACCENT_MASK;
            }

            if (composing.length() > 0) {
                if (!passwordMode) {
                    showCandidateList();
                    char accent = composing.charAt(composing.length() - 1);
                    int composed = KeyEvent.getDeadChar(accent, unicodeChar);

                    if (composed != 0 && composed != accent) {
                        composing.setLength(composing.length() - 1);
                        unicodeChar = composed;
                    }

                } else {
                    hideCandidateList();
                }

            } else {
                hideCandidateList();
            }

            onKey(unicodeChar, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * Helper to update the shift state of our keyboard based on the initial
     * editor state.
     */
    public final void updateCapsState(EditorInfo attr) {
        if (languageMode == 1 && attr != null) {
            LatinKeyboardView iv = keyboardView;
            if (iv != null && englishLowerKeyboard == iv.getKeyboard()) {
                int caps;
                EditorInfo ei = getCurrentInputEditorInfo();
                if (ei != null && ei.inputType != EditorInfo.TYPE_NULL) {
                    try {
                        caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        caps = 0;
                    }
                } else {
                    caps = 0;
                }
                capsActive = (autoCapsEnabled || caps != 0);
                if (capsActive) {
                    if (!shifted && !passwordMode) {
                        keyboardView.setShifted(true);
                        shifted = capsActive;
                    }
                } else {
                    try {
                        if (!passwordMode) {
                            Handler mHandler = new Handler(Looper.getMainLooper());

                            Runnable myRunnable = new Runnable() {
                                public void run() {
                                    try {
                                        InputConnection ic = getCurrentInputConnection();
                                        String cText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
                                        int numberOfChars = cText.length();
                                        if (numberOfChars > 0) {
                                            keyboardView.setShifted(false);
                                            shifted = false;
                                        } else {
                                            if (!shifted && !passwordMode) {
                                                keyboardView.setShifted(true);
                                                shifted = true;
                                            } else {
                                                keyboardView.setShifted(false);
                                                shifted = false;
                                            }
                                        }
                                    } catch (Exception e) {
                                        if (!shifted && !passwordMode) {
                                            keyboardView.setShifted(true);
                                            shifted = true;
                                        } else {
                                            keyboardView.setShifted(false);
                                            shifted = false;
                                        }
                                    }
                                }
                            };

                            mHandler.post(myRunnable);
                        }
                    } catch (NullPointerException e) {
                        if (!shifted && !passwordMode) {
                            keyboardView.setShifted(true);
                            shifted = true;
                        } else {
                            keyboardView.setShifted(false);
                            shifted = false;
                        }
                    } catch (Exception e) {
                        if (!shifted && !passwordMode) {
                            keyboardView.setShifted(true);
                            shifted = true;
                        } else {
                            keyboardView.setShifted(false);
                            shifted = false;
                        }
                    }
                }
            }
        }
    }

    public final void updateCapsForInput(EditorInfo attr, Boolean shift) {
        if (attr != null) {
            LatinKeyboardView iv = keyboardView;
            if (iv != null && englishLowerKeyboard == iv.getKeyboard()) {
                int caps;
                EditorInfo ei = getCurrentInputEditorInfo();
                if (ei != null && ei.inputType != EditorInfo.TYPE_NULL) {
                    try {
                        caps = getCurrentInputConnection().getCursorCapsMode(attr.inputType);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                        caps = 0;
                    }
                } else {
                    caps = 0;
                }
                capsActive = autoCapsEnabled || caps != 0;
                if (attr.inputType == EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    capsActive = false;
                }
                if (!passwordMode) {
                    keyboardView.setShifted(shift);
                }
            }
        }
    }

    public final void switchToLetters() {
        if (!passwordMode) {
            keyboardView.setKeyboard(englishKeyboard);
            pendingShift = false;
        } else {
            keyboardView.setKeyboard(malayalamKeyboard);
            pendingShift = false;
        }

    }

    public final void handleShiftKey(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }
        LatinKeyboard currentKeyboard = iv.getKeyboard();
        if (currentKeyboard == englishKeyboard) {
            keyboardView.setKeyboard(englishShiftKeyboard);
            pendingShift = true;
        }
        if (currentKeyboard == malayalamKeyboard) {
            keyboardView.setKeyboard(malayalamShiftKeyboard);
            pendingShift = true;
        } else if (currentKeyboard == passwordKeyboard) {
            keyboardView.setKeyboard(passwordKeyboard);
        } else if (currentKeyboard == defaultKeyboard) {
            if (passwordMode) {
                keyboardView.setKeyboard(malayalamShiftKeyboard);
            } else {
                keyboardView.setKeyboard(englishShiftKeyboard);
            }
            pendingShift = false;

        }
    }

    public final void switchToNumeric(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        if (!passwordMode) {
            keyboardView.setKeyboard(englishCompactKeyboard);
            capsActive = true;
        } else {
            keyboardView.setKeyboard(malayalamCompactKeyboard);
            capsActive = true;
        }

    }

    public final void switchToSymbols() {

        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }

        keyboardView.setKeyboard(defaultKeyboard);

    }

    public final void toggleSymbols(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }
        LatinKeyboard current = iv.getKeyboard();
        Keyboard target;
        if (current != symbolsKeyboard && current != symbolsAltKeyboard && current != numericKeyboard) {
            if (suggestionsHidden) {
                target = plainKeyboard;
            } else {
                target = symbolsKeyboard;
            }
        } else if (!passwordMode) {
            target = englishKeyboard;
        } else {
            target = malayalamKeyboard;
        }
        if (target == symbolsKeyboard) {
            target.setShifted(false);
        }
        keyboardView.setKeyboard(target);
        if (pendingShift) {
            pendingShift = false;
        }
    }

    public final void cycleKeyboard(int primaryCode) {

        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }
        LatinKeyboard current = iv.getKeyboard();
        // QWERTY to symbols
        if (current == englishLowerKeyboard) {
            if (shifted) {
                keyboardView.setKeyboard(englishLowerKeyboard);
                keyboardView.setShifted(false);
                capsActive = false;
                shifted = false;
            } else {
                if (passwordMode) {
                    keyboardView.setKeyboard(malayalamSymbolsKeyboard);
                } else {
                    keyboardView.setKeyboard(englishSymbolsKeyboard);
                }
                capsActive = false;
            }

        } else if (current == englishSymbolsKeyboard) {
            keyboardView.setKeyboard(englishLowerKeyboard);
            capsActive = false;
        } else if (current == emailKeyboard) {
            if (suggestionsHidden) {
                keyboardView.setKeyboard(plainKeyboard);
            } else {
                keyboardView.setKeyboard(emailSymbolKeyboard);
            }
        }

        if (current == malayalamLowerKeyboard) {
            if (shifted) {
                keyboardView.setKeyboard(malayalamLowerKeyboard);
                keyboardView.setShifted(false);
                capsActive = false;
                shifted = false;
            } else {
                keyboardView.setKeyboard(malayalamSymbolsKeyboard);
                capsActive = false;
            }
        } else if (current == malayalamSymbolsKeyboard) {
            keyboardView.setKeyboard(malayalamLowerKeyboard);
            capsActive = false;
        } else if (current == phoneKeyboard) {
            if (suggestionsHidden) {
                keyboardView.setKeyboard(plainKeyboard);
            } else {
                keyboardView.setKeyboard(emailAltKeyboard);
            }
        } else if (current == emailSymbolKeyboard) {
            if (suggestionsHidden) {
                keyboardView.setKeyboard(plainKeyboard);
            } else {
                keyboardView.setKeyboard(emailKeyboard);
            }
        } else if (current == symbolsKeyboard) {
            if (suggestionsHidden) {
                keyboardView.setKeyboard(plainKeyboard);
            } else {
                keyboardView.setKeyboard(symbolsAltKeyboard);
            }
        } else if (current == symbolsAltKeyboard) {
            if (suggestionsHidden) {
                keyboardView.setKeyboard(plainKeyboard);
            } else {
                keyboardView.setKeyboard(symbolsKeyboard);
            }
        } else if (current == englishKeyboard) {
            keyboardView.setKeyboard(englishShiftKeyboard);
            pendingShift = true;
        } else if (current == englishShiftKeyboard) {
            keyboardView.setKeyboard(englishKeyboard);
            pendingShift = false;
        } else if (current == malayalamKeyboard) {
            keyboardView.setKeyboard(malayalamShiftKeyboard);
        } else if (current == malayalamShiftKeyboard) {
            keyboardView.setKeyboard(malayalamKeyboard);
        }
    }

    public final void handleSymbolKey(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }

        if (iv.getKeyboard() == englishShiftKeyboard) {
            keyboardView.setKeyboard(englishKeyboard);
            pendingShift = false;
        }

    }

    public final void switchToEnglish(int primaryCode) {
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }
        LatinKeyboard current = iv.getKeyboard();
        if (current != englishKeyboard && current != englishShiftKeyboard && current != symbolsKeyboard && current != symbolsAltKeyboard) {
        }
        toggleButton.setText(StringRes.toggle_label_english);
        if (!passwordMode) {
            keyboardView.setKeyboard(englishLowerKeyboard);
            saveInputLanguage(1);
            languageMode = 1;
        } else {
            keyboardView.setKeyboard(malayalamLowerKeyboard);
            saveInputLanguage(1);
            languageMode = 1;
        }

        pendingShift = false;
    }

    public final void switchToMalayalam(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }
        LatinKeyboard current = iv.getKeyboard();
        if (current != englishLowerKeyboard && current != englishSymbolsKeyboard
                && current != englishCompactKeyboard && current != emailKeyboard && current != emailSymbolKeyboard
                && current != passwordKeyboard && current != numericKeyboard && current != malayalamSymbolsKeyboard) {
        }
        toggleButton.setText(StringRes.toggle_label_malayalam);
        if (!passwordMode) {
            keyboardView.setKeyboard(englishKeyboard);
            saveInputLanguage(0);
            languageMode = 0;
        } else {
            keyboardView.setKeyboard(malayalamKeyboard);
            saveInputLanguage(0);
            languageMode = 0;
        }
    }

    public final void switchToPassword(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }

        keyboardView.setKeyboard(passwordKeyboard);
    }

    public final void switchToDefaultKeyboard(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }

        if (suggestionsHidden) {
            keyboardView.setKeyboard(plainKeyboard);
        } else {
            keyboardView.setKeyboard(emailKeyboard);
        }
    }

    public final void handleEnterAction(int primaryCode) {

        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        InputConnection ic = getCurrentInputConnection();
        int imeOptions = getCurrentInputEditorInfo().imeOptions
                & (EditorInfo.IME_MASK_ACTION | EditorInfo.IME_FLAG_NO_ENTER_ACTION);
        switch (imeOptions) {
            case EditorInfo.IME_ACTION_GO:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composing.append((char) primaryCode);
                        updateComposingWord();
                        ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                    } else {
                        if (autoCompleteEnabled) {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        } else {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_GO);
                }

                break;
            case EditorInfo.IME_ACTION_SEARCH:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composing.append((char) primaryCode);
                        updateComposingWord();
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                    } else {
                        if (autoCompleteEnabled) {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        } else {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }

                break;
            case EditorInfo.IME_ACTION_SEND:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composing.append((char) primaryCode);
                        updateComposingWord();
                        ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                    } else {
                        if (autoCompleteEnabled) {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        } else {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_SEND);
                }

                break;
            case EditorInfo.IME_ACTION_NEXT:
                if (predictionEnabled) {
                    if (isWordCharacter(primaryCode)) {
                        composing.append((char) primaryCode);
                        updateComposingWord();
                        ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                    } else {
                        if (autoCompleteEnabled) {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        } else {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                        }
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_NEXT);
                }

                break;
            case EditorInfo.IME_ACTION_DONE:
                if (predictionEnabled) {
                    try {
                        if (isWordCharacter(primaryCode)) {
                            composing.append((char) primaryCode);
                            updateComposingWord();
                            ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                        } else {
                            if (autoCompleteEnabled) {
                                commitPendingWord(getCurrentInputConnection());
                                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            } else {
                                getCurrentInputConnection().commitText(composing, 1);
                                composing.setLength(0);
                                ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ic.performEditorAction(EditorInfo.IME_ACTION_DONE);
                }

                break;
            default:
                if (predictionEnabled) {
                    try {
                        if (isWordCharacter(primaryCode)) {
                            composing.append((char) primaryCode);
                            ic.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                            updateComposingWord();
                        } else {
                            if (autoCompleteEnabled) {
                                getCurrentInputConnection().commitText(composing, 1);
                                composing.setLength(0);
                                commitCodePoint(primaryCode);
                            } else {
                                getCurrentInputConnection().commitText(composing, 1);
                                composing.setLength(0);
                                commitCodePoint(primaryCode);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    getCurrentInputConnection().commitText(composing, 1);
                    composing.setLength(0);
                    commitCodePoint(primaryCode);

                }

                break;
        }
    }

    public final void updateKeyboardForState() {
        int numberOfChars = 0;

        try {
            InputConnection ic = getCurrentInputConnection();
            String cText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();
            numberOfChars = cText.length();
        } catch (Exception ignored) {

        }

        if (!suggestionsHidden) {
            if (languageMode == 0) {
                toggleButton.setText(StringRes.toggle_label_malayalam);
                if (passwordMode) {
                    keyboardView.setKeyboard(malayalamKeyboard);
                    hideCandidateList();
                } else {
                    keyboardView.setKeyboard(englishKeyboard);
                }
            } else {
                toggleButton.setText(StringRes.toggle_label_english);
                if (!passwordMode) {
                    if (numberOfChars > 0) {
                        keyboardView.setKeyboard(englishLowerKeyboard);
                        keyboardView.setShifted(false);
                        shifted = false;
                    } else {
                        keyboardView.setKeyboard(englishLowerKeyboard);
                        keyboardView.setShifted(true);
                        shifted = true;
                    }
                } else {
                    hideCandidateList();
                    keyboardView.setKeyboard(malayalamLowerKeyboard);
                    keyboardView.setShifted(false);
                    shifted = false;
                }
            }
        } else {
            if (languageMode == 0) {
                toggleButton.setText(StringRes.toggle_label_malayalam);
                keyboardView.setKeyboard(plainKeyboard);
            } else {
                toggleButton.setText(StringRes.toggle_label_english);
                keyboardView.setKeyboard(plainKeyboard);
            }
        }
    }

    public final void switchToLower(int primaryCode) {
        if (!suggestionsHidden) {
            if (primaryCode == -12) {
                if (vibrateEnabled) {
                    vibrateForKeyPress((char) primaryCode);
                }
                if (soundEnabled) {
                    playSound((char) primaryCode);
                }
            }
            if (!passwordMode) {
                keyboardView.setKeyboard(englishLowerKeyboard);
                pendingShift = false;
            } else {
                keyboardView.setKeyboard(malayalamLowerKeyboard);
                pendingShift = false;
            }
        }
    }

    public final boolean isWordCharacter(int code) {
        return Character.isLetter(code) || Character.isDigit(code);
    }

    public final void sendKeyCode(int code) {
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        getCurrentInputConnection().sendKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    public final void vibrateForKeyPress(char keyValue) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(70L, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(70L);
        }
    }

    public final void loadAutoCompletePref(SharedPreferences sharedPrefs) {
        autoCompleteEnabled = preferences.getBoolean("prefAutoComplate", false);
    }

    public final void loadPredictionPref(SharedPreferences sharedPrefs) {
        predictionEnabled = preferences.getBoolean("prefPrediction", true);
        if (!predictionEnabled) {
            hideCandidateList();
        }
    }

    public final void loadSoundVibratePrefs(SharedPreferences sharedPrefs) {
        vibrateEnabled = sharedPrefs.getBoolean("prefVibrate", false);
        soundEnabled = preferences.getBoolean("prefSound", true);
    }

    public final void loadKeyPreviewPref(SharedPreferences sharedPrefs) {
        keyPreviewEnabled = preferences.getBoolean("prefKeyPreview", true);
    }

    public void saveInputLanguage(int language) {
        prefsEditor = preferences.edit();
        prefsEditor.putInt("INPUT_LANGUAGE", language);
        prefsEditor.commit();
    }

    public final void updateComposingSuggestions() {
        candidates = new ArrayList();

        getCurrentInputConnection().setComposingText(composing, 1);

        String toTest = composing.toString().toLowerCase();
        candidates = (List) dictionary.getCompletions(toTest);
        for (int i = 0; i < candidates.size(); i++) {
            candidates.set(i, WordMatch.match(composing.toString(), (String) candidates.get(i)));
        }

        showCompletionList(candidates, null, true, true);
    }

    /**
     * Helper to send a character to the editor as raw key events.
     */
    public final void commitKey(int c) {

        if (c == '\n') {
            sendKeyCode(KeyEvent.KEYCODE_ENTER);
        } else {
            if (c >= '0' && c <= '9') {
                sendKeyCode(c - '0' + KeyEvent.KEYCODE_0);
            } else {
                getCurrentInputConnection().commitText(String.valueOf((char) c), 1);
            }
        }

    }

    public boolean isSymbolCharacter(int code) {

        return symbolSet.contains(String.valueOf((char) code));
    }

    public boolean isLetterCharacter(int code) {
        return letterSet.contains(String.valueOf((char) code));
    }

    public final void commitDomainEdu(int primaryCode) {
        onText(csDomainEdu);
    }

    public final void commitDomainCom(int primaryCode) {
        onText(csDomainCom);
    }

    public final void commitDomainOrUs(int primaryCode) {
        onText(csDomainOrUs);
    }

    public final void commitDomainOrg(int primaryCode) {
        onText(csDomainOrg);
    }

    public final void commitDomainUs(int primaryCode) {
        onText(csDomainUs);
    }

    public final void commitDomainNet(int primaryCode) {
        onText(csDomainNet);
    }

    public final void commitDomainCoUs(int primaryCode) {
        onText(csDomainCoUs);
    }

    public final void commitDomainGov(int primaryCode) {
        onText(csDomainGov);
    }

    public final void commitDomainGoUs(int primaryCode) {
        onText(csDomainGoUs);
    }

    public final void closeInput() {
        commitPendingWord(getCurrentInputConnection());
        requestHideSelf(0);
        keyboardView.closing();
    }

    @Override
    public void onStartInput(EditorInfo attribute, boolean restarting) {
        super.onStartInput(attribute, restarting);

        editorInfo = attribute;
        // We are now going to initialize our state based on the type of
        // text being edited.

        composing.setLength(0);
        updateCandidatesView();

        if (!restarting) {
            metaState = 0;
        }
        // Reset our state. We want to do this even if restarting, because
        // the underlying state of the text editor could have changed in any
        // way.

        predictionEnabled = true;
        fullscreenMode = false;
        completions = null;

        switch (editorInfo.inputType & EditorInfo.TYPE_MASK_CLASS) {

            case EditorInfo.TYPE_CLASS_TEXT:
                Boolean shift = suggestionsHidden = Boolean.FALSE;
                hideCandidateList();
                if (languageMode == 0) {
                    currentKeyboard = englishKeyboard;
                } else {
                    currentKeyboard = englishLowerKeyboard;
                }
                loadPredictionPref(this.preferences);

                inputClass = (editorInfo.inputType & EditorInfo.TYPE_MASK_VARIATION);

                if (inputClass == EditorInfo.TYPE_TEXT_VARIATION_EMAIL_ADDRESS) {
                    switchToEnglish(-15);
                    passwordMode = true;
                } else {
                    passwordMode = false;
                }

                if ((editorInfo.inputType & EditorInfo.TYPE_TEXT_FLAG_AUTO_COMPLETE) != 0) {
                    fullscreenMode = isFullscreenMode();
                }

                if (inputClass == EditorInfo.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT) {
                    updateCapsForInput(editorInfo, shift);
                } else {
                    updateCapsState(editorInfo);
                }
                break;

            case EditorInfo.TYPE_CLASS_NUMBER:
            case EditorInfo.TYPE_CLASS_PHONE:
            case EditorInfo.TYPE_CLASS_DATETIME:
                suggestionsHidden = Boolean.TRUE;
                currentKeyboard = plainKeyboard;
                break;

            case 33:
            case 209:
                if (languageMode == 0) {
                    currentKeyboard = malayalamKeyboard;
                } else {
                    currentKeyboard = malayalamLowerKeyboard;
                }
                passwordMode = true;
                break;

            default:
                // For all unknown input types, default to the alphabetic
                // keyboard with no special features.
                suggestionsHidden = Boolean.FALSE;
                hideCandidateList();
                if (languageMode == 0) {
                    if (passwordMode) {
                        currentKeyboard = malayalamKeyboard;
                    } else if (!passwordMode) {
                        currentKeyboard = englishKeyboard;
                    }
                } else {
                    if (passwordMode) {
                        currentKeyboard = malayalamLowerKeyboard;
                    } else if (!passwordMode) {
                        currentKeyboard = englishLowerKeyboard;
                    }
                }
                try {
                    updateCapsState(editorInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

        // Update the label on the enter key, depending on what the
        // application says it will take.
        currentKeyboard.updateState(this.getResources(), editorInfo.imeOptions);

    }

    @Override
    public void onPress(int primaryCode) {
        keyboardView.setPreviewEnabled(false);
    }

    @Override
    public void onRelease(int key) {
        if (key != -1 && key != -2 && key != -11 && key != -12 && key != -14 && key != -17 && key != -15 && key != 10
                && key != 32 && key != -100 && key != -200 && key != -16) {
            try {
                if (keyPreviewEnabled) {
                    keyboardView.setPreviewEnabled(true);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            keyboardView.setPreviewEnabled(false);
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (isLetterCharacter(primaryCode)) {
            if (isSymbolCharacter(primaryCode)) {
                this.handleCharacter(primaryCode);
                keyboardView.getKeyboard();
            } else {

                try {
                    if (vibrateEnabled) {
                        vibrateForKeyPress((char) primaryCode);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (soundEnabled) {
                    playSound((char) primaryCode);
                }

                commitPendingWord(getCurrentInputConnection());
                commitKey(primaryCode);
                updateCapsState(getCurrentInputEditorInfo());
            }
        } else if (primaryCode == 10) {
            this.handleEnterAction(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_DELETE) {

            try {
                InputConnection ic = getCurrentInputConnection();

                String cText = ic.getExtractedText(new ExtractedTextRequest(), 0).text.toString();

                int numberOfChars = cText.length();

                if (languageMode == 1 && !passwordMode) {
                    try {
                        if (numberOfChars > 0) {
                            keyboardView.setShifted(false);
                        } else {
                            keyboardView.setShifted(true);

                        }
                    } catch (NullPointerException e) {
                        keyboardView.setShifted(true);
                    } catch (Exception e) {
                        keyboardView.setShifted(true);
                    }
                }
                if (!cText.equals("")) {
                    this.handleBackspace(primaryCode);
                } else {
                    if (passwordMode) {
                        keyboardView.setShifted(false);
                    }
                }
            } catch (NullPointerException e) {
                this.handleBackspace(primaryCode);
            } catch (Exception e) {
                this.handleBackspace(primaryCode);

            }

        } else if (primaryCode == -46) {
            commitDomainCom(primaryCode);
        } else if (primaryCode == -47) {
            commitDomainGov(primaryCode);
        } else if (primaryCode == -48) {
            commitDomainGoUs(primaryCode);
        } else if (primaryCode == -49) {
            commitDomainEdu(primaryCode);
        } else if (primaryCode == -50) {
            commitDomainOrUs(primaryCode);
        } else if (primaryCode == -51) {
            commitDomainOrg(primaryCode);
        } else if (primaryCode == -52) {
            commitDomainCoUs(primaryCode);
        } else if (primaryCode == -53) {
            commitDomainNet(primaryCode);
        } else if (primaryCode == -54) {
            commitDomainUs(primaryCode);
        } else if (primaryCode == -101) {
            handleSymbolKey(primaryCode);
        } else if (primaryCode == Keyboard.KEYCODE_SHIFT) {
            cycleKeyboard(primaryCode);
        } else if (primaryCode == -3) {
            closeInput();
            return;
        } else if (primaryCode == Keyboard.KEYCODE_MODE_CHANGE) {
            toggleSymbols(primaryCode);
        } else if (primaryCode == -11) {
            switchToNumeric(primaryCode);
            return;
        } else if (primaryCode == -12) {
            switchToLower(primaryCode);
            return;
        } else if (primaryCode == -15) {
            if (vibrateEnabled) {
                vibrateForKeyPress((char) primaryCode);
            }
            if (soundEnabled) {
                playSound((char) primaryCode);
            }
            switchToEnglish(-15);
            return;
        } else if (primaryCode == -14) {
            switchToMalayalam(primaryCode);
            return;
        } else if (primaryCode == -100) {
            handleShiftKey(primaryCode);
        } else if (primaryCode == -200) {
            switchToDefaultKeyboard(primaryCode);
        } else if (primaryCode == -800) {
            switchToUrlKeyboard(primaryCode);
        } else if (primaryCode == -300) {
            switchToPassword(primaryCode);
        } else if (primaryCode == -402) {
            switchToSymbols();
        } else if (primaryCode == -301) {
            switchToSymbols();
        } else if (primaryCode == -16) {
            openSettings();
        } else if (primaryCode == -999) {
            setupSuggestionPopup();
        } else if (primaryCode == -16) {
            openSettings();
        } else if (primaryCode == -17) {
            Intent intent = new Intent(KeyboardService.this.getApplicationContext(), ThemesAct.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } else {
            if (primaryCode >= 65 && primaryCode <= 90 && !capsActive) {
                switchToLower(primaryCode);
            }

            if (pendingShift) {
                switchToLetters();
            }

            handleCharacter(primaryCode);
        }
    }

    public final void switchToUrlKeyboard(int primaryCode) {
        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        LatinKeyboardView iv = keyboardView;
        if (iv == null) {
            return;
        }

        if (suggestionsHidden) {
            keyboardView.setKeyboard(plainKeyboard);
        } else {
            keyboardView.setKeyboard(numericKeyboard);
        }
    }

    @Override
    public void onText(CharSequence text) {
        if (vibrateEnabled) {
            vibrateForKeyPress('\u0001');
        }
        if (soundEnabled) {
            playSound('\u0001');
        }
        InputConnection ic = getCurrentInputConnection();
        if (ic == null) {
            return;
        }
        ic.beginBatchEdit();
        commitPendingWord(ic);
        ic.commitText(text, 1);
        ic.endBatchEdit();
        updateCapsState(getCurrentInputEditorInfo());

    }

    public final void updateComposingWord() {

        getCurrentInputConnection().setComposingText(composing, 1);
        String toTest = composing.toString().toLowerCase();
        candidates = (List) dictionary.getCompletions(toTest);
        for (int i = 0; i < candidates.size(); i++) {
            candidates.set(i, WordMatch.match(composing.toString(), (String) candidates.get(i)));
        }

        showCompletions(candidates, null, true, true);
    }

    @Override
    public void swipeRight() {
        if (fullscreenMode) {
            selectFirstSuggestion();
        }
    }

    @Override
    public void swipeLeft() {
        closeInput();
    }

    @Override
    public void swipeDown() {
        handleBackspace(Keyboard.KEYCODE_DELETE);
    }

    @Override
    public void swipeUp() {
    }

    public final void handleBackspace(int primaryCode) {
        // Avoid feedback on every repeat of a held delete key
        if (System.currentTimeMillis() - lastDeleteTime > 80L) {
            if (vibrateEnabled) {
                vibrateForKeyPress((char) primaryCode);
            }
            if (soundEnabled) {
                playSound((char) primaryCode);
            }
        }
        int length = composing.length();
        if (length > 1) {
            if (!passwordMode) {
                showCandidateList();
            } else {
                hideCandidateList();
            }
            composing.delete(length - 1, length);
            updateComposingSuggestions();
        } else if (length > 0) {
            composing.setLength(0);
            hideCandidateList();
            getCurrentInputConnection().commitText("", 0);
            updateSuggestions();
        } else {
            sendKeyCode(KeyEvent.KEYCODE_DEL);
        }
        if (!passwordMode) {
            updateCapsState(getCurrentInputEditorInfo());
        }
        lastDeleteTime = System.currentTimeMillis();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        try {
            if (suggestionPopup.isShowing()) {
                suggestionPopup.dismiss();
            }

            if (speechPopup.isShowing()) {
                speechPopup.dismiss();
            }
        } catch (NullPointerException npe) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        InputConnection ic = getCurrentInputConnection();

        if (composing.length() > 0) {
            if (!passwordMode) {
                showCandidateList();
                if (ic != null) {
                    ic.commitText(composing, 1);
                }
            } else {
                hideCandidateList();
            }

        } else {
            try {
                hideCandidateList();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onFinishInput() {
        super.onFinishInput();
        composing.setLength(0);
        updateCandidatesView();
        if (composing.length() > 0) {
            setCandidatesViewShown(true);
            suggestionsHidden = false;
        } else {
            setCandidatesViewShown(false);
            suggestionsHidden = true;
        }

        currentKeyboard = englishKeyboard;
        if (keyboardView != null) {
            keyboardView.closing();
        }
    }

    @Override
    public void onInitializeInterface() {
        if (englishKeyboard != null) {
            int displayWidth = getMaxWidth();
            if (displayWidth == maxWidth) {
                return;
            }
            maxWidth = displayWidth;
        }
        englishKeyboard = new LatinKeyboard(this, Xml.kbd_english);
        malayalamKeyboard = new LatinKeyboard(this, Xml.kbd_malayalam);
        englishShiftKeyboard = new LatinKeyboard(this, Xml.kbd_english_shift);
        malayalamShiftKeyboard = new LatinKeyboard(this, Xml.kbd_malayalam_shift);

        symbolsKeyboard = new LatinKeyboard(this, Xml.kbd_symbols);
        symbolsAltKeyboard = new LatinKeyboard(this, Xml.kbd_symbols_alt);

        numericKeyboard = new LatinKeyboard(this, Xml.kbd_numeric);

        emailKeyboard = new LatinKeyboard(this, Xml.kbd_email);
        emailSymbolKeyboard = new LatinKeyboard(this, Xml.kbd_email_symbol);

        plainKeyboard = new LatinKeyboard(this, Xml.kbd_plain);

        englishLowerKeyboard = new LatinKeyboard(this, Xml.kbd_english_lower);
        malayalamLowerKeyboard = new LatinKeyboard(this, Xml.kbd_malayalam_lower);
        englishSymbolsKeyboard = new LatinKeyboard(this, Xml.kbd_english_symbols);
        malayalamSymbolsKeyboard = new LatinKeyboard(this, Xml.kbd_malayalam_symbols);
        englishCompactKeyboard = new LatinKeyboard(this, Xml.kbd_english_compact);
        malayalamCompactKeyboard = new LatinKeyboard(this, Xml.kbd_malayalam_compact);
        passwordKeyboard = new LatinKeyboard(this, Xml.kbd_password);
        defaultKeyboard = new LatinKeyboard(this, Xml.kbd_symbols_alt);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                if (composing.length() > 0) {
                    if (!passwordMode) {
                        showCandidateList();
                        onKey(Keyboard.KEYCODE_DELETE, null);
                        return true;
                    } else {
                        hideCandidateList();
                    }
                } else {
                    hideCandidateList();
                }
                break;
            case KeyEvent.KEYCODE_ENTER:

                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }

                if (predictionEnabled) {
                    if (handleHardwareKey(keyCode, event))
                        return true;
                }
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (predictionEnabled) {
            metaState = MetaKeyKeyListener.handleKeyUp(metaState, keyCode, event);
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public boolean onKeyLongPress(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (event.getRepeatCount() == 0 && keyboardView != null) {
                    if (keyboardView.handleBack()) {
                        return true;
                    }
                }
                break;
            case KeyEvent.KEYCODE_DEL:
                if (composing.length() > 0) {
                    if (!passwordMode) {
                        showCandidateList();
                        onKey(Keyboard.KEYCODE_DELETE, null);
                        return true;
                    } else {
                        hideCandidateList();
                    }
                } else {
                    hideCandidateList();
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                return false;
            default:
                if (keyCode == KeyEvent.KEYCODE_SPACE && (event.getMetaState() & KeyEvent.META_ALT_ON) != 0) {
                    InputConnection ic = getCurrentInputConnection();
                    if (ic != null) {
                        ic.clearMetaKeyStates(KeyEvent.META_ALT_ON);
                        sendKeyCode(KeyEvent.KEYCODE_A);
                        sendKeyCode(KeyEvent.KEYCODE_N);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        sendKeyCode(KeyEvent.KEYCODE_R);
                        sendKeyCode(KeyEvent.KEYCODE_O);
                        sendKeyCode(KeyEvent.KEYCODE_I);
                        sendKeyCode(KeyEvent.KEYCODE_D);
                        return true;
                    }
                }

                if (predictionEnabled) {
                    if (handleHardwareKey(keyCode, event))
                        return true;
                }
        }

        return super.onKeyLongPress(keyCode, event);
    }

    @Override
    public void onDisplayCompletions(CompletionInfo[] completions) {
        if (fullscreenMode) {
            this.completions = completions;
            if (completions == null) {
                showCompletions(null, null, false, false);
                return;
            }

            List stringList = new ArrayList();
            for (int i = 0; i < completions.length; i++) {
                CompletionInfo ci = completions[i];
                if (ci != null) {
                    stringList.add(ci.getText().toString());
                }
            }
            showCompletions(stringList, null, true, true);
        }

    }

    @Override
    public void onUpdateSelection(int oldSelStart, int oldSelEnd, int newSelStart, int newSelEnd, int candidatesStart,
                                  int candidatesEnd) {
        super.onUpdateSelection(oldSelStart, oldSelEnd, newSelStart, newSelEnd, candidatesStart, candidatesEnd);
        try {
            if (predictionEnabled || autoCompleteEnabled) {
                if (composing.length() > 0 && (newSelStart != candidatesEnd || newSelEnd != candidatesEnd)) {
                    if (!passwordMode) {
                        showCandidateList();
                        composing.setLength(0);
                        updateSuggestions();
                        InputConnection ic = getCurrentInputConnection();
                        if (ic != null) {
                            ic.finishComposingText();
                        }
                    } else {
                        hideCandidateList();
                    }
                } else if (composing.length() == 0) {
                    hideCandidateList();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPrefs, String key) {
        loadSoundVibratePrefs(sharedPrefs);
        loadKeyPreviewPref(sharedPrefs);
        loadAutoCompletePref(sharedPrefs);
        loadPredictionPref(sharedPrefs);
    }

    public final void handleCharacter(int primaryCode) {

        if (vibrateEnabled) {
            vibrateForKeyPress((char) primaryCode);
        }
        if (soundEnabled) {
            playSound((char) primaryCode);
        }
        if (isInputViewShown() && keyboardView.isShifted()) {
            primaryCode = Character.toUpperCase(primaryCode);
        }
        if (predictionEnabled) {
            try {
                if (!suggestionsHidden && !passwordMode) {
                    if (composing.length() > 0) {
                        if (!passwordMode) {
                            showCandidateList();
                        } else {
                            hideCandidateList();
                        }

                    } else {
                        hideCandidateList();
                    }

                    if (isWordCharacter(primaryCode)) {
                        composing.append((char) primaryCode);

                        try {
                            updateComposingSuggestions();
                        } catch (NullPointerException npe) {
                            npe.printStackTrace();
                        }

                    } else {
                        if (autoCompleteEnabled) {
                            commitSuggestion(getCurrentInputConnection(), 0);
                            commitCodePoint(primaryCode);
                        } else {
                            getCurrentInputConnection().commitText(composing, 1);
                            composing.setLength(0);
                            commitCodePoint(primaryCode);
                        }
                    }
                } else {
                    commitCodePoint(primaryCode);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                commitCodePoint(primaryCode);
            } catch (NullPointerException npe) {

            }

        }
        if (!passwordMode) {
            updateCapsState(getCurrentInputEditorInfo());
        }
    }

    public void setComposingString(String word) {
        if (word != null) {
            getCurrentInputConnection().setComposingText(word, 1);
        }

    }

    public final void updateCandidatesView() {
        try {

            if (!fullscreenMode) {
                if (composing.length() > 0) {
                    setCandidatesViewShown(true);
                    candidates = new ArrayList();

                    if (suggestions != null && suggestions.size() > 0) {
                        for (int i = 0; i < suggestions.size(); i++) {
                            candidates.add((String) suggestions.get(i));
                        }
                    } else {
                        candidates.add(composing.toString());
                    }

                    showCompletions(candidates, wordChoices, true, true);

                } else {
                    setCandidatesViewShown(false);
                    showCompletions(null, null, false, false);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateInputView() {

        inputView = null;
        keyboardView = null;
        inputMode = preferences.getInt(getResources().getString(StringRes.pref_theme), 0);
        switch (inputMode) {
            case 0:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.malayalam_keyboard_new_view, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 1:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme1, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 2:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme2, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 3:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme3, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 4:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme4, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 5:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme5, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 6:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme6, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 7:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme7, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 8:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme8, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 9:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme9, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 10:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme10, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 11:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme11, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 12:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme12, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            case 13:
                inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme13, null);
                keyboardView = inputView.findViewById(Id.keyboard_view);
                break;
            default:
                break;
        }
        keyboardView.setOnKeyboardActionListener(this);
        loadSoundVibratePrefs(preferences);
        loadKeyPreviewPref(preferences);
        loadAutoCompletePref(preferences);
        loadPredictionPref(preferences);
        toggleButton = inputView.findViewById(Id.toggel_button);
        candidateList = inputView.findViewById(Id.candidate_list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(KeyboardService.this, LinearLayoutManager.HORIZONTAL, false);
        candidateList.setLayoutManager(mLayoutManager);
        candidates = new ArrayList();
        placeholderLayout = inputView.findViewById(Id.placeholder_layout);
        updateKeyboardForState();
        setCandidatesView(onCreateCandidatesView());
        keyboardView.setPreviewEnabled(false);
        if (languageMode == 0) {
            speechPopup = new SpeechPopupWindow(keyboardView, KeyboardService.this, inputMode, "Malayalam");
        } else {
            speechPopup = new SpeechPopupWindow(keyboardView, KeyboardService.this, inputMode, "English");
        }

        speechPopup.watchKeyboardHeight();
        speechPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, keyboardView.getKeyboard().getHeight());

        suggestionPopup = new SuggestionPopup(keyboardView, KeyboardService.this);
        suggestionPopup.prepare();
        suggestionPopup.setSize(ViewGroup.LayoutParams.MATCH_PARENT, inputView.getHeight());

        settingsButton = inputView.findViewById(Id.gear_button);
        candidateBar = inputView.findViewById(Id.candidatebar);
        bottomBar = inputView.findViewById(Id.bottom_bar);
        suggestionContainer = inputView.findViewById(Id.frame_container);

        // Apps in which the suggestion bar stays hidden
        currentPackage = getCurrentInputEditorInfo().packageName;
        if (currentPackage.equalsIgnoreCase("com.google.android.googlequicksearchbox")
                || currentPackage.equalsIgnoreCase("com.android.vending")
                || currentPackage.equalsIgnoreCase("com.google.android.music")
                || currentPackage.equalsIgnoreCase("com.android.chrome")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.searchlite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.photos")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.plus")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.translate")
                || currentPackage.equalsIgnoreCase("com.google.earth")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.googleassistant")
                || currentPackage.equalsIgnoreCase("com.google.android.keep")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.tasks")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.subscriptions.red")
                || currentPackage.equalsIgnoreCase("com.google.android.contacts")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.slides")
                || currentPackage.equalsIgnoreCase("com.google.android.inputmethod.latin")
                || currentPackage.equalsIgnoreCase("com.google.android.play.games")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.adwords")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.magazines")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.photos.scanner")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.cultural")
                || currentPackage.equalsIgnoreCase("com.google.ar.lens")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.fitness")
                || currentPackage.equalsIgnoreCase("com.google.android.street")
                || currentPackage.equalsIgnoreCase("com.google.android.gm")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.classroom")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.tachyon")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.adm")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.mapslite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.docs")
                || currentPackage.equalsIgnoreCase("com.google.samples.apps.iosched")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent")
                || currentPackage.equalsIgnoreCase("com.google.android.spotlightstories")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.village.boond")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.photosgo")
                || currentPackage.equalsIgnoreCase("com.chrome.beta")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.meetings")
                || currentPackage.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.chromecast.app")
                || currentPackage.equalsIgnoreCase("com.google.vr.expeditions")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.giant")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.helprtc")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.vega")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.wallpaper")
                || currentPackage.equalsIgnoreCase("com.google.android.GoogleCamera")
                || currentPackage.equalsIgnoreCase("com.google.android.tts")
                || currentPackage.equalsIgnoreCase("com.chrome.dev")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.podcasts")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.kids")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.mango")
                || currentPackage.equalsIgnoreCase("com.google.android.youtube")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.creator")
                || currentPackage.equalsIgnoreCase("com.niksoftware.snapseed")
                || currentPackage.equalsIgnoreCase("com.google.android.webview")
                || currentPackage.equalsIgnoreCase("com.google.android.talk")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.music")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.nbu.file")
                || currentPackage.equalsIgnoreCase("com.google.android.calendar")
                || currentPackage.equalsIgnoreCase("com.google.android.calculator")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.messaging")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.dynamite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylink")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.pdfviewer")
                || currentPackage.equalsIgnoreCase("com.google.android.ims")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.authenticator2")
                || currentPackage.equalsIgnoreCase("com.google.android.marvin.talkback")
                || currentPackage.equalsIgnoreCase("com.google.android.tv.remote")
                || currentPackage.equalsIgnoreCase("com.google.chromeremotedesktop")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.navlite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.hangoutsdialer")
                || currentPackage.equalsIgnoreCase("com.google.android.deskclock")
                || currentPackage.equalsIgnoreCase("com.google.android.youtube.tvkids")
                || currentPackage.equalsIgnoreCase("com.google.samples.apps.cardboarddemo")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer")
                || currentPackage.equalsIgnoreCase("com.chrome.canary")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper")
                || currentPackage.equalsIgnoreCase("com.google.android.gm.lite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.playconsole")
                || currentPackage.equalsIgnoreCase("com.google.android.wearable.app")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.cloudconsole")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.vr")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.recorder")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.nexuslauncher")
                || currentPackage.equalsIgnoreCase("com.google.android.katniss")
        ) {
            suggestionContainer.setVisibility(View.GONE);
        } else {
            if (LatinKeyboard.enabled) {
                suggestionContainer.setVisibility(View.VISIBLE);
            } else {
                suggestionContainer.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);
            }
        }
        settingsButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                settingsButton.setEnabled(false);
                settingsButton.setClickable(false);
                if (testKeyboard.testing) {
                    clearTestState();
                }
                if (!SpeechPopupWindow.userDismissed) {
                    speechPopup.stopAndDismiss();
                    listening = false;
                    speechPopup.dismiss();
                    SpeechPopupWindow.userDismissed = true;
                }
                openSettings();

            }
        });

        micButton = inputView.findViewById(Id.mic_button);
        micButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!SpeechPopupWindow.userDismissed) {
                    speechPopup.dismiss();
                    SpeechPopupWindow.userDismissed = true;
                } else if (PermissionState.granted) {
                    if (!listening) {
                        try {

                            if (speechAvailable) {
                                SpeechPopupWindow.userDismissed = false;
                                startSpeechRecognition();
                            } else {
                                if (speechHintPref) {
                                    Toast.makeText(speechContext, StringRes.speech_unavailable_message_alt, Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(speechContext, StringRes.speech_unavailable_message, Toast.LENGTH_SHORT).show();
                                }
                            }

                        } catch (ActivityNotFoundException a) {
                            if (speechHintPref) {
                                Toast.makeText(getApplicationContext(), StringRes.speech_unavailable_message_alt, Toast.LENGTH_SHORT).show();

                            } else {
                                Toast.makeText(getApplicationContext(), StringRes.speech_unavailable_message, Toast.LENGTH_SHORT).show();

                            }

                        }
                    }

                } else {
                    Intent i = new Intent(KeyboardService.this, Permisson.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("call", "service");
                    startActivity(i);

                }

            }
        });

        stopButton = inputView.findViewById(Id.stop_button);
        stopButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!SpeechPopupWindow.userDismissed) {
                    speechPopup.stopAndDismiss();
                    listening = false;
                    recognizer.stopListening();
                    speechProgressView.stop();
                    SpeechPopupWindow.userDismissed = true;
                }
                setupSuggestionPopup();

            }
        });

        themeButton = inputView.findViewById(Id.theme_button);
        themeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                themeButton.setEnabled(false);
                themeButton.setClickable(false);
                if (!SpeechPopupWindow.userDismissed) {
                    speechPopup.stopAndDismiss();
                    listening = false;
                    speechPopup.dismiss();
                    SpeechPopupWindow.userDismissed = true;
                }
                if (testKeyboard.testing) {
                    clearTestState();
                }
                if (TestKeyboard.testMode) {
                    Intent intent = new Intent(KeyboardService.this.getApplicationContext(), ThemesAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    enableButtonLater(themeButton);
                } else {
                    Intent intent = new Intent(KeyboardService.this.getApplicationContext(), SplashAct.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    enableButtonLater(themeButton);

                }

            }
        });

        toggleButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (!suggestionsHidden) {
                    if (!passwordMode) {
                        if (!SpeechPopupWindow.userDismissed) {
                            speechPopup.stopAndDismiss();
                            listening = false;
                            speechPopup.dismiss();
                            SpeechPopupWindow.userDismissed = true;
                        } else {
                            if (languageMode == 1) {

                                switchToMalayalam(-14);

                                toggleButton.setText(StringRes.toggle_label_malayalam);

                            } else {
                                if (vibrateEnabled) {
                                    vibrateForKeyPress('\ufff1');
                                }
                                if (soundEnabled) {
                                    playSound('\ufff1');
                                }
                                switchToEnglish(-15);
                                toggleButton.setText(StringRes.toggle_label_english);
                            }

                        }
                    }

                }

            }
        });

        return inputView;
    }

    public final void enableButtonLater(final ImageView v) {
        Handler handler = new Handler(Looper.getMainLooper());

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
                v.setClickable(true);
            }
        }, 2000);
    }

    @Override
    public void onStartInputView(EditorInfo attribute, boolean restarting) {

        super.onStartInputView(attribute, restarting);

        editorInfo = attribute;
        if (suggestionPopup.isShowing()) {
            suggestionPopup.dismiss();
        }

        if (speechPopup.isShowing()) {
            speechPopup.dismiss();
        }
        currentPackage = getCurrentInputEditorInfo().packageName;
        if (currentPackage.equalsIgnoreCase("com.google.android.googlequicksearchbox")
                || currentPackage.equalsIgnoreCase("com.android.vending")
                || currentPackage.equalsIgnoreCase("com.google.android.music")
                || currentPackage.equalsIgnoreCase("com.android.chrome")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.searchlite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.photos")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.plus")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.translate")
                || currentPackage.equalsIgnoreCase("com.google.earth")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.googleassistant")
                || currentPackage.equalsIgnoreCase("com.google.android.keep")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.tasks")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.subscriptions.red")
                || currentPackage.equalsIgnoreCase("com.google.android.contacts")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.slides")
                || currentPackage.equalsIgnoreCase("com.google.android.inputmethod.latin")
                || currentPackage.equalsIgnoreCase("com.google.android.play.games")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.adwords")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.magazines")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.photos.scanner")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.cultural")
                || currentPackage.equalsIgnoreCase("com.google.ar.lens")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.fitness")
                || currentPackage.equalsIgnoreCase("com.google.android.street")
                || currentPackage.equalsIgnoreCase("com.google.android.gm")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.classroom")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.tachyon")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.adm")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.mapslite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.docs")
                || currentPackage.equalsIgnoreCase("com.google.samples.apps.iosched")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.docs.editors.sheets")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.dmagent")
                || currentPackage.equalsIgnoreCase("com.google.android.spotlightstories")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.village.boond")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.photosgo")
                || currentPackage.equalsIgnoreCase("com.chrome.beta")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.forscience.whistlepunk")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.meetings")
                || currentPackage.equalsIgnoreCase("com.google.enterprise.topaz.mobile.android")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.chromecast.app")
                || currentPackage.equalsIgnoreCase("com.google.vr.expeditions")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.giant")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.helprtc")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.vega")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.wallpaper")
                || currentPackage.equalsIgnoreCase("com.google.android.GoogleCamera")
                || currentPackage.equalsIgnoreCase("com.google.android.tts")
                || currentPackage.equalsIgnoreCase("com.chrome.dev")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.podcasts")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.enterprise.cpanel")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.kids")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.mango")
                || currentPackage.equalsIgnoreCase("com.google.android.youtube")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.creator")
                || currentPackage.equalsIgnoreCase("com.niksoftware.snapseed")
                || currentPackage.equalsIgnoreCase("com.google.android.webview")
                || currentPackage.equalsIgnoreCase("com.google.android.talk")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.music")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.nbu.file")
                || currentPackage.equalsIgnoreCase("com.google.android.calendar")
                || currentPackage.equalsIgnoreCase("com.google.android.calculator")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.messaging")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.dynamite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylink")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.pdfviewer")
                || currentPackage.equalsIgnoreCase("com.google.android.ims")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.authenticator2")
                || currentPackage.equalsIgnoreCase("com.google.android.marvin.talkback")
                || currentPackage.equalsIgnoreCase("com.google.android.tv.remote")
                || currentPackage.equalsIgnoreCase("com.google.chromeremotedesktop")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.navlite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.hangoutsdialer")
                || currentPackage.equalsIgnoreCase("com.google.android.deskclock")
                || currentPackage.equalsIgnoreCase("com.google.android.youtube.tvkids")
                || currentPackage.equalsIgnoreCase("com.google.samples.apps.cardboarddemo")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.accessibility.voiceaccess")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.access.wifi.consumer")
                || currentPackage.equalsIgnoreCase("com.chrome.canary")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.kids.familylinkhelper")
                || currentPackage.equalsIgnoreCase("com.google.android.gm.lite")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.playconsole")
                || currentPackage.equalsIgnoreCase("com.google.android.wearable.app")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.cloudconsole")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.youtube.vr")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.recorder")
                || currentPackage.equalsIgnoreCase("com.google.android.apps.nexuslauncher")
                || currentPackage.equalsIgnoreCase("com.google.android.katniss")
        ) {
            hiddenForApp = true;
            suggestionContainer.setVisibility(View.GONE);
            bottomBar.setVisibility(View.GONE);
        } else {
            if (!isNetworkAvailable()) {
                suggestionContainer.setVisibility(View.GONE);
                bottomBar.setVisibility(View.GONE);

            } else if (layoutFlag) {
                if (LatinKeyboard.enabled) {
                    suggestionContainer.setVisibility(View.VISIBLE);
                } else {
                    suggestionContainer.setVisibility(View.GONE);
                }

            }
            hiddenForApp = false;

        }

        languageMode = preferences.getInt("INPUT_LANGUAGE", 0);
        updateKeyboardForState();

        boolean custom = PrefsHelper.get().getBoolean(getResources().getString(StringRes.pref_theme_changed), false, getApplicationContext());
        if (custom) {
            inputView.removeAllViews();
            preferences.getInt(getResources().getString(StringRes.pref_theme), 0);
            switch (PrefsHelper.get().getInt(getResources().getString(StringRes.pref_theme), 0, getApplicationContext())) {
                case 0:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.malayalam_keyboard_new_view, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 1:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme1, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 2:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme2, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 3:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme3, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 4:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme4, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 5:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme5, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 6:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme6, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 7:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme7, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 8:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme8, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 9:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme9, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 10:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme10, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 11:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme11, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 12:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme12, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                case 13:
                    inputView = (LinearLayout) getLayoutInflater().inflate(Layout.keyboard_view_theme13, null);
                    keyboardView = inputView.findViewById(Id.keyboard_view);
                    break;
                default:
                    break;
            }
            setInputView(onCreateInputView());
            keyboardView.closing();
        }
        PrefsHelper.get().putBoolean(getResources().getString(StringRes.pref_theme_changed), Boolean.FALSE, getApplicationContext());

    }

    public final void updateSuggestions() {
        try {
            if (!fullscreenMode) {
                if (composing.length() > 0) {
                    if (!passwordMode) {
                        showCandidateList();
                        candidates = new ArrayList();

                        if (suggestions != null && suggestions.size() > 0) {
                            for (int i = 0; i < suggestions.size(); i++) {
                                candidates.add((String) suggestions.get(i));
                            }
                        } else {
                            candidates.add(composing.toString());
                        }

                        showCompletionList(candidates, wordChoices, true, true);

                    } else {
                        hideCandidateList();
                    }

                } else {
                    hideCandidateList();
                    showCompletionList(null, null, false, false);

                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCompletionList(List completions, String[][] wordChoices, boolean completed, boolean isValid) {
        System.out.println("completions>> " + completions);
        System.out.println("wordChoices>> " + wordChoices);
        System.out.println("completions>> " + completed);
        System.out.println("typedWordValid>> " + isValid);

        if (completions != null && completions.size() > 0) {
            if (!passwordMode) {
                showCandidateList();
                if (candidateAdapter != null)
                    candidateAdapter.clearItems();
                candidateAdapter = new CandidateAdapter(completions, KeyboardService.this, themeDrawable, themeColor);
                try {
                    candidateList.setAdapter(candidateAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                hideCandidateList();
            }

        } else {
            try {
                hideCandidateList();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    public final boolean isNetworkAvailable() {
        boolean isConnected = false;

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(
                    Context.CONNECTIVITY_SERVICE
            );
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();
        } catch (Exception ignored) {
        }
        return isConnected;
    }

    public class SpeechListener implements RecognitionListener {

        @Override
        public void onReadyForSpeech(Bundle params) {
            Log.d("Recognition", "onReadyForSpeech");
        }

        @Override
        public void onBeginningOfSpeech() {
            if (languageMode == 0) {
                speechPopup.setStatusText(false, getResources().getString(StringRes.speech_listening_malayalam));
            } else {
                speechPopup.setStatusText(false, getResources().getString(StringRes.speech_listening_english));
            }
            listening = true;
        }

        @Override
        public void onRmsChanged(float rmsdB) {
        }

        @Override
        public void onBufferReceived(byte[] buffer) {
        }

        @Override
        public void onEndOfSpeech() {
            listening = false;
        }

        @Override
        public void onError(int error) {
            speechProgressView.stop();
            speechPopup.dismiss();
        }

        @Override
        public void onResults(Bundle results) {
            ArrayList<String> events = results.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);
            getCurrentInputConnection().commitText(events.get(0) + " ", 1);
            listening = false;
        }

        @Override
        public void onPartialResults(Bundle partialResults) {
        }

        @Override
        public void onEvent(int eventType, Bundle params) {
        }

    }

    public class CandidateAdapter extends RecyclerView.Adapter {

        public List items;
        public Context context;
        public Drawable icon;
        public int textColor;

        public CandidateAdapter(List items, Context context, Drawable icon, int textColor) {
            this.items = items;
            this.context = context;
            this.icon = icon;
            this.textColor = textColor;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof CandidateViewHolder) {
                CandidateViewHolder viewHolder = (CandidateViewHolder) holder;

                viewHolder.textView.setTextColor(textColor);
                viewHolder.textView.setText((CharSequence) items.get(position));
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(Layout.candidate_item, parent, false);

            return new CandidateViewHolder(view);
        }

        public void clearItems() {
            items.clear();
            notifyDataSetChanged();
        }

        public class CandidateViewHolder extends RecyclerView.ViewHolder {

            public TextView textView;

            public CandidateViewHolder(View view) {
                super(view);

                textView = view.findViewById(Id.candidate_text);

                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        suppressSpeech = true;
                        pickSuggestionIndex(getAdapterPosition());
                    }
                });
            }

        }

    }
}
