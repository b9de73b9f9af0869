/*
 * Shows the tc_activity_placecall layout and otherwise passes every lifecycle, menu, context-menu
 * and activity-result callback straight to the base Fragment after a TraceHelper call.
 * onCreateView inflates the layout. Both onViewCreated and onConfigurationChanged hand the new
 * root view to setupUi, so setup written there runs on first creation and on every in-place
 * rebuild. The class keeps no fields besides its two constants, so a rebuild loses nothing held
 * here.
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

import com.vc.utils.log.TraceHelper;
import com.vc.videochat.R;

public class PlaceCallFragment extends Fragment
{

    protected static final String TAG = "PlaceCallFragment";
    /**
     * Passed to each TraceHelper.printTraceMethodName call in the class, so all of them get the
     * same flag; it is a compile-time constant, so it can only be changed here.
     */
    private static final boolean PRINT_LOG = false;


    /**
     * Inflates with a null parent, so the container argument is ignored and the layout root's
     * layout_* attributes are not resolved against any parent. onConfigurationChanged also calls
     * this directly, with a null bundle.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        return inflater.inflate(R.layout.tc_activity_placecall, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onViewCreated(view, savedInstanceState);
        setupUi(view);
    }

    /**
     * Only traces its name, but it is the one hook both view-building paths share; anything it
     * sets up must work on a root that onConfigurationChanged may build again later.
     */
    private void setupUi(View rootView) {
        TraceHelper.printTraceMethodName(PRINT_LOG);

    }



    @Override
    public void onResume() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onResume();
    }

    @Override
    public void onPause() {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onPause();
    }

    /**
     * Reached when the host activity handles a configuration change itself; the fragment is not
     * recreated then, so the layout is rebuilt here to pick up resources for the new
     * configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        TraceHelper.printTraceMethodName(PRINT_LOG);
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // getView is null before onCreateView or after onDestroyView, and then nothing is rebuilt.
        ViewGroup container = (ViewGroup) getView();
        if (container != null) {// inflate layout for new configuration
            View rootView = onCreateView(inflater, container, null);
            // The current root itself is kept: its children are dropped and the new tree is added
            // as its only child.
            container.removeAllViews();
            container.addView(rootView);
            // Runs after addView, on the new tree, because any views found earlier belonged to the
            // removed children.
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

    /**
     * Returns whatever super returns, so no item is reported as handled by this class;
     * onContextItemSelected below passes its result through the same way.
     */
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

    /**
     * The request and result codes are not examined; like the remaining callbacks, this only
     * traces and delegates.
     */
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
