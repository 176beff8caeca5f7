/*
 * Maps category strings to a fixed set of device categories and decides whether a device counts as
 * a camera. Each constant stores the string that getCategory matches against, and that string is
 * not always the constant's name: DoorBell stores "BDoorBell", Screen stores "SCREEN", and
 * WirelessDoorbell's string contains a space. Strings that are null, empty or unmatched all map to
 * UnKnown.
 */
package com.ys7.saas.iot_program.models;

import android.text.TextUtils;

public enum YSDeviceCategory {
   IPC("IPC"),
   Detector("Detector"),
   DVR("DVR"),
   XVR("XVR"),
   AlarmBox("AlarmBox"),
   VideoBox("VideoBox"),
   NVR("NVR"),
   DVRWifi("DVRWifi"),
   Router("Router"),
   RouterW3("RouterW3"),
   RouterW5("RouterW5"),
   RouterW5C("RouterW5C"),
   Socket("Socket"),
   DoorLock("DoorLock"),
   BatteryCamera("BatteryCamera"),
   CatEye("CatEye"),
   ChildRobot("ChildRobot"),
   AirDetector("AirDetector"),
   ICurtain("ICurtain"),
   PhoneDetector("PhoneDetector"),
   DoorBell("BDoorBell"),
   IGateway("IGateWay"),
   SecurityLamp("SecurityLamp"),
   Chime("DBChime"),
   Switch("Switch"),
   Watch("Watch"),
   Sport("Sport"),
   UnKnown("UnKnown"),
   WirelessDoorbell("Wireless Doorbell"),
   ScenePanel("ScenePanel"),
   PetFeeder("PetFeeder"),
   CarDvr("CarDvr"),
   Wristband("Wristband"),
   VideoLock("VideoLock"),
   Infrared("Infrared"),
   V2Chime("V2Chime"),
   Screen("SCREEN"),
   SweepingRobot("SweepingRobot"),
   AirFresh("AirFresh"),
   AirConditioner("AirConditioner"),
   ACControl("ACControl"),
   AirControl("AirControl"),
   FloorHeat("FloorHeat"),
   CurtainSwitch("CurtainSwitch"),
   FreshAirSystem("FreshAirSystem"),
   LightControl("LightControl"),
   DeviceMusic("DeviceMusic"),
   COMMON("COMMON"),
   NAS("NAS");

   /**
    * The string matched by getCategory. Compare against this, not name(), because some constants
    * differ from it.
    */
   private final String category;

   private YSDeviceCategory(String category) {
      this.category = category;
   }

   /**
    * Scans every constant in declaration order and compares the stored string exactly, including
    * case. For example "BDoorBell" gives DoorBell, while "DoorBell" or "ipc" give UnKnown.
    */
   public static YSDeviceCategory getCategory(String category) {
      if (TextUtils.isEmpty(category)) {
         return UnKnown;
      } else {
         YSDeviceCategory[] categories = values();
         int count = categories.length;

         for(int index = 0; index < count; ++index) {
            YSDeviceCategory mCategory = categories[index];
            if (category.equals(mCategory.category)) {
               return mCategory;
            }
         }

         return UnKnown;
      }
   }

   /**
    * For UnKnown the channel count decides: 0 or below gives true, 1 or more gives false. For any
    * other category only IPC and BatteryCamera give true, and channelNum is ignored. The category
    * must not be null, since a switch on a null enum throws NullPointerException.
    */
   public static boolean checkDeviceIsCamera(int channelNum, YSDeviceCategory category) {
      if (category == UnKnown) {
         return channelNum < 1;
      } else {
         switch(category) {
         case IPC:
         case BatteryCamera:
            return true;
         default:
            return false;
         }
      }
   }
}
