/*
 * Hosts an SDLSurface as the fragment's whole view, keeps the activity's system bars hidden in
 * sticky immersive mode, and passes touches on the surface to the activity when the activity
 * implements View.OnTouchListener. The instance is retained across configuration changes: onAttach
 * and onDetach swap the touch listener between activities, while onCreateView builds a new surface
 * for each view. hideSystemUI is reapplied on resume, on every system UI visibility change and
 * after every keyboard state change, and it only has an effect on KitKat and later. onResume and
 * onPause are forwarded to the surface; most other callbacks only log.
 */
package com.vc.gui.fragments;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.vc.app.App;
import com.vc.gui.views.opengl.SDLSurface;
import com.vc.utils.OsVersionInfo;
import com.vc.utils.ViewUtils;
import com.vc.utils.log.TraceHelper;

public class SDLFragment extends Fragment
{

    protected static final String TAG = "SDLFragment";
    /**
     * Read from App's config once, when the class is initialized, and passed to or checked by
     * every logging call here.
     */
    private static final boolean PRINT_LOG = App.getConfig().isDebug;

    /**
     * Set from the activity in onAttach and cleared in onDetach; it may arrive before or after the
     * surface exists, so both onAttach and onCreateView push it to the surface.
     */
    private View.OnTouchListener mSDLTouchListener;
    private SDLSurface mSDLSurface;
    /**
     * Created only on KitKat and later, in onViewCreated; null otherwise.
     */
    private ViewUtils.KeyboardStateHandler mKeyboardStateHandler;

    // re-hide the system bars shortly after the keyboard is shown or hidden
    private ViewUtils.KeyboardStateListener mKeyboardStateListener = new ViewUtils.KeyboardStateListener() {
        @Override
        public void onKeyboardStateChanged(boolean isShowed) {
            // isShowed is ignored: showing and hiding the keyboard both lead to one hideSystemUI
            // call, posted through the root view 100 ms later.
            getView().postDelayed(SDLFragment.this::hideSystemUI, 100L);
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (PRINT_LOG) Log.i(TAG, "onCreateView");
        // A new surface is built for each view creation, from the container's context; with the
        // instance retained, this still runs again after a configuration change and replaces the
        // previous surface.
        mSDLSurface = new SDLSurface(container.getContext());
        mSDLSurface.setCustomOnTouchListener(mSDLTouchListener);
        return mSDLSurface;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onViewCreated(view, savedInstanceState);
        if (PRINT_LOG) Log.i(TAG, "onViewCreated()");
        // Uses the same KitKat bound as hideSystemUI, so the handler exists only where hiding has
        // an effect.
        if(OsVersionInfo.hasKitKat()) {// watch the keyboard state (KitKat and later)
            mKeyboardStateHandler = new ViewUtils.KeyboardStateHandler(view);
            mKeyboardStateHandler.setKeyboardStateListener(mKeyboardStateListener);
            mKeyboardStateHandler.startHandleKeyboardState();
        }
    }


    @Override
    public void onResume() {
        if (PRINT_LOG) Log.i(TAG, "onResume()");
        super.onResume();
        // Called after super.onResume, so the surface resumes once the fragment itself is resumed.
        mSDLSurface.onResume();
        // Reinstalled on each resume; the decor view holds one such listener, so a repeat call
        // replaces it rather than adding another.
        initSystemUIListener();
        hideSystemUI();
    }

    @TargetApi(11)
    private void initSystemUIListener(){
        // The runtime check guards the API 11 call; @TargetApi only tells lint the check is there.
        if(OsVersionInfo.hasHoneycomb()) {
            getActivity().getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
                @Override
                public void onSystemUiVisibilityChange(int visibility) {
                    // Below KitKat hideSystemUI changes nothing, so on those versions this
                    // listener has no visible effect.
                    hideSystemUI();
                }
            });
        }
    }

    @TargetApi(11)
    final void hideSystemUI() {
        Activity activity = getActivity();
        // Delayed posts and the visibility listener can call in after the fragment has left its
        // activity; then there is no window to change.
        if(activity==null) return;
        if (OsVersionInfo.hasKitKat()) {
            // Set the content to appear under the system bars so that the content
            // doesn't resize when the system bars hide and show.
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                            | View.SYSTEM_UI_FLAG_FULLSCREEN); // hide status bar
            // Same flags plus sticky immersive mode
            activity.getWindow().getDecorView()
                    .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }


    @Override
    public void onPause() {
            if (PRINT_LOG) Log.i(TAG, "onPause()");
        super.onPause();

        // Paused after super.onPause, mirroring the order in onResume.
        mSDLSurface.onPause();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
            if (PRINT_LOG) Log.i(TAG, "onConfigurationChanged(newConfig) newConfig " + newConfig.toString());
        // Only logs: the surface is not rebuilt on a configuration change the activity handles.
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
            if (PRINT_LOG) Log.i(TAG, "onInflate()");
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
            if (PRINT_LOG) Log.i(TAG, "onCreate()");
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        log("onViewStateRestored");
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        log("onStart()");
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log("onSaveInstanceState");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        log("onStop()");
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        // The handler is null when onViewCreated ran below KitKat; clearing its listener after
        // stopping drops its reference back to this fragment.
        if(OsVersionInfo.hasKitKat() && mKeyboardStateHandler != null) {// release the keyboard state handler
            mKeyboardStateHandler.stopHandleKeyboardState();
            mKeyboardStateHandler.setKeyboardStateListener(null);
        }
        log("onDestroyView()");
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        log("onDestroy()");
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        log("onDetach()");
        super.onDetach();
        // The retained instance outlives the activity it was attached to, so the activity's
        // listener is dropped from both the field and the surface.
        mSDLTouchListener = null;
        if(mSDLSurface!=null) {
            mSDLSurface.setCustomOnTouchListener(null);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onPrepareOptionsMenu(menu);
    }

    @Override
    public void onDestroyOptionsMenu() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onDestroyOptionsMenu();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onOptionsMenuClosed(Menu menu) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onOptionsMenuClosed(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        return super.onContextItemSelected(item);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onAttach(Activity activity) {
        log("onAttach");

        // Set before super.onAttach on every attach; with it, onCreate and onDestroy are skipped
        // across configuration changes, while onAttach, onCreateView and onDetach still run for
        // each new activity.
        setRetainInstance(true);// keep this instance across configuration changes


        super.onAttach(activity);

        // An activity that does not implement the interface leaves the field null, as construction
        // or onDetach left it.
        if(activity instanceof View.OnTouchListener){// forward touches on the surface to the activity
            mSDLTouchListener = (View.OnTouchListener)activity;
            // Null on the first attach; on later attaches it still holds the previous view's
            // surface, and onCreateView sets the listener on the new one.
            if(mSDLSurface!=null){
                mSDLSurface.setCustomOnTouchListener(mSDLTouchListener);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log("onActivityCreated");
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Logs under TAG only when PRINT_LOG is on.
     */
    private void log(String msg){
        if (PRINT_LOG) Log.i(TAG, msg);
    }
}
