package com.vc.hwlib.sensors;

import com.vc.model.DeviceModel;

import java.util.Collections;
import java.util.List;

/**
 * Devices whose proximity sensor must be ignored on the call screen. Entries are compared with the
 * running device by manufacturer and model, both in lower case (see DeviceModel). No device is
 * listed yet.
 */
public class ProximitySensorBlacklist {

    private final List<DeviceModel> mBlackList = Collections.emptyList();

    private ProximitySensorBlacklist() {
    }

    public static ProximitySensorBlacklist getInstance() {
        return SingletonHolder.HOLDER_INSTANCE;
    }

    public Iterable<DeviceModel> getBlackList() {
        return mBlackList;
    }

    private static class SingletonHolder {
        public static final ProximitySensorBlacklist HOLDER_INSTANCE = new ProximitySensorBlacklist();
    }
}
