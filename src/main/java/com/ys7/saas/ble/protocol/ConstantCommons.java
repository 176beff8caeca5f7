/*
 * Protocol constants for the Bluetooth link: the write and read UUIDs, frame head and tail
 * markers, and command bytes. It also holds integer codes for profiles, firmware and OTA kinds,
 * bike state, distance, RSSI thresholds, activity results, units, map choice, ride mode and
 * navigation turns, along with the turns' display names. The nested interfaces only group
 * constants, and their fields are implicitly public static final.
 */
package com.ys7.saas.ble.protocol;

public class ConstantCommons {

    /**
     * Both UUIDs follow the Bluetooth base UUID form and differ only in the 16-bit value: ae41 for
     * writing and ae42 for reading.
     */
    public static final String UUID_WRITE = "0000ae41-0000-1000-8000-00805f9b34fb";
    public static final String UUID_READ  = "0000ae42-0000-1000-8000-00805f9b34fb";

    /**
     * 0xAA is 170, the same number as COMMAND_HEAD_TAIL.TAIL.
     */
    public static final int CONTENT_SIZE = 0xAA;

    /**
     * HEAD 0x55 (85) and TAIL 0xAA (170) are ints and bitwise complements of each other. A byte
     * holding 0xAA reads as -86 in Java, so (b & 0xFF) == TAIL matches it while b == TAIL does
     * not.
     */
    public interface COMMAND_HEAD_TAIL {
        int HEAD = 0x55;
        int TAIL = 0xAA;
    }

    /**
     * Indices 0 to 3 are contiguous, so they can index a four-element array.
     */
    public interface PROFILE_INDEX {
        int PROFILE_5S = 0;
        int PROFILE_LD2 = 1;
        int PROFILE_BF = 2;

        int PROFILE_5S_DOUBLE = 3;
    }

    /**
     * FIRMWARE_TYPE starts at 0 while OTA_TYPE starts at 1, so START_VIDEO is 2 here and 3 in
     * OTA_TYPE; the two sets are not interchangeable.
     */
    public interface FIRMWARE_TYPE {
        int SOFT = 0;
        int UI = 1;
        int START_VIDEO = 2;
        int OTHER = 3;
    }

    public interface OTA_TYPE {
        /**
         * 软件+UI
         */
        int TOTAL_SOFTWARE = 1;

        /**
         * UI
         */
        int SOFTWARE_UI = 2;

        /**
         * 开机视频
         */
        int START_VIDEO = 3;
    }

    /**
     * Every command value is below 0x80, so the (byte) casts keep them positive. Declaration order
     * is not numeric order (CLOSE 0x03 follows NAVI_INFO 0x04). A switch over these fails to
     * compile if two cases share a value, so check the whole list before adding one.
     */
    public interface COMMAND_INDEX {
        byte TRANSPARENT = (byte) 0x00;

        /** 手机自定义传输协议 分为四种:握手、心跳、导航信息、关机 */
        byte HAND_SHAKE = (byte) 0x01;
        byte HEART_BREAK = (byte) 0x02;
        byte NAVI_INFO = (byte) 0x04;
        byte CLOSE = (byte) 0x03;

        byte SWITCH_UNIT = (byte) 0x14;
        byte BRIGHTNESS = (byte) 0x13;

        /** 车锁转发到手机传递数据分为四种 */
        byte UNLOCK = (byte) 0x05;
        byte LOCK = (byte) 0x06;
        byte START = (byte) 0x07;
        byte LOOK_FOR_BIKE = (byte) 0x08;
        byte CUSHION_LOCK = (byte) 0x09;

        /** 手机收到车锁来的通知消息 */
        byte NOTIFICATION_INFO = (byte) 0x0A;

        byte AUTO_LIGHT = (byte) 0x18;
        byte MUTE_LOCK = (byte) 0x21;
        byte AUTO_CLOSE = (byte) 0x1E;
        byte QR_CODE = (byte) 0x1F;

        byte SETTIING_MAX_SPEED = (byte) 0x1A;
        byte SETTING_UNLOCK_DISTANCE = (byte) 0x1B;
        byte SETTING_MAX_POWER = (byte) 0x1D;

        byte ADD_FAM_BIKE = (byte) 0x27;

        byte DEL_FAM_BIKE = (byte) 0x28;

        byte DEL_BIKE = (byte) 0x29;

        byte SETTING_AUTO_LOCK = (byte) 0x2A;

        byte SETTING_UNLOCK_SWITCH = (byte) 0x2B;

        byte SETTING_AUTH_LOC = (byte) 0x2C;

        byte SETTING_MOVE_ALARM = (byte) 0x2D;
        byte SETTING_MOVE_ALARM_SENSITIVE = (byte) 0x2E;

        /**
         * 静音报警开关
         */
        byte SETTING_BLE_MUSIC_SWITCH = (byte) 0x22;
        byte SETTING_BLE_VOLUME = (byte) 0x23;
        byte SETTING_KICKSTAND = (byte) 0x24;
        byte SETTING_TCS = (byte) 0x25;
        byte SETTING_OVERSPEED = (byte) 0x26;

        ////////////////Racing start///////////////////
        byte SETTING_RACE_MODE = (byte) 0x30;
        /**
         * The racing settings occupy the contiguous block 0x30 to 0x37, starting with
         * SETTING_RACE_MODE.
         */
        byte SETTING_INSINDE_MODE = (byte) 0x31;
        byte SETTING_LAUNCH_LEVEL = (byte) 0x32;
        byte SETTING_POWER_LEVEL = (byte) 0x33;
        byte SETTING_ENERGY_RECOVERY = (byte) 0x34;
        byte SETTING_ANTI_ROLLBACK = (byte) 0x35;
        byte SETTING_HILL_DESCENT_CONTROL = (byte) 0x36;
        byte SETTING_PARKING_ASSIST = (byte) 0x37;
        ////////////////Racing end/////////////////////
    }

    /**
     * States 0 to 3 are contiguous; UNKNOWN is 0x10 (16), outside that run and numerically equal
     * to CMD_RESPONSE_CODE.UNLOCK.
     */
    public interface BIKE_STATE {
        int UNLOCK = 0;
        int LOCK = 1;
        int RUNNING = 2;
        int WARN = 3;
        int UNKNOWN = 0x10;
    }

    /**
     * Shares 0 and 1 with BIKE_STATE.UNLOCK and LOCK but has no running or warning value.
     */
    public interface BIKE_LOCK_STATUS {
        int UNLOCK = 0;
        int LOCK = 1;
    }

    public interface CMD_RESPONSE_CODE {
        int UNLOCK = 0x10;
    }

    /**
     * Codes rise with distance, from CLOSE 1 to FAR 3.
     */
    public interface BLE_DISTANCE_CODE {
        int FAR = 3;
        int MIDDLE = 2;
        int CLOSE = 1;
    }

    public interface BLUETOOTH_RSSI_RANGE {
        // between -90 ~ -60
        int FAR = -90;
        int MIDDLE = -75;
        int CLOSE = -60;
    }

    /**
     * Request and result codes share one consecutive range, 1012 to 1017, so each value is
     * distinct across both uses.
     */
    public interface ResultCodeForActivity {
        // 二维码扫描图片结果码
        int REQUEST_PICTURE_CODE = 1012;
        // 扫描结果(成功)
        int QR_SCAN_PICTURE_SUCCESS = 1013;
        // 扫描结果(失败)
        int QR_SCAN_PICTURE_FAIL = 1014;
        // 拍照返回结果码
        int REQUEST_IMAGE_CAPTURE = 1015;
        // 修改名称
        int REQUEST_CHANGE_NAME = 1016;
        // 修改用户名
        int REQUEST_CHANGE_USER_NAME = 1017;
    }

    /**
     * Zero-based, as are MAP_SWITCH and MODE_SELECT, so 0 is the first choice in each.
     */
    public interface UNIT_SELECT {
        int KM = 0;
        int MILE = 1;
    }

    public interface MAP_SWITCH {
        /** 默认 */
        int DEFAULT = 0;
        int GOOGLE_MAP = 1;
        int AMAP = 2;
    }

    public interface MODE_SELECT {
        int TOUR = 0;
        int ECO = 1;
        int SPORT = 2;
    }

    /**
     * Codes are not in numeric order and skip values; for example, TURN_RIGHT is 3,
     * TURN_OVER_RIGHT is 19 and SLOPE is 44. Look them up by name rather than as array positions.
     */
    public interface NAVIGATION_CODE {
        /** 直行 */
        int STRAIGHT = 9;
        /** 左转 */
        int TURN_LEFT = 2;
        /** 右转 */
        int TURN_RIGHT = 3;
        /** 左前方直行 */
        int TURN_LEFT_FRONT = 4;
        /** 右前方直行 */
        int TURN_RIGHT_FRONT = 5;
        /** 左后方直行 */
        int TURN_LEFT_BCAK = 6;
        /** 右后方直行 */
        int TURN_RIGHT_BACK = 7;
        /** 左转掉头 */
        int TURN_OVER_LEFT = 8;
        /** 右转掉头 */
        int TURN_OVER_RIGHT = 19;
        /** 顺行 */
        int RETROGRADE = 20;
        /** 环岛左转 */
        int AROUND_ROUND_ISLAND_TURN_LEFT = 21;
        /** 环岛右转 */
        int AROUND_ROUND_ISLAND_TURN_RIGHT = 22;
        /** 环岛直行 */
        int AROUND_ROUND_ISLAND_TSTRAIGHT = 23;
        /** 环岛掉头 */
        int AROUND_ROUND_ISLAND_TURN_OVER = 24;
        /** 左转离开环岛 */
        int AROUND_ROUND_ISLAND_LEFT_TURN_LEFT = 25;
        /** 右转离开环岛 */
        int AROUND_ROUND_ISLAND_LEFT_TURN_RIGHT = 26;
        /** 直行离开环岛 */
        int AROUND_ROUND_ISLAND_LEFT_TSTRAIGHT = 27;
        /** 离开掉头 */
        int AROUND_ROUND_ISLAND_LEFT_TURN_OVER = 28;

        /** 进入人行横道 */
        int SIDEWALK = 29;
        /** 通过天桥 */
        int OVERPASS = 30;
        /** 通过地下通道 */
        int UNDER_GROUND = 31;
        /** 驶入收费站 */
        int INTO_FEE = 14;
        /** 上服务区 */
        int INTO_SERVICE = 13;
        /** 进入目的地 */
        int INTO_DESTINATION = 15;
        /** 进入环岛 */
        int INTO_ROUND_ISLAND = 11;
        /** 驶出环岛 */
        int OUT_ROUND_ISLAND = 12;
        /** 到达隧道 */
        int INTO_TUNNEL = 16;
        /** 左侧进入环岛 */
        int INTO_ROUND_ISLAND_LEFT = 17;
        /** 左侧驶出环岛 */
        int OUT_ROUND_ISLAND_LEFT = 18;
        /** 通过斜坡 */
        int SLOPE = 44;
        /** 通过桥梁 */
        int BRIDGE = 45;
        /** 轮渡 */
        int FERRY = 46;
    }

    /**
     * Texts pair with NAVIGATION_CODE by field name, not by position. Several texts repeat; for
     * example, INTO_ROUND_ISLAND (11) and INTO_ROUND_ISLAND_LEFT (17) both read 进入环岛, so a text
     * cannot be mapped back to a single code.
     */
    public interface NAVIGATION_NAME {
        /** 直行 */
        String STRAIGHT = "直行";
        /** 左转 */
        String TURN_LEFT = "左转";
        /** 右转 */
        String TURN_RIGHT = "右转";
        /** 左前方直行 */
        String TURN_LEFT_FRONT = "左前方";
        /** 右前方直行 */
        String TURN_RIGHT_FRONT = "右前方";
        /** 左后方直行 */
        String TURN_LEFT_BCAK = "左后方";
        /** 右后方直行 */
        String TURN_RIGHT_BACK = "右后方";
        /** 左转掉头 */
        String TURN_OVER_LEFT = "左转掉头";
        /** 右转掉头 */
        String TURN_OVER_RIGHT = "右转掉头";
        /** 顺行 */
        String RETROGRADE = "顺行";
        /** 环岛左转 */
        String AROUND_ROUND_ISLAND_TURN_LEFT = "绕环岛左转";
        /** 环岛右转 */
        String AROUND_ROUND_ISLAND_TURN_RIGHT = "绕环到右转";
        /** 环岛直行 */
        String AROUND_ROUND_ISLAND_TSTRAIGHT = "绕环岛直行";
        /** 环岛掉头 */
        String AROUND_ROUND_ISLAND_TURN_OVER = "绕环岛掉头";
        /** 左转离开环岛 */
        String AROUND_ROUND_ISLAND_LEFT_TURN_LEFT = "绕环岛左转";
        /** 右转离开环岛 */
        String AROUND_ROUND_ISLAND_LEFT_TURN_RIGHT = "绕环岛右转";
        /** 直行离开环岛 */
        String AROUND_ROUND_ISLAND_LEFT_TSTRAIGHT = "绕环岛直行";
        /** 离开掉头 */
        String AROUND_ROUND_ISLAND_LEFT_TURN_OVER = "绕环岛掉头";

        /** 进入人行横道 */
        String SIDEWALK = "人行横道";
        /** 通过天桥 */
        String OVERPASS = "过街天桥";
        /** 通过地下通道 */
        String UNDER_GROUND = "地下通道";
        /** 驶入收费站 */
        String INTO_FEE = "收费站";
        /** 上服务区 */
        String INTO_SERVICE = "服务区";
        /** 进入目的地 */
        String INTO_DESTINATION = "目的地";
        /** 进入环岛 */
        String INTO_ROUND_ISLAND = "进入环岛";
        /** 驶出环岛 */
        String OUT_ROUND_ISLAND = "驶出环岛";
        /** 到达隧道 */
        String INTO_TUNNEL = "到达隧道";
        /** 左侧进入环岛 */
        String INTO_ROUND_ISLAND_LEFT = "进入环岛";
        /** 左侧驶出环岛 */
        String OUT_ROUND_ISLAND_LEFT = "驶出环岛";
        /** 斜坡 */
        String SLOPE = "斜坡";
        /** 桥梁 */
        String BRIDGE = "通过桥";
        /** 轮渡 */
        String FERRY = "轮渡";
    }
}
