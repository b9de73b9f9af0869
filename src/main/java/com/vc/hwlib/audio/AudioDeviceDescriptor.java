package com.vc.hwlib.audio;

import android.media.AudioDeviceInfo;
import android.os.Build;

import com.vc.data.AudioDeviceConstants;
import com.vc.data.enums.AudioInDeviceType;
import com.vc.data.enums.AudioOutDevice;
import com.vc.hwlib.bluetooth.BluetoothDeviceInfo;
import com.vc.utils.txt.FormatHelper;

import java.util.zip.CRC32;

/**
 * Represents audio HW device in system
 * Typically device contains input and output chains, but blue tooth device can
 * consists of only single chain: input or output, also there are external usb
 * audio devices which can contain only output.
 * 'Complementary' link points to the device holding the opposite chain.
 *
 * Public API is intended to be used only internally inside audio device manager
 * only.
 *
 * Also each device has some specific set of capabilities:
 * <li>sampling rates for input and output chains;</li>
 * <li>support of AEC(Acoustic Echo Cancellation); this option has applicable
 * sense for input chains only;</li>
 * <li>audio buffer size for input and output chains;</li>
 *
 * Actually these set of capabilities can differ for each 'chain' (input or
 * output)
 *
 * For Android M also {@link AudioDeviceInfo} can be passed.
 */
public final class AudioDeviceDescriptor {

    static final String TAG = "AudioDeviceDescriptor";

    final AudioInDeviceType m_typeIn;
    final AudioOutDevice m_typeOut;

    /**
     * It is surrogate device params to return this object always when not
     * checked device required.
     */
    private static final DevParams sBadParams = new DevParamsBad();

    /**
     * |2| chains in current container; 0 - input, 1 - output;
     */
    private final DevParams [] m_params = new DevParams[2];

    private boolean m_ready;
    private AudioDeviceDescriptor m_complementaryDevice = null;
    private BluetoothDeviceInfo m_bluetoothInfo = null;

    /* identifier inside devices enumeration */
    private int m_id = -1;
    /**
     * Takes part in both equality and the UUID, so changing it changes how the descriptor is
     * matched.
     */
    public String description = EmptyDescr;

    private static final String EmptyDescr = "<no descr>";

    AudioDeviceDescriptor(AudioInDeviceType inType) {
        m_typeIn = inType;
        m_typeOut = m_typeIn.getOutputDevice();
        m_params[0] = new DevParams();
        // The output chain gets its own params only when the input type maps to an output device;
        // otherwise it uses the shared placeholder.
        m_params[1] = isOutput() ? new DevParams() : sBadParams;
        // Bluetooth devices start not ready and must be marked ready through setReady; all others
        // are ready at once.
        setReady(!AudioDeviceConstants.isBlueTooth(inType.toInt()));
    }

    AudioDeviceDescriptor(AudioOutDevice outDevice) {
        m_typeIn = outDevice.getInputDevice();
        m_typeOut = outDevice;
        m_params[0] = isInput() ? new DevParams() : sBadParams;
        m_params[1] = new DevParams();
        setReady(!AudioDeviceConstants.isBlueTooth(outDevice.toInt()));
    }

    AudioDeviceDescriptor(
            AudioInDeviceType typeIn, AudioOutDevice typeOut) {
        m_typeIn = typeIn;
        m_typeOut = typeOut;
        final boolean hasInput = isInput();
        final boolean hasOutput = isOutput();
        m_params[0] = hasInput ? new DevParams() : sBadParams;
        m_params[1] = hasOutput ? new DevParams() : sBadParams;
        // Readiness here follows the output type.
        setReady(!AudioDeviceConstants.isBlueTooth(typeOut.toInt()));
        if (hasInput && hasOutput) {
            // A descriptor carrying both chains is its own complementary.
            m_complementaryDevice = this;
        }
    }

    AudioDeviceDescriptor(AudioDeviceInfo devInfo)
    {
        final boolean hasOutput = devInfo.isSink();
        final boolean hasInput = devInfo.isSource();
        final int type = devInfo.getType();
        m_typeIn = hasInput ? AudioInDeviceType.find(type)
                : AudioInDeviceType.NONEXISTENT;
        m_typeOut = hasOutput ? AudioOutDevice.find(devInfo.getType())
                : AudioOutDevice.NONEXISTENT;
        // Each present chain gets its own holder, both wrapping the same AudioDeviceInfo. A chain
        // whose type maps to NONEXISTENT gets the placeholder even if the system reports it.
        m_params[0] = m_typeIn == AudioInDeviceType.NONEXISTENT ? sBadParams
                : new DevParams(new SysParamHolderApi23(devInfo));
        m_params[1] = m_typeOut == AudioOutDevice.NONEXISTENT ? sBadParams
                : new DevParams(new SysParamHolderApi23(devInfo));
        // Readiness follows the output type for sinks and the input type otherwise.
        setReady(!AudioDeviceConstants.isBlueTooth(
                hasOutput ? m_typeOut.toInt() : m_typeIn.toInt()));
        // getProductName returns a CharSequence; the builder turns it into a String.
        description = new StringBuilder(devInfo.getProductName()).toString();
    }

    /**
     * The wrappers let one code path read either the input or the output type.
     */
    public static class InWrapper implements Wrapper {
        @Override
        public int getType(AudioDeviceDescriptor desc) {
            return desc.getTypeIn().toInt();
        }
    }

    public static class OutWrapper implements Wrapper {
        @Override
        public int getType(AudioDeviceDescriptor desc) {
            return desc.getTypeOut().toInt();
        }
    }

    public interface Wrapper {
        int getType(AudioDeviceDescriptor desc);
    }

    public class DeviceUUID {
        private final byte m_header = (byte) 'a';
        private final long m_nameCrc32;

        public DeviceUUID() {
            final CRC32 crc = new CRC32();
            // The description is hashed when the UUID is built, so changing it later gives a
            // different UUID. Type names are used only when description is null or empty; the
            // default "<no descr>" is neither.
            final String devName = description != null && !description.isEmpty() ?
                    description : new StringBuilder(m_typeIn.toString())
                            .append(m_typeOut.toString()).toString();
            final byte [] text = FormatHelper.toUTF8(devName);
            crc.update(text);
            m_nameCrc32 = crc.getValue();
        }

        public AudioDeviceDescriptor device() {
            return AudioDeviceDescriptor.this;
        }

        /**
         * Layout is header, input type, output type, then the CRC in four groups of four hex
         * digits. Example: input 3, no output, CRC 0x1234abcd gives "61-03ff-0000-0000-1234-abcd".
         * A CRC32 never exceeds 32 bits, so the first two groups are always 0000. A missing chain
         * prints ff, and a type above 0xff widens its field.
         */
        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            builder.append(String.format("%02x-", m_header));
            final String SPEC_FORMAT = "%02x";
            builder.append(isInput() ? String.format(SPEC_FORMAT, m_typeIn.toInt()) :
                String.format(SPEC_FORMAT, 0xff));
            builder.append(isOutput() ? String.format(SPEC_FORMAT, m_typeOut.toInt()) :
                String.format(SPEC_FORMAT, 0xff));
            String crc = String.format("%016x", m_nameCrc32);
            for (int m = 0; m < 4; ++m) {
                builder.append('-');
                builder.append(crc.subSequence(4*m, 4*(m+1)));
            }
            return builder.toString();
        }
    }

    /* parameters of a single device chain */
    public static class DevParams {

        /**
         * invalidate(true) gives INVALID, invalidate(false) gives UNCHECKED, setParameters gives
         * CHECKED and markFailed gives SETUP_FAILED.
         */
        private enum State {
            INVALID, SETUP_FAILED, UNCHECKED, CHECKED;
        }

        protected State m_parametersValid = State.UNCHECKED;

        /**
         * -1 means not yet filled by setParameters.
         */
        public int bufferSizeInSamples = -1;
        public int sampleRate = -1;
        public boolean echoCancelRequired = false;

        /* system-dependent parameters */
        private SysParamHolder m_sysParams = null;

        /**
         * Applicable only to Android M and later
         * @return valid pointer if has system information and null in
         * opposite case
         */
        public final AudioDeviceInfo getSysParams() {
            // Every holder the constructors store is a SysParamHolderApi23, which is what makes
            // this cast hold.
            return m_sysParams != null ?
                    ((SysParamHolderApi23) m_sysParams).sysDevInfo : null;
        }

        /**
         *
         * @return android system id or '-1' if device params are not on board
         */
        public final int getSystemId() {
            // getId exists only from API 23, hence the version guard.
            return android.os.Build.VERSION.SDK_INT < 23 || m_sysParams == null ? -1
                    : ((SysParamHolderApi23) m_sysParams).sysDevInfo.getId();
        }

        public final boolean hasSysParams() {
            return m_sysParams != null;
        }

        /**
         * @return true if device is associated with routable entity and
         * false in opposite case
         */
        public final boolean hasRoutingCapability() {
            return android.os.Build.VERSION.SDK_INT >= 24 && hasSysParams();
        }

        public final boolean isChecked() {
            return m_parametersValid == State.CHECKED;
        }

        public final boolean isSetupFailed() {
            return m_parametersValid == State.SETUP_FAILED;
        }

        public final boolean isInvalid() {
            return m_parametersValid == State.INVALID;
        }

        /**
         * Invalidates device parameters
         */
        public void invalidate(boolean fully) {
            m_parametersValid = fully ? State.INVALID : State.UNCHECKED;
        }

        public final void markFailed() {
            m_parametersValid = State.SETUP_FAILED;
        }

        /**
         * Fills out device parameters
         */
        public void setParameters(int sampleRate, int bufferSizeInSamples) {
            this.sampleRate = sampleRate;
            this.bufferSizeInSamples = bufferSizeInSamples;
            m_parametersValid = State.CHECKED;
        }

        @Override
        public String toString() {
            final StringBuilder builder = new StringBuilder();
            /* according documentation 'getId' appeared in API 23 (M) */
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                builder.append("sys_id=");
                AudioDeviceInfo sysInfo = getSysParams();
                if (sysInfo != null) {
                    builder.append(sysInfo.getId()).append(' ');
                } else {
                    builder.append("<not set> ");
                }
            }
            builder.append("state ").append(m_parametersValid);
            // Rate and buffer size are printed only for checked chains, since before that they may
            // still be -1.
            if (this.isChecked()) {
                builder.append(" sample rate ").append(this.sampleRate)
                       .append(" bufferSize ").append(this.bufferSizeInSamples);
            }
            return builder.toString();
        }

        /**
         * Takes system information from other params
         * @param other
         * @return true if # was updated and false in the opposite case
         */
        public final boolean updateFrom(DevParams other) {
            // The holder is replaced only when the other side has one that differs in type, id,
            // sink or source flag. An absent holder on the other side never clears this one, and
            // the check state is left as it is.
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (!sameSysParams(other) && other.m_sysParams != null) {
                    m_sysParams = new SysParamHolderApi23(
                            ((SysParamHolderApi23) other.m_sysParams).sysDevInfo);
                    return true;
                }
            }
            return false;
        }

        private final boolean sameSysParams(DevParams other) {
            // Holds only this side's absence; once the next check passes, the other side's absence
            // is the same.
            final boolean bothAbsent = m_sysParams == null;
            if (bothAbsent != (other.m_sysParams == null)) {
                return false;
            }
            // Below API 23 two present holders are not inspected and count as the same.
            if (!bothAbsent) {
                if (android.os.Build.VERSION.SDK_INT >= 23) {
                    SysParamHolderApi23 first =
                            (SysParamHolderApi23) this.m_sysParams;
                    SysParamHolderApi23 second =
                            (SysParamHolderApi23) other.m_sysParams;
                    if (first.sysDevInfo.getType()
                            != second.sysDevInfo.getType()) {
                        return false;
                    }
                    if (first.sysDevInfo.getId()
                            != second.sysDevInfo.getId()) {
                        return false;
                    }
                    if (first.sysDevInfo.isSink()
                            != second.sysDevInfo.isSink()) {
                        return false;
                    }
                    return first.sysDevInfo.isSource() == second.sysDevInfo.isSource();
                }
            }
            return true;
        }

        DevParams() {
            m_sysParams = null;
        }

        DevParams(SysParamHolder sysParams) {
            m_sysParams = sysParams;
        }
    }

    @Override
    public boolean equals(Object arg0) {
        // Requires the exact class. Id, readiness, the complementary link and check states take no
        // part in equality.
        if (arg0 == null || !arg0.getClass().equals(AudioDeviceDescriptor.class)) {
            return false;
        }
        AudioDeviceDescriptor other = (AudioDeviceDescriptor) arg0;
        if (this == other) {
            return true;
        }
        if (m_typeIn != other.m_typeIn || m_typeOut != other.m_typeOut) {
            return false;
        }
        if (!sameSysParams(other)) {
            return false;
        }
        boolean bothAbsent = m_bluetoothInfo == null;
        if (bothAbsent != (other.m_bluetoothInfo == null)) {
            return false;
        }
        if (!bothAbsent &&
                !m_bluetoothInfo.equals(other.m_bluetoothInfo)) {
            return false;
        }
        bothAbsent = description == null;
        return bothAbsent == (other.description == null) &&
                (bothAbsent || description.equals(other.description));
    }

    @Override
    public int hashCode() {
        int result = m_typeIn == null ? 0 : m_typeIn.hashCode();
        result = 31 * result + (m_typeOut == null ? 0 : m_typeOut.hashCode());
        result = 31 * result + (description == null ? 0 : description.hashCode());
        return result;
    }

    public final BluetoothDeviceInfo getBluetoothInfo() {
        return m_bluetoothInfo;
    }

    /**
     * show complementary in/out device if it has been set.
     * It can be ==this
     *
     * @return complementary device or null
     */
    public final AudioDeviceDescriptor getComplementary() {
        return m_complementaryDevice;
    }

    /**
     * Returns corresponding internal device ID
     *
     * @return ID of device in devices hardware enumeration
     */
    public final int getId() {
        return m_id;
    }

    /**
     * Returns device is-put parameters... Input part should be validated
     * explicitly....
     *
     * @return device is-put chain parameters
     */
    public final DevParams getInParams() {
        return m_params[0];
    }

    /**
     * Returns device out-put parameters... Output part should be validated
     * explicitly....
     *
     * @return device out-put chain parameters
     */
    public final DevParams getOutParams() {
        return m_params[1];
    }

    public final DevParams getParams(boolean typeIsOut) {
        return typeIsOut ? getOutParams() : getInParams();
    }

    public final boolean hasComplementary() {
        return m_complementaryDevice != null;
    }

    /**
     * Invalidates device parameters for different chains
     */
    public final void invalidate() {
        invalidate_internal();
        // A combined device links to itself; skipping it avoids invalidating the same chains
        // twice. The complementary's chains are invalidated fully as well.
        if (m_complementaryDevice != null && m_complementaryDevice != this) {
            m_complementaryDevice.invalidate_internal();
        }
    }

    public final boolean isComplementary(AudioDeviceDescriptor other) {
        // Matches by enumeration id, not identity, so two descriptors still holding the default id
        // -1 count as complementary.
        return m_complementaryDevice != null && other != null
                && m_complementaryDevice.getId() == other.getId();
    }

    /**
     * Returns flag designates availability of input|output resources.
     * Blue tooth devices should notify about state change explicitly....
     *
     * @return true in case if device ready to input and|or output audio data.
     */
    public final boolean isReady() {
        return m_ready;
    }

    public final AudioInDeviceType getTypeIn() {
        return m_typeIn;
    }

    public final AudioOutDevice getTypeOut() {
        return m_typeOut;
    }

    public final DeviceUUID getUUID() {
        return new DeviceUUID();
    }

    public final boolean isInput() {
        return m_typeIn != AudioInDeviceType.NONEXISTENT;
    }

    public final boolean isOutput() {
        return m_typeOut != AudioOutDevice.NONEXISTENT;
    }

    /**
     * Resets 'failed' state in device with forcing to re-check it on next stage
     */
    public final void resetFailedState() {
        // Only SETUP_FAILED chains go back to UNCHECKED; CHECKED and INVALID stay. An output
        // device also resets the input chain of its complementary and vice versa. With a self link
        // this reaches its own other chain.
        if (this.isOutput()) {
            if (getOutParams().isSetupFailed()) {
                getOutParams().invalidate(false); // re-check
            }
            if (this.hasComplementary() && m_complementaryDevice.getInParams().isSetupFailed()) {
                m_complementaryDevice.getInParams().invalidate(false);
            }
        }
        if (this.isInput()) {
            if (getInParams().isSetupFailed()) {
                getInParams().invalidate(false);
            }
            if (this.hasComplementary() && m_complementaryDevice.getOutParams().isSetupFailed()) {
                m_complementaryDevice.getOutParams().invalidate(false);
            }
        }
    }

    /**
     * Reset CHECKED flag to UNCHECKED state - to re-checking device state also!
     */
    public final void resetCheckedState() {
        // Same pattern as resetFailedState, but turns CHECKED chains back to UNCHECKED; failed and
        // invalid chains stay.
        if (this.isOutput()) {
            if (getOutParams().isChecked()) {
                getOutParams().invalidate(false);
            }
            if (this.hasComplementary() && m_complementaryDevice.getInParams().isChecked()) {
                m_complementaryDevice.getInParams().invalidate(false);
            }
        }
        if (this.isInput()) {
            if (getInParams().isChecked()) {
                getInParams().invalidate(false);
            }
            if (this.hasComplementary() && m_complementaryDevice.getOutParams().isChecked()) {
                m_complementaryDevice.getOutParams().invalidate(false);
            }
        }
    }

    public final void setBluetoothInfo(BluetoothDeviceInfo bluetoothInfo) {
        m_bluetoothInfo = bluetoothInfo;
    }

    public final void setComplementary(AudioDeviceDescriptor desc) {
        m_complementaryDevice = desc;
    }

    public void setId(int id) {
        m_id = id;
    }

    public final void setReady(boolean value) {
        m_ready = value;
    }

    /**
     * Can update device information from other device
     * @param other device information source
     * @return true in case if # has been modified and false in opposite case
     */
    public final boolean updateFrom(AudioDeviceDescriptor other) {
        boolean wasUpdated = false;
        // Bluetooth info is replaced only by a non-null, different value; it is never cleared
        // here.
        if (other.m_bluetoothInfo != null
                && (m_bluetoothInfo == null
                || !m_bluetoothInfo.equals(other.m_bluetoothInfo))) {
            m_bluetoothInfo = other.m_bluetoothInfo;
            wasUpdated = true;
        }

        // Only chains this descriptor owns are touched, so the shared placeholder params stay
        // unmodified. A chain's system info is never cleared when the other side has none.
        if (isInput() && other.getInParams().hasSysParams()) {
            if (getInParams().updateFrom(other.getInParams())) {
                wasUpdated = true;
            }
        }
        if (isOutput() && other.getOutParams().hasSysParams()) {
            if (getOutParams().updateFrom(other.getOutParams())) {
                wasUpdated = true;
            }
        }
        // Runs even when nothing was copied, so every refresh from another descriptor returns
        // failed chains to unchecked for another setup attempt.
        resetFailedState();
        return wasUpdated;
    }

    @Override
    public String toString() {
        final StringBuilder descr = new StringBuilder();
        descr.append("Id=");
        descr.append(m_id);
        descr.append(" descr ");
        descr.append(description);
        if (this.isInput()) {
            descr.append(" in:");
            descr.append(m_typeIn.toString());
            descr.append(" params ");
            descr.append(getInParams().toString());
        }
        if (this.isOutput()) {
            descr.append(" out:");
            descr.append(m_typeOut.toString());
            descr.append(" params ");
            descr.append(getOutParams().toString());
        }
        return descr.toString();
    }

    /**
     * The isInput and isOutput guards keep the shared placeholder params from being invalidated,
     * which would throw.
     */
    private final void invalidate_internal() {
        if (isInput()) {
            getInParams().invalidate(true);
        }
        if (isOutput()) {
            getOutParams().invalidate(true);
        }
    }

    /* must be called after device class / types checking... */
    private final boolean sameSysParams (AudioDeviceDescriptor other) {
        // Only chains present on both sides are compared. A difference in chain presence must
        // already have been rejected by the type comparison in equals.
        if (isInput() && other.isInput()) {
            if (getInParams().hasSysParams() !=(other.getInParams().hasSysParams()))
                return false;
            if (getInParams().hasSysParams() && !getInParams().sameSysParams(other.getInParams()))
                return false;
        }
        if (isOutput() && other.isOutput()) {
            if (getOutParams().hasSysParams() != other.getOutParams().hasSysParams())
                return false;
            if (getOutParams().hasSysParams() && !getOutParams().sameSysParams(other.getOutParams()))
                return false;
        }
        return true;
    }

    private static class SysParamHolderApi23 extends SysParamHolder {
        AudioDeviceInfo sysDevInfo;
        SysParamHolderApi23 (AudioDeviceInfo sysInfo) {
            super();
            sysDevInfo = sysInfo;
        }
    }

    private static class SysParamHolder { }

    /**
     * One shared instance stands in for every missing chain of every descriptor, so both mutators
     * throw rather than let one descriptor's change show up in all others. Callers must test
     * isInput or isOutput before invalidating or filling a chain.
     */
    private static class DevParamsBad extends DevParams
    {
        /**
         * The constructor must call super.invalidate, because this class's own override throws. It
         * leaves the INVALID state, so isChecked, isSetupFailed and isInvalid all report a dead
         * chain.
         */
        DevParamsBad() { super.invalidate(true); }
        @Override
        public void invalidate(boolean fully) {
            throw new IllegalStateException("invalidate");
        }
        @Override
        public void setParameters(int sampleRate, int bufferSizeInSamples) {
            throw new IllegalStateException("setParameters");
        }
    }
}
