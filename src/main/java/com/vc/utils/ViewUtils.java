/*
 * Small view helpers: API-dependent background setting, show/hide, rotate and fade animations, and
 * a soft-keyboard detector. KeyboardStateHandler compares the view's height with the window's
 * visible frame on every global layout pass and reports only changes of the open state to its
 * listener, so callers must pair startHandleKeyboardState with stopHandleKeyboardState on the same
 * view. getClickableSpan builds a span whose taps are counted in a static counter shared by all
 * spans it creates; the fourth tap turns on ignoring the proximity sensor, saves that setting,
 * refreshes the app's preference snapshot and posts an event.
 */
package com.vc.utils;

import android.annotation.TargetApi;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.design.widget.FloatingActionButton;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.gui.dialogs.AlertGenerator;
import com.vc.intent.ProximitySensorEvent;
import com.vc.videochat.R;

import de.greenrobot.event.EventBus;

import java.util.concurrent.atomic.AtomicBoolean;

public class ViewUtils {
    /**
     * Shared by every span getClickableSpan returns and reset to zero each time that method runs.
     */
    private static int clickCount = 0;

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static void setBackground(View view, Drawable drawable) {
        // setBackground exists from Jelly Bean on; older releases take the deprecated
        // setBackgroundDrawable.
        if (OsVersionInfo.hasJellyBean()) {
            view.setBackground(drawable);
        } else {
            view.setBackgroundDrawable(drawable);
        }
    }

    public static void moveUpShowAnimation(final View view, int animID) {
        // Stops any animation still running so the new one starts from a clean state.
        view.clearAnimation();
        Animation moveUp = AnimationUtils.loadAnimation(view.getContext(), animID);
        // A FloatingActionButton is also shown through its own API so its internal visibility
        // state matches.
        if (view instanceof FloatingActionButton) {
            ((FloatingActionButton) view).show();
        }
        view.setVisibility(View.VISIBLE);
        view.startAnimation(moveUp);
    }

    public static void moveDownHideAnimation(final View view, int animID) {
        view.clearAnimation();
        Animation moveUp = AnimationUtils.loadAnimation(view.getContext(), animID);
        // Visibility changes to GONE only when the animation ends, so the view stays visible and
        // takes space while it plays.
        moveUp.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                view.setVisibility(View.GONE);
            }
        });
        view.startAnimation(moveUp);

    }

    public static void rotateAnimationOpen(final View view) {
        view.clearAnimation();
        // Turns 0 to 45 degrees around the view's centre over 200 ms; fillAfter keeps it at 45
        // degrees afterwards, and rotateAnimationClose runs the same turn back from 45 to 0.
        RotateAnimation rotate = new RotateAnimation(0, 45, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        rotate.setDuration(200);
        view.startAnimation(rotate);
    }

    public static void rotateAnimationClose(final View view) {
        view.clearAnimation();
        RotateAnimation rotate = new RotateAnimation(45, 0, Animation.RELATIVE_TO_SELF, 0.5f, Animation
                .RELATIVE_TO_SELF, 0.5f);
        rotate.setFillAfter(true);
        rotate.setDuration(200);
        view.startAnimation(rotate);
    }

    public static void setAppearanceAnimation(View itemView, boolean isVisible, int duration) {
        itemView.clearAnimation();
        Animation alphaAnim = isVisible ? new AlphaAnimation(0, 1) : new AlphaAnimation(1, 0);
        alphaAnim.setInterpolator(new DecelerateInterpolator());
        alphaAnim.setDuration(duration);
        // Attached rather than started; with no start time set, it begins on the next frame the
        // view draws.
        itemView.setAnimation(alphaAnim);
    }

    /**
     * Empty implementations so a caller overrides only the callbacks it needs, as
     * moveDownHideAnimation does with onAnimationEnd.
     */
    public static class AnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    public static class KeyboardStateHandler {
        /**
         * Raw pixels, not scaled by density.
         */
        public final static int COMMON_MIN_KEYBOARD_HEIGHT = 150;

        private View mView;
        private AtomicBoolean mKeyboardOpen = new AtomicBoolean(false);
        private KeyboardStateListener mKeyboardStateListener;
        private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver
                .OnGlobalLayoutListener() {
            // Reused on every layout pass to avoid allocating a new Rect each time.
            private final Rect r = new Rect();

            @Override
            public void onGlobalLayout() {
                if (mView == null) {
                    return;
                }

                mView.getWindowVisibleDisplayFrame(r);
                // Open when the part of the view hidden below the visible frame exceeds the
                // threshold, e.g. height 1800 and a visible frame of 1000 leave 800, which is over
                // 150.
                boolean isOpen =
                        mView.getHeight() - (r.bottom - r.top)
                                > COMMON_MIN_KEYBOARD_HEIGHT;
                // Succeeds only when the stored state differs from isOpen, so the listener hears
                // each change once and not on every layout pass.
                if (mKeyboardOpen.compareAndSet(!isOpen, isOpen)) {
                    if (mKeyboardStateListener != null) {
                        mKeyboardStateListener.onKeyboardStateChanged(
                                mKeyboardOpen.get());
                    }
                }
            }
        };

        public KeyboardStateHandler(View view) {
            mView = view;
        }

        public void setKeyboardStateListener(KeyboardStateListener listener) {
            mKeyboardStateListener = listener;
        }

        public void startHandleKeyboardState() {
            if (mView != null) {
                ViewTreeObserver observer = mView.getViewTreeObserver();
                observer.addOnGlobalLayoutListener(mLayoutListener);
            }
        }

        /**
         * removeOnGlobalLayoutListener exists from Jelly Bean on; older releases only have the
         * deprecated removeGlobalOnLayoutListener.
         */
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
        @SuppressWarnings("deprecation")
        public void stopHandleKeyboardState() {
            if (mView != null) {
                ViewTreeObserver observer = mView.getViewTreeObserver();
                if (OsVersionInfo.hasJellyBean()) {
                    observer.removeOnGlobalLayoutListener(mLayoutListener);
                } else {
                    observer.removeGlobalOnLayoutListener(mLayoutListener);
                }
            }
        }
    }

    public interface KeyboardStateListener {
        public void onKeyboardStateChanged(boolean showing);
    }

    // Tapping the span four times turns on ignoring the proximity sensor.
    public static SpannableString getClickableSpan(String text) {
        // The span runs from three characters past the first '.' up to the first '4', e.g. '.' at
        // 10 and '4' at 20 give 13 to 19; the text must hold both, with the '4' after that start,
        // or setSpan rejects the range.
        int end = text.indexOf("4");
        int start = text.indexOf(".") + 3;
        SpannableString spanStr = new SpannableString(text);
        clickCount = 0;

        spanStr.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View textView) {
                clickCount++;
                // Equality fires only on the fourth tap; later taps keep counting without
                // repeating the action.
                if (clickCount == 4) {
                    PreferencesManager preferences = new PreferencesManager(App.getAppContext());
                    preferences.setIgnoreProximitySensor(true);
                    // The call screen reads the setting from the holder's snapshot.
                    App.getManagers().getData().getPreferenceHolder().update(preferences);
                    AlertGenerator.showToast(R.string.pr_cb_summary_ignore_proximity_sensor_on);
                    EventBus.getDefault().post(new ProximitySensorEvent(false));
                }
            }
        }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spanStr;
    }
}
