/*
 * Keeps the known audio devices in a map keyed by ids that the list assigns itself, and provides
 * predicate objects for finding devices and comparators for ranking them. Callers build an
 * ISearchBuilder, either one test or a SearchAll/SearchAny tree of tests, and pass it to getCount,
 * lookupFirst or lookupDevices, each of which walks every stored descriptor. The list does no
 * locking of its own, so concurrent callers must serialise access around it.
 */
package com.vc.hwlib.audio;

import android.util.Pair;

import com.vc.data.AudioDeviceConstants;
import com.vc.data.enums.AudioInDeviceType;
import com.vc.data.enums.AudioOutDevice;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class AudioDevicesList {


    private static final String TAG = "AudioDevicesList";

    /**
     * Ranks descriptors by their output type value, using the shared rules in the base class.
     */
    public static class SelectionOrderComparatorOut extends SelectionOrderComparatorBase {

        @Override
        protected int getType(AudioDeviceDescriptor device) {
            return device.getTypeOut().toInt();
        }
    }

    public static class SelectionOrderComparatorIn extends SelectionOrderComparatorBase {

        @Override
        protected int getType(AudioDeviceDescriptor device) {
            return device.getTypeIn().toInt();
        }
    }

    // direction: 1 = output, otherwise input
    public static Comparator<AudioDeviceDescriptor> SelectionOrder(int direction) {
        Comparator<AudioDeviceDescriptor> comparator;
        if (direction == 1) {
            comparator = new SelectionOrderComparatorOut();
        } else {
            comparator = new SelectionOrderComparatorIn();
        }
        return comparator;
    }

    /**
     * Gives the filter that goes with SelectionOrder: 1 selects output-capable descriptors, and
     * any other value selects input-capable ones.
     */
    public static ISearchBuilder SearchDirection(int direction) {
        return (direction == 1) ?
                new SearchAllOutput() :
                new SearchAllInput();
    }

    /**
     * The compare on descriptors only takes out the type value for the subclass's direction and
     * hands it to the static compare, which other code can also call on raw type values.
     */
    public static abstract class SelectionOrderComparatorBase implements Comparator<AudioDeviceDescriptor> {


        @Override
        public int compare(AudioDeviceDescriptor o1, AudioDeviceDescriptor o2) {
            return compare(getType(o1), getType(o2));
        }

        protected abstract int getType(AudioDeviceDescriptor descriptor);

        /**
         * Returns a negative value when devType1 is preferred. The rules apply in order: headsets
         * come before non-headsets, then wired before non-wired. Two wired devices put non-USB
         * first and then the lower type value. Two non-wired devices put Bluetooth first, then
         * embedded among the non-Bluetooth ones, and otherwise the higher type value. For example,
         * for wired non-USB types, compare(3, 5) = 3 - 5 = -2, so 3 wins. For that pair non-wired
         * with equal Bluetooth and embedded status, compare(5, 3) = 3 - 5 = -2, so 5 wins.
         */
        public static int compare(int devType1, int devType2) {
            // Because the headset test runs first, a headset outranks any non-headset even when
            // only one of them is wired.
            if (AudioDeviceConstants.isHeadset(devType1) != AudioDeviceConstants.isHeadset(devType2)) {
                return AudioDeviceConstants.isHeadset(devType1) ? -1 : 1;
            } else {
                final boolean local = AudioDeviceConstants.isWired(devType1);
                final boolean peer = AudioDeviceConstants.isWired(devType2);
                if (local != peer) {
                    return local ? -1 : 1;
                } else if (local) {
                    if (AudioDeviceConstants.isUsb(devType1) != AudioDeviceConstants.isUsb(devType2)) {
                        return !AudioDeviceConstants.isUsb(devType1) ? -1 : 1;
                    } else {
                        return devType1 - devType2;
                    }
                } else {

                    if (AudioDeviceConstants.isBlueTooth(devType1) != AudioDeviceConstants.isBlueTooth(devType2)) {
                        return AudioDeviceConstants.isBlueTooth(devType1) ? -1 : 1;
                    } else if (!AudioDeviceConstants.isBlueTooth(devType1)) {

                        if (AudioDeviceConstants.isEmbedded(devType1) != AudioDeviceConstants.isEmbedded(devType2)) {
                            return AudioDeviceConstants.isEmbedded(devType1) ? -1 : 1;
                        }
                    }
                    // Reached for two Bluetooth devices and for two non-Bluetooth devices with
                    // equal embedded status; both cases sort by descending type value.
                    return devType2 - devType1;
                }
            }

        }

    }

    public interface ISearchBuilder {
        boolean match(AudioDeviceDescriptor descriptor);
    }

    /**
     * Holds child predicates; add returns this so that filters can be built with chained calls.
     */
    public static abstract class SearchMultipleBase {
        protected ArrayList<ISearchBuilder> m_list = new ArrayList<>();

        public SearchMultipleBase add(ISearchBuilder builder) {
            m_list.add(builder);
            return this;
        }
    }

    /**
     * Matches only if every child matches and stops at the first failure; with no children it
     * matches everything.
     */
    public static class SearchAll extends SearchMultipleBase implements ISearchBuilder {

        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            for (ISearchBuilder b : m_list) {
                if (!b.match(descriptor)) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Matches if any child matches and stops at the first success; with no children it matches
     * nothing.
     */
    public static class SearchAny extends SearchMultipleBase implements ISearchBuilder {

        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            for (ISearchBuilder b : m_list) {
                if (b.match(descriptor)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Matches by device type for one or both directions, and skips a direction whose type is
     * NONEXISTENT. By default that direction's params must also not be invalid.
     */
    public static class SearchByType implements ISearchBuilder {

        private final AudioInDeviceType m_typeIn;
        private final AudioOutDevice m_typeOut;
        private boolean m_validOnly = true;

        SearchByType(AudioInDeviceType type) {
            m_typeIn = type;
            m_typeOut = AudioOutDevice.NONEXISTENT;
        }

        SearchByType(AudioOutDevice type) {
            m_typeIn = AudioInDeviceType.NONEXISTENT;
            m_typeOut = type;
        }


        SearchByType(AudioInDeviceType typeIn, AudioOutDevice typeOut) {
            m_typeIn = typeIn;
            m_typeOut = typeOut;
        }

        public void setValidOnly(boolean valid) {
            m_validOnly = valid;
        }

        /**
         * A set input type must match and pass the validity check, or the result is false at once;
         * a set output type then decides the result. With both types NONEXISTENT the predicate
         * stays false, so such a filter never matches.
         */
        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            boolean predicate = false;
            if (m_typeIn != AudioInDeviceType.NONEXISTENT) {
                predicate = (m_typeIn == descriptor.getTypeIn()) && (!m_validOnly || !descriptor.getInParams().isInvalid());
                if (!predicate) {
                    return false;
                }
            }
            if (m_typeOut != AudioOutDevice.NONEXISTENT) {
                predicate = (m_typeOut == descriptor.getTypeOut()) && (!m_validOnly || !descriptor.getOutParams().isInvalid());
            }
            return predicate;
        }
    }

    /**
     * Compares against the string form of the descriptor's UUID, so the stored string must use
     * that same format.
     */
    public static class SearchByUuid implements ISearchBuilder {

        final String m_uuid;

        SearchByUuid(String uuid) {
            m_uuid = uuid;
        }

        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            return m_uuid.equals(descriptor.getUUID().toString());
        }
    }

    public static class SearchAllOutput implements ISearchBuilder {

        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            return descriptor.isOutput();
        }
    }

    /**
     * Matches ready descriptors whose params for the given direction (1 = output) are not invalid
     * when valid is true, or are invalid when valid is false.
     */
    public static class SearchValid implements ISearchBuilder {

        private int m_direction;
        private boolean m_valid;

        SearchValid(int direction, boolean valid) {
            m_direction = direction;
            m_valid = valid;
        }

        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            return descriptor.isReady() && descriptor.getParams(m_direction == 1).isInvalid() != m_valid;
        }

    }

    public static class SearchAllInput implements ISearchBuilder {

        @Override
        public boolean match(AudioDeviceDescriptor descriptor) {
            return descriptor.isInput();
        }
    }

    private HashMap<Integer, AudioDeviceDescriptor> m_devList = new HashMap<>();

    private AtomicInteger m_seqNumber = new AtomicInteger(0);

    /**
     * Accepts only descriptors whose id is still negative and throws for any other. The new id is
     * written into the descriptor before it is stored. The pair holds the device and whatever put
     * displaced; getUniqId only returns an id that has no entry, so in single-threaded use the
     * second element is null.
     */
    public Pair<AudioDeviceDescriptor, AudioDeviceDescriptor> addDevice(AudioDeviceDescriptor dev) {
        if (dev.getId() >= 0) {
            throw new IllegalStateException("Device isn't new " + dev);
        } else {
            int uniqId = getUniqId();
            dev.setId(uniqId);
            return new Pair<>(dev, m_devList.put(uniqId, dev));
        }
    }

    public int getCount(ISearchBuilder selector) {
        int result = 0;
        for (AudioDeviceDescriptor x : m_devList.values()) {
            if (selector.match(x)) {
                ++result;
            }
        }
        return result;
    }

    public AudioDeviceDescriptor getDevice(int id) {
        return m_devList.get(id);
    }

    /**
     * Returns the first match in HashMap iteration order, which is neither insertion order nor id
     * order, or null if nothing matches.
     */
    public AudioDeviceDescriptor lookupFirst(ISearchBuilder selector) {
        for (AudioDeviceDescriptor x : m_devList.values()) {
            if (selector.match(x)) {
                return x;
            }
        }
        return null;
    }


    /**
     * Builds a new list, which callers may sort or change without touching the map.
     */
    public List<AudioDeviceDescriptor> lookupDevices(ISearchBuilder selector) {
        ArrayList<AudioDeviceDescriptor> devList = new ArrayList<>();
        for (AudioDeviceDescriptor x : m_devList.values()) {
            if (selector.match(x)) {
                devList.add(x);
            }
        }
        return devList;
    }

    public boolean removeDevice(int id) {
        return m_devList.remove(id) != null;
    }

    public void removeDevice(AudioDeviceDescriptor descriptor) {
        removeDevice(descriptor.getId());
    }

    /**
     * Draws ids from the counter and skips negative values and ids already in the map, so the
     * result is non-negative and unused when it is checked.
     */
    private int getUniqId() {
        int id;
        do {
            id = m_seqNumber.getAndIncrement();
            while (id < 0 && !m_seqNumber.compareAndSet(id, 0)) {
                id = m_seqNumber.getAndIncrement();
            }
        } while (id < 0 || m_devList.get(id) != null);
        return id;
    }

    @Override
    public String toString() {
        // The first line gives the count, followed by one line per device in map order.
        StringBuilder builder = new StringBuilder("Devices list size = ");
        builder.append(m_devList.size()).append("\n");
        for (AudioDeviceDescriptor dev : m_devList.values()) {
            builder.append(dev.toString()).append("\n");
        }
        return builder.toString();
    }

}
