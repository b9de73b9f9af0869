/*
 * Keeps the app's list of audio input and output devices in step with the system's, using the
 * AudioManager device-callback API. createDevicesList builds the full list from
 * AudioManager.getDevices, links each device to a complementary one of the opposite direction, and
 * marks some devices not ready. A callback registered in the constructor receives system add and
 * remove events and turns them into descriptor lists passed to the inherited event listener's
 * applyDevListDifference. Reads of the inherited m_devList and the listener calls run while
 * holding this manager's monitor, and matching against the snapshot happens outside it.
 */
package com.vc.hwlib.audio;

import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.util.Log;

import com.vc.data.AudioDeviceConstants;
import com.vc.data.enums.AudioInDeviceType;
import com.vc.data.enums.AudioOutDevice;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class AudioDevicesManager23 extends AudioDevicesManager
{
	private final static String 	TAG = AudioDevicesManager.class.getSimpleName();
	private AudioManager 			mAudioManager;
	/**
	 * The callback holds the manager only weakly: the AudioManager keeps a strong reference to the
	 * registered callback, so a strong back-reference would keep the manager reachable and
	 * finalize, which unregisters it, could never run.
	 */
	private AudioDeviceCallback		m_devListChangeListener = new AudioDevivesListListener(this);
	private final boolean			m_autoSwitchDevices;
	
	public AudioDevicesManager23(AudioManager audioMgr, Handler notificationHdl, IDevicesListEventListener eventListener, boolean autoSwitchDevices)
	{
		super(eventListener);
		mAudioManager = audioMgr;
		mAudioManager.registerAudioDeviceCallback(m_devListChangeListener, notificationHdl);
		m_autoSwitchDevices = autoSwitchDevices;
	}
	
	@Override
	protected void finalize()
	{
		mAudioManager.unregisterAudioDeviceCallback(m_devListChangeListener);
	}
	
	/**
	 * Two infos are equal when id, type and both direction flags match; two nulls compare equal,
	 * and exactly one null compares unequal.
	 */
	private static boolean equalADInfo(AudioDeviceInfo info1, AudioDeviceInfo info2)
	{
		if (info1 == info2)
			return true;
		else
			if ((info1 == null) || (info2 == null))
				return false;
		
		return (info1.getId() == info2.getId()) && (info1.getType() == info2.getType()) && (info1.isSource() == info2.isSource()) && (info1.isSink() == info2.isSink());
	}
	
	/**
	 * Linear scan returning the first match: a source info is compared only with input
	 * descriptors' system info, and a sink info only with output descriptors'. Returns null when
	 * nothing matches.
	 */
	private static AudioDeviceDescriptor getDevice(List<AudioDeviceDescriptor> devList, AudioDeviceInfo devInfo)
	{
		boolean source = devInfo.isSource(), sink = devInfo.isSink();
		
		for (AudioDeviceDescriptor dev : devList)
			if (source && dev.isInput() && equalADInfo(devInfo, dev.getInParams().getSysParams()))
				return dev;
			else
				if (sink && dev.isOutput() && equalADInfo(devInfo, dev.getOutParams().getSysParams()))
					return dev;
		
		return null;
	}
	
	/**
	 * Direction 0 selects the input side and any other value the output side. Returns null for a
	 * null devToMatch or when its type on that side is NONEXISTENT. Otherwise it returns the first
	 * listed device of the same direction and type whose system info equals devToMatch's, or where
	 * either side has no system info, so such devices match by type alone.
	 */
	@Override
	public AudioDeviceDescriptor getSimilarDevice(int direction, AudioDeviceDescriptor devToMatch)
	{
		if (devToMatch != null)
		{
			AudioDevicesList.SearchAll condition = new AudioDevicesList.SearchAll();
			condition.add(AudioDevicesList.SearchDirection(direction));
			if (direction == 0)
			{
				AudioInDeviceType type = devToMatch.getTypeIn();
				if (type != AudioInDeviceType.NONEXISTENT)
					condition.add(new AudioDevicesList.SearchByType(type));
				else
					return null;
			}
			else
			{
				AudioOutDevice type = devToMatch.getTypeOut();
				if (type != AudioOutDevice.NONEXISTENT)
					condition.add(new AudioDevicesList.SearchByType(type));
				else
					return null;
			}
			
			List<AudioDeviceDescriptor> devList;
			
			synchronized(this)
			{
				// Only the lookup is done under the lock; the returned list is then scanned
				// without it.
				devList = m_devList.lookupDevices(condition);
			}
			
			for (AudioDeviceDescriptor dev : devList)
			{
				AudioDeviceInfo devInfo1, devInfo2;
				
				if (direction == 0)
				{
					devInfo1 = devToMatch.getInParams().getSysParams();
					devInfo2 = dev.getInParams().getSysParams();
				}
				else
				{
					devInfo1 = devToMatch.getOutParams().getSysParams();
					devInfo2 = dev.getOutParams().getSysParams();
				}
				if ((devInfo1 == null) || (devInfo2 == null) || equalADInfo(devInfo1, devInfo2))
					return dev;
			}
		}
		
		return null;
	}
	
	// No device type is currently treated as broken
	private final boolean brokenDevice(AudioInDeviceType deviceType)
	{
		return false;
	}
	
	@Override
	protected AudioDevicesList createDevicesList()
	{
		AudioDevicesList devList = new AudioDevicesList();
		
		// The input and output flags are separate bits, so adding them requests both kinds, the
		// same as OR-ing them.
		for (AudioDeviceInfo devInfo : mAudioManager.getDevices(AudioManager.GET_DEVICES_INPUTS + AudioManager.GET_DEVICES_OUTPUTS))
		{
			AudioDeviceDescriptor dev = new AudioDeviceDescriptor(devInfo);
			
			// Devices whose system type maps to neither an input nor an output type are logged and
			// left out of the list.
			if ((dev.getTypeOut() == AudioOutDevice.NONEXISTENT) && (dev.getTypeIn() == AudioInDeviceType.NONEXISTENT))
			{
				Log.i(TAG,"Unknown device type " + devInfo.getType() + " dev " + devInfo.toString());
				continue;
			}
			
			devList.addDevice(dev);
			// Linking runs right after each insertion, so whichever device of a pair is added
			// second finds the first already in the list.
			setupComplementary(devList, dev);
			
			// With auto-switching off every device stays ready. With it on, readiness comes from
			// usableInPhone, applied to the output type when the device is an output and to the
			// input type otherwise.
			boolean isDeviceReady = !m_autoSwitchDevices || AudioDeviceConstants.usableInPhone(dev.isOutput() ? dev.getTypeOut().toInt() : dev.getTypeIn().toInt());
			
			// Device is actually in broken state;
			if (isDeviceReady)
				isDeviceReady = !brokenDevice(dev.getTypeIn());
			
			if (!isDeviceReady)
				dev.setReady(false);
		}
		
		return devList;
	}
	
	/**
	 * An output looks for the first listed device of its mapped input type, and an input for its
	 * mapped output type; a match links both descriptors to each other. A descriptor that is
	 * neither input nor output throws IllegalStateException.
	 */
	@Override
	protected void setupComplementary(AudioDevicesList devList, AudioDeviceDescriptor dev)
	{
		AudioInDeviceType  inputDeviceType;
		AudioOutDevice outputDeviceType;
		
		AudioDeviceDescriptor complementary = null;
		
		if (dev.isOutput())
		{
			inputDeviceType = dev.getTypeOut().getInputDevice();
			if (inputDeviceType != AudioInDeviceType.NONEXISTENT)
				complementary = devList.lookupFirst(new AudioDevicesList.SearchByType(inputDeviceType));
		}
		else
			if (dev.isInput())
			{
				outputDeviceType = dev.getTypeIn().getOutputDevice();
				if (outputDeviceType != AudioOutDevice.NONEXISTENT)
					complementary = devList.lookupFirst(new AudioDevicesList.SearchByType(outputDeviceType));
			}
			else
				throw new IllegalStateException("Unknown dev type " + dev);
		
		if (complementary != null)
		{
			complementary.setComplementary(dev);
			dev.setComplementary(complementary);
		}
	}
	
	/**
	 * The known devices are snapshotted under the lock. Added infos that already match a known
	 * descriptor, or have no known type, are skipped, and the listener is only called when at
	 * least one new descriptor remains.
	 */
	private void addDevices(AudioDeviceInfo[] addedDevices)
	{
		List<AudioDeviceDescriptor> addList = new ArrayList<AudioDeviceDescriptor>(), allList;
		
		synchronized(this)
		{
			allList = m_devList.lookupDevices(new AudioDevicesList.SearchAll());
		}
		
		for (AudioDeviceInfo addDev : addedDevices)
		{
			Log.i(TAG,"Add device (system): id:" + addDev.getId() + " type:" + addDev.getType() + " name: " + addDev.getProductName());
			
			if ((allList != null) && (getDevice(allList, addDev) != null))
			{
				continue;
			}
			
			AudioDeviceDescriptor dev = new AudioDeviceDescriptor(addDev);
			
			if ((dev.getTypeOut() == AudioOutDevice.NONEXISTENT) && (dev.getTypeIn() == AudioInDeviceType.NONEXISTENT))
			{
				continue;
			}
			
			if (brokenDevice(dev.getTypeIn()))
				dev.setReady(false);
			
			addList.add(dev);
		}
		
		if (!addList.isEmpty())
			synchronized(this)
			{
				m_devListEventListener.applyDevListDifference(addList, null);
			}
	}
	
	/**
	 * Each removed system info is resolved to its known descriptor, and infos with no match are
	 * ignored. An empty or null snapshot ends the call before any matching.
	 */
	private void removeDevices(AudioDeviceInfo[] removedDevices)
	{
		List<AudioDeviceDescriptor> allList;
		
		synchronized(this)
		{
			allList = m_devList.lookupDevices(new AudioDevicesList.SearchAll());
		}
		
		if ((allList == null) || allList.isEmpty())
		{
			Log.i(TAG,"List is empty in removeDevices()");
			return;
		}
		
		List<AudioDeviceDescriptor> remList = new ArrayList<AudioDeviceDescriptor>();
		
		for (AudioDeviceInfo remDev : removedDevices)
		{
			Log.i(TAG,"Remove device (system): id:" + remDev.getId() + " type:" + remDev.getType() + " name: " + remDev.getProductName());
			AudioDeviceDescriptor dev = getDevice(allList, remDev);
			if (dev != null)
				remList.add(dev);
		}
		
		if (!remList.isEmpty())
			synchronized(this)
			{
				m_devListEventListener.applyDevListDifference(null, remList);
			}
	}
	
	private static class AudioDevivesListListener extends AudioDeviceCallback
	{
		private final WeakReference<AudioDevicesManager23> m_owner;
		
		AudioDevivesListListener(AudioDevicesManager23 owner)
		{
			m_owner = new WeakReference<AudioDevicesManager23>(owner);
		}
		
		@Override
		public void onAudioDevicesAdded(AudioDeviceInfo[] addedDevices)
		{
			AudioDevicesManager23 owner = m_owner.get();
			if (owner == null)
				return;
			// Until the list has been initialised, any device event triggers initDevicesList
			// instead of the incremental change, and the event's own device array is not used.
			if (!owner.m_devListInitialised)
			{
				owner.initDevicesList();
				return;
			}
			owner.addDevices(addedDevices);
		}
		
		@Override
		public void onAudioDevicesRemoved(AudioDeviceInfo[] removedDevices)
		{
			AudioDevicesManager23 owner = m_owner.get();
			if (owner == null)
				return;
			if (!owner.m_devListInitialised)
			{
				owner.initDevicesList();
				return;
			}
			owner.removeDevices(removedDevices);
		}
	}
}
