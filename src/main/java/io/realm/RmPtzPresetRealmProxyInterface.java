package io.realm;

/** Accessors of RmPtzPreset that Realm's annotation processor generates for the model. */
public interface RmPtzPresetRealmProxyInterface {
    public String realmGet$cameraNo();
    public void realmSet$cameraNo(String value);
    public byte[] realmGet$coverData();
    public void realmSet$coverData(byte[] value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public int realmGet$index();
    public void realmSet$index(int value);
    public String realmGet$presetTitle();
    public void realmSet$presetTitle(String value);
}
