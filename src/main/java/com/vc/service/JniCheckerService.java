/*
 * A bound service that relays error codes between clients over a Messenger channel. Clients bind,
 * then send MSG_REGISTER_CLIENT with their own messenger in replyTo, and that messenger goes into
 * a static list. When any client sends MSG_SET_VALUE, the handler sends the error code in arg1 to
 * every registered messenger. The handler and the service share two static fields: the client list
 * and INSTANCE, which onCreate sets.
 */
package com.vc.service;

import android.app.Service;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.vc.app.App;
import com.vc.interfaces.observer.OnPairReceivedListener;
import com.vc.videochat.R;

import java.util.ArrayList;

public class JniCheckerService extends Service {
	private static final String TAG = "JniCheckerService";
	private static final boolean PRINT_LOG = true;
	
	/**
	 * Set in onCreate and read by the static handler. It stays null until the service has been
	 * created, and in that case MSG_SET_VALUE skips loadJniErr.
	 */
	private static JniCheckerService INSTANCE;

    /**
     * Static, so the handler (a static nested class) can reach it. It holds the replyTo messengers
     * of registered clients, and the same messenger can appear more than once if it registers
     * twice.
     */
    private static final ArrayList<Messenger> mClients = new ArrayList<Messenger>();
    /**
     * Clients must use these same what codes when they build their messages.
     */
    public static final int MSG_REGISTER_CLIENT = 1;
    public static final int MSG_UNREGISTER_CLIENT = 2;
    public static final int MSG_SET_VALUE = 3;
    
    /**
     * Every bind gets the binder of this one Messenger, so all clients feed the same
     * IncomingHandler.
     */
    final Messenger mMessenger = new Messenger(new IncomingHandler());
	@Override
	public IBinder onBind(Intent intent) {
		if (PRINT_LOG)
			Log.i(TAG, "onBind intent = " + intent);
		return mMessenger.getBinder();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (PRINT_LOG)
			Log.i(TAG, "onCreate JniCheckerService");
		INSTANCE = this;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (PRINT_LOG)
			Log.i(TAG,"onStartCommand intent = " + intent + " flags = " + flags
						+ " startId = " + startId);
		// If the process is killed, the system recreates the service and may call onStartCommand
		// again with a null intent.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (PRINT_LOG)
			Log.i(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		if (PRINT_LOG)
			Log.i(TAG, "onConfigurationChanged newConfig = " + newConfig);
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onLowMemory() {
		if (PRINT_LOG)
			Log.i(TAG, "onLowMemory");
		super.onLowMemory();
	}

	@Override
	public boolean onUnbind(Intent intent) {
		if (PRINT_LOG)
			Log.i(TAG, "onUnbind intent = " + intent);
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		if (PRINT_LOG)
			Log.i(TAG, "onRebind intent = " + intent);
		super.onRebind(intent);
	}
	
	private void loadJniErr(int error, String errorInfo){
		new OnPairReceivedListener<String, String>() {
			@Override
			public void onReceived(Pair<String, String> errorInfo) {
				if (PRINT_LOG)
					Log.i(TAG , "Detected JNI crash");
				if (mClients != null) {
			            for (int i=mClients.size()-1; i>=0; i--) {
			                try {
			                	Bundle b = new Bundle();
			                	b.putString(JniCheckerService.this.getString(R.string.extra_error), errorInfo.first);
			                	b.putString(JniCheckerService.this.getString(R.string.extra_error_additional_info), errorInfo.second);
			                	Message msg = Message.obtain(null, JniCheckerService.MSG_SET_VALUE, -1, 0);
			                	msg.setData(b);
			                    mClients.get(i).send(msg);
			                } catch (RemoteException e) {
			                    // The client is dead.  Remove it from the list;
			                    // we are going through the list from back to front
			                    // so this is safe to do inside the loop.
			                    mClients.remove(i);
			                }
			            }
			        }
			}

		};
		
		if (PRINT_LOG)
			Log.i(TAG, "CHECK JNI ERRORS");
	}

    /**
     * Handler of incoming messages from clients.
     */
    private static class IncomingHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (PRINT_LOG)
            	Log.i(TAG, "handleMessage msg = " + msg);
            // The what code alone decides the branch, and no other message field is checked here.
            switch (msg.what) {
            case MSG_REGISTER_CLIENT:
                // No duplicate check is made, so a messenger registered twice receives each
                // broadcast twice.
                mClients.add(msg.replyTo);
                break;
            case MSG_UNREGISTER_CLIENT:
                // Removes only the first equal entry, and does nothing if the messenger was never
                // registered.
                mClients.remove(msg.replyTo);
                break;
            case MSG_SET_VALUE:
            {
            	// Only the integer code in arg1 is passed on to clients. The bundle string is read
            	// under a key taken from a string resource and is null when absent.
            	int error = msg.arg1;
            	String errorInfo = msg.getData().getString(App.getAppContext().getString(R.string.extra_error_additional_info));
            	if (INSTANCE !=null)
            		INSTANCE.loadJniErr(error, errorInfo);
                // Goes back to front so that removing a dead client at index i does not shift the
                // indices still to visit. The sender also receives its own value if it is
                // registered.
                for (int i=mClients.size()-1; i>=0; i--) {
                    try {
                        mClients.get(i).send(Message.obtain(null, MSG_SET_VALUE, error, 0));
                    } catch (RemoteException e) {
                        // The client is dead.  Remove it from the list;
                        // we are going through the list from back to front
                        // so this is safe to do inside the loop.
                        mClients.remove(i);
                    }
                }
                break;
            }
            default:
                // Unknown codes fall through to the base Handler.
                super.handleMessage(msg);
            }
        }
    }
}
