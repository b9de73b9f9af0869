/*
 * Shows the tc_activity_receivecall layout with a txtTimer text view and, when the auto-reply
 * preference is on, runs a countdown in that view once a second. onViewCreated starts the chain by
 * posting mAcceptCallRunnable on App's handler. Each run checks isActive, which onResume sets and
 * onPause clears, and advances currentTime. onResume must have run before the first post fires, or
 * the chain stops after that one run.
 */
package com.vc.gui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.TextView;

import com.vc.app.App;
import com.vc.data.preference.PreferencesManager;
import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

import java.util.Locale;

public class ReceiveCallFragment extends Fragment
{

    protected static final String TAG = "ReceiveCallFragment";
    private static final boolean PRINT_LOG = true;

    /**
     * True when the default locale's language code is "ru"; evaluated once when the instance is
     * built, so a later locale change does not update it.
     */
    private boolean isLang = Locale.getDefault().getLanguage().equals("ru");
    /**
     * Set in onCreateView each time a layout is inflated, so the runnable always writes into the
     * most recent view.
     */
    TextView txtTimer;
    /**
     * Written by onResume and onPause and read by each run of mAcceptCallRunnable to decide
     * whether the chain continues.
     */
    boolean isActive;
    /**
     * Number of runs since onResume reset it; the text shown is 15 minus this value.
     */
    int currentTime;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        // Inflates against the container for layout params but with attachToRoot false, since the
        // fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.tc_activity_receivecall,container, false);
        txtTimer = (TextView) view.findViewById(R.id.txtTimer);

        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onViewCreated(view, savedInstanceState);

        // A new PreferencesManager is built on the application context for this single read; with
        // the preference off nothing is posted and the timer text keeps its layout value.
        if(new  PreferencesManager(App.getAppContext()).isAutoReplyCall()) {
            // Starts one chain per onViewCreated call; the rebuild in onConfigurationChanged calls
            // onCreateView and setupUi but not this method, so it does not start a second chain.
            App.getHandler().postDelayed(mAcceptCallRunnable,1000);
        }

    }

    private void setupUi(View rootView) {
        TraceHelper.printTraceMethodName(PRINT_LOG);

    }

    // Updates the countdown once a second while the fragment is active
    Runnable mAcceptCallRunnable = new Runnable() {
        @Override
        public void run() {
            // While active, each run shows the count and posts itself again 1000 ms later, until
            // it has shown 0. Once inactive, it resets the count and stops posting, which ends the
            // chain. Tick n after onResume shows 16 - n: 15, 14, 13.
            if(isActive) {
                // runOnUiThread runs the lambda at once when called on the UI thread and queues it
                // otherwise; the lambda reads currentTime when it runs, not when it is posted.
                getActivity().runOnUiThread(() -> {
                    String text = getResources().getString(R.string.timer_string);
                    txtTimer.setText(String.format(text,String.valueOf(15 -  currentTime)));
                });
                // Checked before the increment below: the run that sees 15 shows 0 and posts
                // nothing further.
                if (currentTime < 15) App.getHandler().postDelayed(mAcceptCallRunnable,1000);
            } else {
                // Together with the increment below, an inactive run leaves currentTime at 1 and
                // ends the chain; onResume posts nothing, so after a pause the countdown stays
                // stopped.
                currentTime = 0;
            }
            currentTime++;
        }
    };


    @Override
    public void onResume() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onResume();
        // Only re-arms the flag and the count; nothing is posted here, so resuming continues only
        // a chain that is still pending.
        isActive = true;;
        currentTime = 0;;
    }

    @Override
    public void onPause() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onPause();
        // A run already posted still fires once and then takes the inactive branch.
        isActive = false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        ViewGroup container = (ViewGroup) getView();
        if (container != null) {// inflate layout for new configuration
            // Here the returned view is added to the old root by hand, and txtTimer now points
            // into this new tree.
            View rootView = onCreateView(inflater, container, null);
            container.removeAllViews();
            container.addView(rootView);
            setupUi(rootView);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onStart() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onStop();
    }

    @Override
    public void onLowMemory() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onDetach();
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
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onAttach(activity);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onActivityCreated(savedInstanceState);
    }

}
