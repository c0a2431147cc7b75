/*
 * Hosts a speech-input panel in a PopupWindow: the constructor inflates one of fourteen layouts
 * picked by layoutStyle, wires its buttons to optional listener callbacks and sizes the window.
 * watchKeyboardHeight observes layout passes of the anchor view, measures the soft keyboard from
 * the visible display frame, resizes the popup to that height, tells the VolumeListener when the
 * keyboard appears or is absent and shows the popup if a show was pending. showProgress and
 * setIdle switch between the progress view and the mic icon, and setIdle and setStatusText colour
 * the status text from ThemeState.theme. The static appContext must be set before setStatusText or
 * the unsuccessful setIdle path runs, since both read colours from it.
 */
package app.speech;

import popup.ThemeState;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.zagum.speechrecognitionview.RecognitionProgressView;

import suggest.ColorRes;
import suggest.Dimen;
import suggest.Id;
import suggest.Layout;

public class SpeechPopupWindow extends PopupWindow {
    /**
     * Static and shared by all instances; setStatusText and setIdle(false) read colour resources
     * through it rather than through the instance context.
     */
    public static Context appContext = null;
    /**
     * Static across instances; starts true and is set true again by the close button and close
     * overlay, but stopAndDismiss leaves it untouched.
     */
    public static boolean userDismissed = true;
    public View anchorView;
    public CancelListener cancelListener;
    public Context context;
    public DismissListener dismissListener;
    public final int fixedHeight = 100;
    public HoldListener holdListener;
    public String hintText;
    public ImageView iconView;
    /**
     * Last measured keyboard height in pixels; updated only when a layout pass measures more than
     * 100 pixels.
     */
    public int keyboardHeight = 0;
    public Boolean keyboardShown = Boolean.valueOf(false);
    public int layoutStyle;
    public MicClickListener micClickListener;
    /**
     * When true, the next layout pass that finds the keyboard shows the popup and clears the flag,
     * so a pending show happens once.
     */
    public Boolean pendingShow = Boolean.valueOf(false);
    public RecognitionProgressView progressView;
    public RetryListener retryListener;
    public StateListener stateListener;
    public TextView statusView;
    public TextView titleView;
    public VolumeListener volumeListener;

    public interface CancelListener {
        void onCancel(View view);
    }

    public interface DismissListener {
        void onDismiss(View view);
    }

    // Clicks once on press, then again after the initial delay and every repeat interval while held.
    public static class HoldRepeatTouchListener implements View.OnTouchListener {
        public final View.OnClickListener clickListener;
        public Handler handler = new Handler();
        public int initialDelay;
        public View pressedView;
        /**
         * Reposts itself with pressedView as the token before clicking, so removing callbacks for
         * that token in onTouch stops the chain; once pressedView is null the chain ends without
         * clicking.
         */
        public Runnable repeater = new Runnable() {
            @Override
            public void run() {
                if (HoldRepeatTouchListener.this.pressedView != null) {
                    HoldRepeatTouchListener.this.handler.removeCallbacksAndMessages(HoldRepeatTouchListener.this.pressedView);
                    // With the 1000 and 50 used for the hold button, a held press clicks at 0 ms,
                    // 1000 ms, 1050 ms, 1100 ms and so on until release.
                    HoldRepeatTouchListener.this.handler.postAtTime(this, HoldRepeatTouchListener.this.pressedView, SystemClock.uptimeMillis() + HoldRepeatTouchListener.this.repeatInterval);
                    HoldRepeatTouchListener.this.clickListener.onClick(HoldRepeatTouchListener.this.pressedView);
                }
            }
        };
        public final int repeatInterval;

        /**
         * Zero delays are accepted; only null listeners and negative values are rejected.
         */
        public HoldRepeatTouchListener(int initialDelay, int repeatInterval, View.OnClickListener onClickListener) {
            if (onClickListener == null) {
                throw new IllegalArgumentException("null runnable");
            } else if (initialDelay < 0 || repeatInterval < 0) {
                throw new IllegalArgumentException("negative interval");
            } else {
                this.initialDelay = initialDelay;
                this.repeatInterval = repeatInterval;
                this.clickListener = onClickListener;
            }
        }

        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            int action = motionEvent.getAction();
            // UP, CANCEL and OUTSIDE end the hold; other actions such as MOVE fall through unhandled.
            if (action != MotionEvent.ACTION_DOWN) {
                if (!(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL || action == MotionEvent.ACTION_OUTSIDE)) {
                    return false;
                }
                // If no press is active, pressedView is null, and
                // Handler.removeCallbacksAndMessages(null) removes every pending callback and
                // message on this handler.
                this.handler.removeCallbacksAndMessages(this.pressedView);
                this.pressedView = null;
                return true;
            } else {
                this.pressedView = view;
                // Clears a repeat still queued from an earlier press, whatever its token, before
                // the new one is scheduled.
                this.handler.removeCallbacks(this.repeater);
                // The first click fires immediately below, and the repeater first runs after
                // initialDelay; returning true consumes the touch.
                this.handler.postAtTime(this.repeater, this.pressedView, SystemClock.uptimeMillis() + this.initialDelay);
                this.clickListener.onClick(view);
                return true;
            }
        }
    }

    public interface HoldListener {
        void onHold(View view);
    }

    public interface MicClickListener {
        void onMicClick(View view);
    }

    public interface RetryListener {
        void onRetry(View view);
    }

    public interface StateListener {
    }

    public interface VolumeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden();
    }

    public final View createContentView() {
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View inflate;
        // Values 1 to 13 pick a styled layout; any other value, including 0 or a negative, falls
        // to the default layout.
        switch (this.layoutStyle) {
            case 1:
                inflate = layoutInflater.inflate(Layout.speech_popup_style1, null, false);
                break;
            case 2:
                inflate = layoutInflater.inflate(Layout.speech_popup_style2, null, false);
                break;
            case 3:
                inflate = layoutInflater.inflate(Layout.speech_popup_style3, null, false);
                break;
            case 4:
                inflate = layoutInflater.inflate(Layout.speech_popup_style4, null, false);
                break;
            case 5:
                inflate = layoutInflater.inflate(Layout.speech_popup_style5, null, false);
                break;
            case 6:
                inflate = layoutInflater.inflate(Layout.speech_popup_style6, null, false);
                break;
            case 7:
                inflate = layoutInflater.inflate(Layout.speech_popup_style7, null, false);
                break;
            case 8:
                inflate = layoutInflater.inflate(Layout.speech_popup_style8, null, false);
                break;
            case 9:
                inflate = layoutInflater.inflate(Layout.speech_popup_style9, null, false);
                break;
            case 10:
                inflate = layoutInflater.inflate(Layout.speech_popup_style10, null, false);
                break;
            case 11:
                inflate = layoutInflater.inflate(Layout.speech_popup_style11, null, false);
                break;
            case 12:
                inflate = layoutInflater.inflate(Layout.speech_popup_style12, null, false);
                break;
            case 13:
                inflate = layoutInflater.inflate(Layout.speech_popup_style13, null, false);
                break;
            default:
                inflate = layoutInflater.inflate(Layout.speech_popup, null, false);
                break;
        }
        // Every layout is expected to contain all these ids, because the lookups and listener
        // wiring below run whatever style was inflated.
        this.progressView = (RecognitionProgressView) inflate.findViewById(Id.recognition_view);
        this.iconView = (ImageView) inflate.findViewById(Id.mic_button);
        this.titleView = (TextView) inflate.findViewById(Id.title_text);
        this.statusView = (TextView) inflate.findViewById(Id.status_text);
        // Each click, the immediate one and each repeat, reaches holdListener only if one is set
        // at that moment; listeners may be set or replaced after construction.
        inflate.findViewById(Id.hold_button).setOnTouchListener(new HoldRepeatTouchListener(1000, 50, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpeechPopupWindow.this.holdListener != null) {
                    SpeechPopupWindow.this.holdListener.onHold(view);
                }
            }
        }));
        inflate.findViewById(Id.mic_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpeechPopupWindow.this.micClickListener != null) {
                    SpeechPopupWindow.this.micClickListener.onMicClick(view);
                }
            }
        });
        inflate.findViewById(Id.dismiss_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpeechPopupWindow.this.dismissListener != null) {
                    SpeechPopupWindow.this.dismissListener.onDismiss(view);
                }
            }
        });
        inflate.findViewById(Id.cancel_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpeechPopupWindow.this.cancelListener != null) {
                    SpeechPopupWindow.this.cancelListener.onCancel(view);
                }
            }
        });
        inflate.findViewById(Id.retry_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (SpeechPopupWindow.this.retryListener != null) {
                    SpeechPopupWindow.this.retryListener.onRetry(view);
                }
            }
        });
        // Does the same as stopAndDismiss, and also records in the shared static flag that the
        // user closed the popup.
        inflate.findViewById(Id.close_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpeechPopupWindow.userDismissed = true;
                SpeechPopupWindow.this.dismiss();
                SpeechPopupWindow.this.progressView.stop();
                SpeechPopupWindow.this.progressView.play();
            }
        });
        inflate.findViewById(Id.close_overlay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SpeechPopupWindow.userDismissed = true;
                SpeechPopupWindow.this.dismiss();
                SpeechPopupWindow.this.progressView.stop();
                SpeechPopupWindow.this.progressView.play();
            }
        });
        return inflate;
    }

    /**
     * Full display height in pixels from the default display, the total against which the visible
     * frame is compared.
     */
    public final int getScreenHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        ((WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    /**
     * These static accessors give the anonymous layout listener in watchKeyboardHeight access to
     * the instance's keyboard and pending-show state.
     */
    public static Boolean getKeyboardShown(SpeechPopupWindow speechPopupWindow) {
        return speechPopupWindow.keyboardShown;
    }

    public static int getKeyboardHeight(SpeechPopupWindow speechPopupWindow) {
        return speechPopupWindow.keyboardHeight;
    }

    public static Boolean getPendingShow(SpeechPopupWindow speechPopupWindow) {
        return speechPopupWindow.pendingShow;
    }

    public static void setKeyboardShown(SpeechPopupWindow speechPopupWindow, Boolean keyboardShown) {
        speechPopupWindow.keyboardShown = keyboardShown;
    }

    public static void setKeyboardHeight(SpeechPopupWindow speechPopupWindow, int keyboardHeight) {
        speechPopupWindow.keyboardHeight = keyboardHeight;
    }

    public static void setPendingShow(SpeechPopupWindow speechPopupWindow, Boolean pendingShow) {
        speechPopupWindow.pendingShow = pendingShow;
    }

    public static int screenHeightOf(SpeechPopupWindow speechPopupWindow) {
        return speechPopupWindow.getScreenHeight();
    }

    public SpeechPopupWindow(View anchorView, Context context, int layoutStyle, String hintText) {
        super(context);
        this.context = context;
        this.anchorView = anchorView;
        this.layoutStyle = layoutStyle;
        this.hintText = hintText;
        // Runs after the fields are set because createContentView reads context and layoutStyle.
        setContentView(createContentView());
        // Requests that the soft keyboard be visible when the popup's window takes input focus.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        // The width from the dimension resource is truncated to whole pixels.
        setSize((int) context.getResources().getDimension(Dimen.speech_popup_width), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * The reverse of setIdle, which hides the progress view and shows the icon again.
     */
    public void showProgress() {
        // Only one of the progress view and the icon shows.
        this.progressView.setVisibility(View.VISIBLE);
        this.iconView.setVisibility(View.GONE);
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    public void setVolumeListener(VolumeListener volumeListener) {
        this.volumeListener = volumeListener;
    }

    public void setRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    public void setMicClickListener(MicClickListener micClickListener) {
        this.micClickListener = micClickListener;
    }

    public void setStateListener(StateListener stateListener) {
        this.stateListener = stateListener;
    }

    public void setHoldListener(HoldListener holdListener) {
        this.holdListener = holdListener;
    }

    /**
     * Values are pixels or ViewGroup.LayoutParams constants such as MATCH_PARENT, as used by the
     * constructor and the layout listener.
     */
    public void setSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    // Sizes the popup to the keyboard height and shows a pending popup once the keyboard is up.
    public void watchKeyboardHeight() {
        // Runs on every global layout of the anchor's view tree, so keyboard state is re-evaluated
        // whenever the visible area changes.
        this.anchorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                try {
                    SpeechPopupWindow.this.anchorView.getWindowVisibleDisplayFrame(rect);
                    // Screen height minus visible frame height, less the status bar; for example a
                    // 2000-pixel screen with a frame from 0 to 1100 and a 60-pixel status bar
                    // gives 2000 - 1100 - 60 = 840.
                    int heightDifference = SpeechPopupWindow.screenHeightOf(SpeechPopupWindow.this) - (rect.bottom - rect.top);
                    int identifier = SpeechPopupWindow.this.context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                    if (identifier > 0) {
                        heightDifference -= SpeechPopupWindow.this.context.getResources().getDimensionPixelSize(identifier);
                    }
                    // More than 100 pixels counts as a keyboard; 100 or less counts as no keyboard
                    // and takes the path below.
                    if (heightDifference > 100) {
                        SpeechPopupWindow.setKeyboardHeight(SpeechPopupWindow.this, heightDifference);
                        SpeechPopupWindow.this.setSize(ViewGroup.LayoutParams.MATCH_PARENT, SpeechPopupWindow.getKeyboardHeight(SpeechPopupWindow.this));
                        // onKeyboardShown fires only on the change from not shown to shown, while
                        // resizing repeats on every such pass.
                        if (!SpeechPopupWindow.getKeyboardShown(SpeechPopupWindow.this).booleanValue() && SpeechPopupWindow.this.volumeListener != null) {
                            SpeechPopupWindow.this.volumeListener.onKeyboardShown(SpeechPopupWindow.getKeyboardHeight(SpeechPopupWindow.this));
                        }
                        SpeechPopupWindow.setKeyboardShown(SpeechPopupWindow.this, Boolean.valueOf(true));
                        if (SpeechPopupWindow.getPendingShow(SpeechPopupWindow.this).booleanValue()) {
                            SpeechPopupWindow.this.showAtAnchor();
                            SpeechPopupWindow.setPendingShow(SpeechPopupWindow.this, Boolean.valueOf(false));
                            return;
                        }
                        return;
                    }
                    // Unlike onKeyboardShown, onKeyboardHidden is called on every layout pass
                    // without a keyboard, not only on the change.
                    SpeechPopupWindow.setKeyboardShown(SpeechPopupWindow.this, Boolean.valueOf(false));
                    if (SpeechPopupWindow.this.volumeListener != null) {
                        SpeechPopupWindow.this.volumeListener.onKeyboardHidden();
                    }
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setTitleText(String title) {
        this.titleView.setText(title);
    }

    /**
     * If keepColor is true the colour is kept. Otherwise states 1, 3, 5, 6, 8, 9 and 10 take the
     * themed colour, and 2 and every other state take the default.
     */
    public void setStatusText(boolean keepColor, String text) {
        if (!keepColor) {
            switch (ThemeState.theme) {
                case 1:
                    // Reads through the static appContext, so it must be set before this runs with
                    // keepColor false; the text itself is set in every case.
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                case 2:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_default));
                    break;
                case 3:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                case 5:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                case 6:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                case 8:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                case 9:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                case 10:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_themed));
                    break;
                default:
                    this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_default));
                    break;
            }
        }
        this.statusView.setText(text);
    }

    /**
     * Places the popup at the bottom of the anchor view's window with no offsets; the layout
     * listener calls it for a pending show.
     */
    public void showAtAnchor() {
        showAtLocation(this.anchorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * In every branch the progress view is hidden and the icon shown; succeeded picks themed
     * colours for themes 1, 3, 5, 6, 8, 9 and 10 and the idle default for the rest, read through
     * the instance context.
     */
    public void setIdle(boolean succeeded) {
        if (succeeded) {
            switch (ThemeState.theme) {
                case 1:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                case 2:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_idle_default));
                    return;
                case 3:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                case 5:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                case 6:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                case 8:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                case 9:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                case 10:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_text_themed));
                    return;
                default:
                    this.progressView.setVisibility(View.GONE);
                    this.iconView.setVisibility(View.VISIBLE);
                    this.statusView.setTextColor(this.context.getResources().getColor(ColorRes.status_idle_default));
                    return;
            }
        }
        // When not succeeded every theme gets the inactive colour, read through the static
        // appContext.
        switch (ThemeState.theme) {
            case 1:
                this.progressView.setVisibility(View.GONE);
                this.iconView.setVisibility(View.VISIBLE);
                this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_inactive));
                return;
            case 2:
                this.progressView.setVisibility(View.GONE);
                this.iconView.setVisibility(View.VISIBLE);
                this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_inactive));
                return;
            case 3:
                this.progressView.setVisibility(View.GONE);
                this.iconView.setVisibility(View.VISIBLE);
                this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_inactive));
                return;
            default:
                this.progressView.setVisibility(View.GONE);
                this.iconView.setVisibility(View.VISIBLE);
                this.statusView.setTextColor(appContext.getResources().getColor(ColorRes.status_text_inactive));
                return;
        }
    }

    /**
     * The same steps as the close button and close overlay, but without setting userDismissed.
     */
    public void stopAndDismiss() {
        dismiss();
        this.progressView.stop();
        this.progressView.play();
    }
}
