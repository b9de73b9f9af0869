/*
 * Owns the device list and is the single place that builds, changes and queries it; every access
 * to m_devList happens under this object's monitor, which the unsynchronised AudioDevicesList
 * relies on. initDevicesList must run first, since m_devList starts null, and before it runs,
 * addDevice, the predicate lookups and the count return null or 0. Each addition and removal is
 * reported through the listener's notifyDevlistObservers. getNextDevice cycles through valid
 * devices in SelectionOrder, and BetterDevice uses the same ranking to find a preferable device
 * for a running session.
 */
package com.vc.hwlib.audio;

import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;

import com.vc.data.enums.AudioInDeviceType;
import com.vc.data.enums.AudioOutDevice;
import com.vc.data.enums.HeadsetType;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public class AudioDevicesManager {

    private static final String TAG = AudioDevicesManager.class.getSimpleName();

    private static final boolean CHANGE_VOLUME = false;
    private final AtomicInteger mVolume = new AtomicInteger(0);
    protected static final boolean PRINT_LOG = true;

    public final AtomicReference<HeadsetType> mWiredHeadset = new AtomicReference<>(HeadsetType.NONE);
    public final AtomicBoolean mFaceProximity = new AtomicBoolean(false);
    protected AudioDevicesList m_devList = null;
    protected boolean m_devListInitialised = false;
    protected final IDevicesListEventListener m_devListEventListener;


    /**
     * On API 23 and later returns the AudioDevicesManager23 subclass, the only one that receives
     * the AudioManager, handler and automatic flag; older versions get this base class, which has
     * just the listener.
     */
    public static AudioDevicesManager create(
            AudioManager audioManager, Handler handler,
            IDevicesListEventListener eventListener, boolean is_automatic) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new AudioDevicesManager23(audioManager, handler, eventListener, is_automatic);
        } else {
            return new AudioDevicesManager(eventListener);
        }

    }

    public AudioDevicesManager(IDevicesListEventListener m_devListEventListener) {
        this.m_devListEventListener = m_devListEventListener;
    }

    /**
     * Combines the direction filter with SearchValid(direction, true), which gives ready devices
     * of that direction whose params are not invalid.
     */
    private AudioDevicesList.ISearchBuilder filterValidAndDirection(int direction) {
        AudioDevicesList.SearchAll all = new AudioDevicesList.SearchAll();
        all.add(AudioDevicesList.SearchDirection(direction)).
                add(new AudioDevicesList.SearchValid(direction, true));
        return all;
    }

    /**
     * Returns a fresh list of matches, so callers such as getNextDevice may sort it; this needs
     * initDevicesList to have run.
     */
    public List<AudioDeviceDescriptor> getDevicesList(int direction) {
        AudioDevicesList.ISearchBuilder isb = filterValidAndDirection(direction);

        synchronized (this) {
            return m_devList.lookupDevices(isb);
        }

    }

    /**
     * Returns null and leaves the list alone until initDevicesList has run. The device's id must
     * be negative, or the list throws IllegalStateException. The complementary hook runs before
     * observers are told, so they see any pairing it makes. The change id is the id of a displaced
     * entry, or -1 if none.
     */
    public final AudioDeviceDescriptor addDevice(AudioDeviceDescriptor device) {
        synchronized (this) {
            if (m_devListInitialised) {
                final Pair<AudioDeviceDescriptor, AudioDeviceDescriptor> pair = m_devList.addDevice(device);
                if (pair != null) {
                    device = pair.first;
                    setupComplementary(m_devList, device);
                    int deviceChangedId = pair.second != null ? pair.second.getId() : -1;
                    m_devListEventListener.notifyDevlistObservers(deviceChangedId, device);
                    return device;
                }
            }
            return null;
        }
    }

    public synchronized AudioDeviceDescriptor getDevice(AudioDevicesList.ISearchBuilder isb) {
        return m_devListInitialised ? m_devList.lookupFirst(isb) : null;
    }

    /**
     * SearchByType keeps its valid-only default, so devices whose params for that direction are
     * invalid are not returned.
     */
    public AudioDeviceDescriptor getDevice(AudioInDeviceType type) {
        return getDevice(new AudioDevicesList.SearchByType(type));
    }

    public AudioDeviceDescriptor getDevice(AudioOutDevice type) {
        return getDevice(new AudioDevicesList.SearchByType(type));
    }

    public synchronized AudioDeviceDescriptor getDevice(int id) {
        return m_devList.getDevice(id);
    }

    public synchronized AudioDeviceDescriptor getDeviceByUuid(String uuid) {
        return getDevice(new AudioDevicesList.SearchByUuid(uuid));
    }

    /**
     * Direction 0 looks up the reference's input type and any other value its output type; the
     * result is the first valid device of that type, which may be the reference itself. Returns
     * null for a null reference or one with no type in that direction.
     */
    public AudioDeviceDescriptor getSimilarDevice(int direction, AudioDeviceDescriptor reference) {
        if (reference != null) {
            if (direction == 0) {
                AudioInDeviceType inDeviceT = reference.getTypeIn();
                if (inDeviceT != AudioInDeviceType.NONEXISTENT) {
                    return getDevice(inDeviceT);
                }
            } else {
                AudioOutDevice outDeviceT = reference.getTypeOut();
                if (outDeviceT != AudioOutDevice.NONEXISTENT) {
                    return getDevice(outDeviceT);
                }
            }
        }
        return null;
    }

    /**
     * Returns the device after filter.next_after_dev_id among the valid devices of the direction
     * sorted by SelectionOrder, wrapping at the end. A negative id yields the top-ranked device,
     * or under NONCOMPLEMENTARY the top one that has no complementary.
     */
    public AudioDeviceDescriptor getNextDevice(DeviceFilter filter) {
        Log.i(TAG, "adm.getNextDevice() : " + filter);
        int direction = filter.direction;
        List<AudioDeviceDescriptor> devices = getDevicesList(direction);
        if (devices == null || devices.isEmpty()) {
            Log.i(TAG, "No devices for " + (direction == 1 ? "out" : "in") + ", next dev_id " + filter.next_after_dev_id);
            return null;
        }
        Collections.sort(devices, AudioDevicesList.SelectionOrder(direction));
        int currDevId = filter.next_after_dev_id;
        boolean sameEmdSpeaker = filter.sameEmbdSpeaker();
        boolean nonComplementary = filter.nonComplementary();
        boolean regular = !nonComplementary;
        if (currDevId < 0) {
            if (regular) {
                return devices.get(0);
            } else {
                for (AudioDeviceDescriptor dev : devices) {
                    if (!dev.hasComplementary()) {
                        return dev;
                    }
                }
            }
        } else {
            AudioDeviceDescriptor brotherDev = null;
            AudioDeviceDescriptor firstBestDev = null;
            boolean isBrotherDeviceChecked = false;
            for (AudioDeviceDescriptor dev : devices) {
                if (sameEmdSpeaker && dev.getTypeOut() == AudioOutDevice.SPEAKERPHONE) {
                    brotherDev = dev;
                }
                if (firstBestDev == null) {
                    if (currDevId == dev.getId()) {
                        firstBestDev = dev;
                    }
                } else {
                    // Regular mode returns the device right after the current one. Under
                    // SAME_EMBD_SPEAKER, a QUIET_SPEAKER directly after a current SPEAKERPHONE is
                    // skipped once. For example, with sorted ids [7, 4, 9], where 7 is the
                    // speakerphone and 4 the quiet speaker, advancing from 7 returns 9.
                    if (regular) {
                        if (!isBrotherDeviceChecked && sameEmdSpeaker && dev.getTypeOut() == AudioOutDevice.QUIET_SPEAKER) {
                            isBrotherDeviceChecked = true;
                            if (brotherDev != null && brotherDev == firstBestDev) {
                                continue;
                            }
                        }
                        return dev;
                    } else if (!dev.hasComplementary()) {
                        return dev;
                    }
                }
            }
            // Nothing suitable follows the current device, so the search wraps. NONCOMPLEMENTARY
            // scans from the start up to the current device, while regular mode takes the top
            // device unless it is the current one. If the current id is not listed, this step
            // alone decides the result.
            if (nonComplementary) {
                for (AudioDeviceDescriptor dev : devices) {
                    if (currDevId == dev.getId()) {
                        break;
                    }
                    if (!dev.hasComplementary()) {
                        return dev;
                    }
                }
            } else {
                AudioDeviceDescriptor dev = devices.get(0);
                if (dev.getId() != currDevId) {
                    return dev;
                }
            }
        }
        Log.i(TAG, "No devices for " + (direction == 1 ? "out" : "in") + ", next dev_id " + filter.next_after_dev_id);
        return null;
    }

    /**
     * Prefers a wired headset to wired headphones and returns null when neither has valid output
     * params.
     */
    public AudioDeviceDescriptor getWiredDevice() {
        AudioDeviceDescriptor dev = getDevice(AudioOutDevice.WIRED_HEADSET);
        if (dev == null) {
            dev = getDevice(AudioOutDevice.WIRED_HEADPHONES);
        }
        return dev;

    }

    public int getValidDevicesCount(int direction) {
        AudioDevicesList.ISearchBuilder isb = filterValidAndDirection(direction);
        synchronized (this) {
            return m_devListInitialised ? m_devList.getCount(isb) : 0;
        }
    }

    /**
     * Wired headphones do not count; only Bluetooth, wired or USB headset outputs with valid
     * params do.
     */
    public final boolean isHeadsetPresent() {
        AudioDevicesList.SearchAny predicate = new AudioDevicesList.SearchAny();
        predicate.add(new AudioDevicesList.SearchByType(AudioOutDevice.BLUETOOTH_HEADSET)).
                add(new AudioDevicesList.SearchByType(AudioOutDevice.WIRED_HEADSET)).
                add(new AudioDevicesList.SearchByType(AudioOutDevice.TYPE_USB_HEADSET));
        return getDevice(predicate) != null;
    }

    /**
     * Removes and reports the complementary first, when it is a different entry, and then the
     * device itself. Returns true only if the device itself was present.
     */
    public synchronized boolean removeDevice(int id) {
        AudioDeviceDescriptor device = m_devList.getDevice(id);
        if (device != null) {
            AudioDeviceDescriptor complementary = device.getComplementary();
            if (complementary != null) {
                int compId = complementary.getId();
                if (compId != id && m_devList.removeDevice(compId)) {
                    m_devListEventListener.notifyDevlistObservers(compId, null);
                }
            }
            if (m_devList.removeDevice(id)) {
                m_devListEventListener.notifyDevlistObservers(id, null);
                return true;
            }
        }
        return false;
    }

    /**
     * Only devices that pass the valid-and-direction filter are reset; a device that qualifies in
     * both directions is in both lists and gets reset twice.
     */
    public void resetCheckState() {
        List<AudioDeviceDescriptor> deviceList = getDevicesList(0);
        deviceList.addAll(getDevicesList(1));
        for (AudioDeviceDescriptor device : deviceList) {
            device.resetCheckedState();
        }
    }

    private void saveVolume(AudioManager audioManager, int stream) {
    }


    private void setStreamVolume(AudioManager audioManager, int volume, int stream, int flags) {
    }


    private void restoreVolume(AudioManager audioManager, int stream) {
    }

    /**
     * A fresh list's counter starts at 0, so the quiet speaker, speakerphone and built-in mic get
     * ids 0, 1 and 2, and a wired device, if any, gets 3.
     */
    protected AudioDevicesList createDevicesList() {
        AudioDevicesList devicesList = new AudioDevicesList();
        devicesList.addDevice(new AudioDeviceDescriptor(AudioOutDevice.QUIET_SPEAKER));
        devicesList.addDevice(new AudioDeviceDescriptor(AudioOutDevice.SPEAKERPHONE));
        devicesList.addDevice(new AudioDeviceDescriptor(AudioInDeviceType.TYPE_BUILTIN_MIC));
        // HEADSET adds one descriptor serving both input and output, and HEADPHONES adds an
        // output-only one; any other state adds no wired device.
        switch (mWiredHeadset.get()) {
            case HEADSET: {
                devicesList.addDevice(new AudioDeviceDescriptor(AudioInDeviceType.WIRED_HEADSET, AudioOutDevice.WIRED_HEADSET));
                break;
            }
            case HEADPHONES: {
                devicesList.addDevice(new AudioDeviceDescriptor(AudioOutDevice.WIRED_HEADPHONES));
                break;
            }
            default:
                break;
        }
        return devicesList;
    }

    /**
     * Builds the list only when none exists or it is not yet marked initialised, then notifies
     * with -1 and no device. Later calls return false and keep the existing list.
     */
    public synchronized boolean initDevicesList() {
        if (m_devList == null || !m_devListInitialised) {
            this.m_devList = createDevicesList();
            Log.i(TAG, m_devList.toString());
            m_devListInitialised = true;

            m_devListEventListener.notifyDevlistObservers(-1, null);
            return true;
        }
        return false;
    }

    /**
     * Called from addDevice under the lock, before observers are told about the new device; empty
     * in this class.
     */
    protected void setupComplementary(AudioDevicesList list, AudioDeviceDescriptor dev) {
    }

    /**
     * Input for getNextDevice: a direction, the id to advance from (-1 means start from the top),
     * and one flag, so the flag modes cannot combine.
     */
    public static class DeviceFilter {

        DeviceFilter(int direction) {
            this.direction = direction;
            next_after_dev_id = -1;
            m_flag = DeviceFilterFlags.NONE;
        }

        DeviceFilter(int direction, int prevDevId, DeviceFilterFlags flag) {
            this.direction = direction;
            next_after_dev_id = prevDevId;
            m_flag = flag;
        }

        DeviceFilter(int direction, int prevDevId) {
            this.direction = direction;
            next_after_dev_id = prevDevId;
            m_flag = DeviceFilterFlags.NONE;
        }

        public final boolean nonComplementary() {
            return m_flag == DeviceFilterFlags.NONCOMPLEMENTARY;
        }

        public final boolean sameEmbdSpeaker() {
            return m_flag == DeviceFilterFlags.SAME_EMBD_SPEAKER;
        }

        public final int direction;
        public int next_after_dev_id;

        private final DeviceFilterFlags m_flag;

        @Override
        public String toString() {
            return "direction:" + (direction == 0 ? "in" : "out") + " after id: " + next_after_dev_id + " flags: " + m_flag;
        }
    }

    public static enum DeviceFilterFlags {
        NONE,
        SAME_EMBD_SPEAKER,
        NONCOMPLEMENTARY
    }

    /**
     * Tracks, for one direction, a candidate that outranks the running session's device, as a pair
     * of ids that are -1 when nothing is tracked. update records the pair, and getBestDevice
     * returns the candidate while the session stays on the same device.
     */
    public class BetterDevice {
        private int m_currDevId = -1;
        private int m_bestDevId = -1;
        private final int m_direction;

        BetterDevice(int direction) {
            m_direction = direction;
        }

        /**
         * Returns the candidate only if the session is still on the compared device, the candidate
         * still exists and differs from it, the session params are neither invalid nor
         * setup-failed, and the current device does not outrank it. A candidate that has been
         * removed clears the tracking.
         */
        public final AudioDeviceDescriptor getBestDevice(AudioSession currentSession) {
            if (currentSession != null && currentSession.device().getId() == m_currDevId && m_bestDevId >= 0) {
                final AudioDeviceDescriptor currDev = currentSession.device();
                final AudioDeviceDescriptor better = getDevice(m_bestDevId);
                if (better == null) {
                    clear();
                } else if (currDev.getId() != m_bestDevId
                        && !currentSession.getParams().isInvalid()
                        && !currentSession.getParams().isSetupFailed()
                        && !devBetter(currDev, better)) {
                    return better;
                }
            }
            return null;
        }

        /**
         * Throws if the session's direction differs from this tracker's, and drops the pair when
         * the session has moved to another device. Offering the tracked candidate itself drops it
         * so it is compared again.
         */
        public final boolean update(AudioSession currentSession,
                                    AudioDeviceDescriptor dev) {
            final boolean direction = m_direction == 1;
            if (currentSession != null && !currentSession.device().getParams(direction).isInvalid()) {
                if (currentSession.getDirection() != m_direction) {
                    throw new IllegalStateException("Wrong direction");
                }
                if (currentSession.device().getId() != m_currDevId) {
                    clear();
                }

                if (m_bestDevId == dev.getId()) {
                    m_bestDevId = -1;
                }

                // Keeps an existing candidate and returns false unless it has gone, become
                // invalid, failed setup, or is outranked by dev.
                if (m_bestDevId >= 0) {
                    final AudioDeviceDescriptor d = getDevice(m_bestDevId);
                    if (d == null) {
                        m_bestDevId = -1;
                    } else {
                        final AudioDeviceDescriptor.DevParams p = d.getParams(direction);
                        if (p.isInvalid() || p.isSetupFailed()) {
                            m_bestDevId = -1;
                        } else if (devBetter(dev, d)) {
                            m_bestDevId = -1;
                        }
                    }
                    if (m_bestDevId >= 0) {
                        return false;
                    }
                }

                // With working session params, dev is recorded only if it outranks the session's
                // device; with invalid params, any offered device gets true and tracking is
                // cleared.
                final boolean sessionWasOk = currentSession != null && !currentSession.getParams().isInvalid();
                final boolean assignBetter;
                if (sessionWasOk) {
                    final AudioDeviceDescriptor currDev = currentSession.device();
                    assignBetter = devBetter(dev, currDev);
                    if (assignBetter) {
                        m_currDevId = currDev.getId();
                        m_bestDevId = dev.getId();
                        Log.i(TAG, "Better device found: " + currDev.description + " -> " + dev);
                    }
                } else {
                    assignBetter = true;
                    m_bestDevId = -1;
                    m_currDevId = -1;
                }
                return assignBetter;
            } else {
                // No session, or its device's params for this direction are invalid: tracking is
                // reset and nothing is suggested.
                m_bestDevId = -1;
                m_currDevId = -1;
            }
            return false;
        }

        public final void clear() {
            m_bestDevId = -1;
            m_currDevId = -1;
        }

        /**
         * True when dev1 sorts before dev2 under the SelectionOrder rules, using input types for
         * direction 0 and output types otherwise.
         */
        private boolean devBetter(AudioDeviceDescriptor dev1, AudioDeviceDescriptor dev2) {
            if (m_direction == 0) {
                return AudioDevicesList.SelectionOrderComparatorBase.compare(dev1.getTypeIn().toInt(), dev2.getTypeIn().toInt()) < 0;
            } else {
                return AudioDevicesList.SelectionOrderComparatorBase.compare(dev1.getTypeOut().toInt(), dev2.getTypeOut().toInt()) < 0;
            }
        }


    }

    /**
     * notifyDevlistObservers receives (-1, null) after the list is built, (displaced id or -1,
     * device) after an addition, and (id, null) after each removal.
     */
    public interface IDevicesListEventListener {

        void applyDevListDifference(List<AudioDeviceDescriptor> old_crs_devices, List<AudioDeviceDescriptor> new_crs_devices);

        void notifyDevlistObservers(int deviceChangedId, AudioDeviceDescriptor deviceIfNew);
    }
}
