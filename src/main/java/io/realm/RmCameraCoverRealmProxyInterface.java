/*
 * Declares the id, coverUrl and milliTime getters and setters that the proxy implements.
 */
package io.realm;

public interface RmCameraCoverRealmProxyInterface {
    public long realmGet$id();
    public void realmSet$id(long value);
    public String realmGet$coverUrl();
    public void realmSet$coverUrl(String value);
    public long realmGet$milliTime();
    public void realmSet$milliTime(long value);
}
