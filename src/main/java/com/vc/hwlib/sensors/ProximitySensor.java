/*
 * Wraps the default proximity sensor. registerListener stores a callback and subscribes at UI
 * rate, and each reading becomes a near/far boolean for that callback. unregisterListener drops
 * both the callback and the subscription. A static flag, shared by every instance, records whether
 * any reading has arrived since the last unregister.
 */
package com.vc.hwlib.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.Log;

import com.vc.app.App;
import com.vc.utils.convertvalues.DateTimeHelper;

public class ProximitySensor implements SensorEventListener {
	private static final String TAG = "ProximitySensor";
	private static boolean isProximitySensorEnabled = false;

	private SensorManager mSensorManager;
	private Sensor mProximity;
	private OnSensorTriggeredListener mSensorListener;

	public ProximitySensor() {
	    this.mSensorManager = (SensorManager) App.getAppContext().getSystemService(Context.SENSOR_SERVICE);
	    this.mProximity = this.mSensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
	}

	@Override
	public final void onAccuracyChanged(Sensor sensor, int accuracy) {
		if (App.getConfig().isDebug)
			Log.i(TAG, "Accuracy changed: " + String.valueOf(accuracy));
	}

	@Override
	public final void onSensorChanged(SensorEvent event) {
		float distance = event.values[0];
		float maximumRange = this.mProximity.getMaximumRange();

		if (App.getConfig().isDebug) {
			Log.i(TAG,
					"distance = " + distance +
					"timestamp = " + DateTimeHelper.getTimeStringWithMilis(event.timestamp / 1000000L)
					+ " getMaximumRange=" + maximumRange);
		}

		// The flag is set on the first delivered reading, not on registration, so it stays false
		// until the sensor actually reports.
		isProximitySensorEnabled = true;

		if (this.mSensorListener != null) {
			// Near means strictly below the sensor's maximum range. Example: with range 5.0, a
			// reading of 0.0 gives true and a reading of 5.0 gives false.
			boolean isOnNear = distance < maximumRange;
			mSensorListener.onSensorTriggered(isOnNear);
		}
	}

	public interface OnSensorTriggeredListener {
		void onSensorTriggered(boolean isSensorTriggered);
	}

	public void registerListener(OnSensorTriggeredListener listener) {
		this.mSensorListener = listener;
		this.mSensorManager.registerListener(this, this.mProximity, SensorManager.SENSOR_DELAY_UI);
	}

	public void unregisterListener() {
		this.mSensorListener = null;
		this.mSensorManager.unregisterListener(this);

		// The flag is static, so unregistering any instance resets it for all of them.
		isProximitySensorEnabled = false;
	}

	public static boolean isProximitySensorEnabled() {
		return isProximitySensorEnabled;
	}
}
