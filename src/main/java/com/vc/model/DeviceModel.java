/*
 * Holds a manufacturer and device-model pair, lowercased on construction. As a result, equals and
 * hashCode treat names that differ only in letter case as the same device, so instances work as
 * hash keys for that pair.
 */
package com.vc.model;

public class DeviceModel {
    private String manufacturer;
    private String device_model;

    public DeviceModel(String manufacturer, String device_model) {
        this.manufacturer = manufacturer.toLowerCase();
        this.device_model = device_model.toLowerCase();
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if(o == this) {
            return true;
        }
        if (!(o instanceof DeviceModel)) {
            return false;
        }
        DeviceModel dm = (DeviceModel) o;
        // Two instances are equal only when both fields match.
        return !((manufacturer == null ? dm.manufacturer != null : !manufacturer.equals(dm.manufacturer)) || (device_model == null ? dm.device_model != null : !device_model.equals(dm.device_model)));
    }

   @Override
    public int hashCode() {
        int hash = 3;
        // Seed 3 and multiplier 53 combine the two field hashes as 53*(53*3 + m) + d, where m and
        // d are the manufacturer and model hashes.
        hash = 53*hash + (null == manufacturer ? 0 : manufacturer.hashCode());
        hash = 53*hash + device_model.hashCode();
        return hash;
    }

}
