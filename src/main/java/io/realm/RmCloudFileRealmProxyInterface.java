/*
 * Declares getter and setter pairs for six stored values of a cloud file record: camera number, a
 * JSON data string, device serial, key, and the begin and end of a query range.
 */
package io.realm;

/** Accessors of RmCloudFile that Realm's annotation processor generates for the model. */
public interface RmCloudFileRealmProxyInterface {
    public int realmGet$cameraNo();
    public void realmSet$cameraNo(int value);
    public String realmGet$dataJson();
    public void realmSet$dataJson(String value);
    public String realmGet$deviceSerial();
    public void realmSet$deviceSerial(String value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public long realmGet$queryBegin();
    public void realmSet$queryBegin(long value);
    public long realmGet$queryEnd();
    public void realmSet$queryEnd(long value);
}
