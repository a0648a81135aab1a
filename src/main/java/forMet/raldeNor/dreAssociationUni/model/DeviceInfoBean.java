/*
 * Serializable holder for one snapshot of device and process details, all kept as strings so sizes
 * are stored already formatted. ObjectJsonMapper can turn an instance into JSON with one key per
 * non-empty field.
 */
package forMet.raldeNor.dreAssociationUni.model;

import java.io.Serializable;

public class DeviceInfoBean implements Serializable {
    /**
     * Keeps serialized instances compatible while unchanged; it has no accessor, so
     * ObjectJsonMapper skips it.
     */
    private static final long serialVersionUID = -1573014580666550863L;

    private String processName;
    private String model;
    private String totalMemory;
    private String availMemory;
    private String osVersion;

    public void setProcessName(String p) {
        processName = p;
    }

    public String getAvailMemory() {
        return availMemory;
    }

    public String getTotalMemory() {
        return totalMemory;
    }

    public void setOsVersion(String os) {
        osVersion = os;
    }

    public String getModel() {
        return model;
    }

    public String getProcessName() {
        return processName;
    }

    public void setTotalMemory(String m) {
        totalMemory = m;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public void setAvailMemory(String availMemory) {
        this.availMemory = availMemory;
    }

    public void setModel(String m) {
        model = m;
    }

}
