/*
 * Holds live-play and playback route paths, the extra keys those screens read, and a provider
 * contract that returns a device's video password by serial.
 */
package com.ys7.saas.common.core.router.video;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface VideoNavigator {
    String GROUP = "/liveplay";

    /**
     * Resolves to "/liveplay/service".
     */
    String SERVICE = GROUP + "/service";

    /**
     * Playback screens use their own root instead of GROUP, so the Player paths below span two
     * groups.
     */
    String GROUP_PLAYBACK = "/playback";

    interface VideoModuleService extends IProvider {
        String getVideoPassword(String serial);
    }

    interface Player {
        /**
         * Resolves to "/liveplay/YsLivePlayerActivity", the same path VideoNavigateUtil builds as
         * a literal.
         */
        String LIVE_PLAYER = GROUP + "/YsLivePlayerActivity";
        String TALK = GROUP + "/TalkActivity";
        /**
         * Resolves to "/playback/PlaybackActivity".
         */
        String PLAY_BACK = GROUP_PLAYBACK + "/PlaybackActivity";
        String ALBUM = GROUP_PLAYBACK + "/AlbumActivity";
        String ALBUM_DETAIL = GROUP_PLAYBACK + "/AlbumDetailActivity";
        String PLAY_BACK_HELP = GROUP_PLAYBACK + "/PlaybackHelpActivity";
        String CLOUD_VIDEO_LIST = GROUP_PLAYBACK + "/CloudVideoListActivity";
    }

    interface Extras {
        String SELECTED_DATE = "SELECTED_DATE";
        String CAMERA_NO = "CAMERA_NO";
        String DEVICE_SERIAL = "DEVICE_SERIAL";
        String VALIDATE_CODE = "VALIDATE_CODE";
        /**
         * Same string as the literal key VideoNavigateUtil uses for the device bean.
         */
        String DEVICE_BEAN = "DEVICE_BEAN";
        /**
         * Unlike the other keys, this one is mixed case; the value must match exactly.
         */
        String Capacity_Manager = "Capacity_Manager";
        String IS_CLOUD = "IS_CLOUD";
        String CLOUD_FILE = "CLOUD_FILE";
        String FROM_MESSAGE = "FROM_MESSAGE";
        String CAMERA_NAME = "CAMERA_NAME";
        String IS_TRUST = "IS_TRUST";
        String CHECK_REPORT_PIC_LIST = "CHECK_REPORT_PIC_LIST";
        String EXTRA_SELECTED_PHOTO_URL = "EXTRA_SELECTED_PHOTO_URL";
        /**
         * VideoNavigateUtil passes false under this key when opening the live player.
         */
        String EXTRA_USE_DEVICE_SETS = "EXTRA_USE_DEVICE_SETS";
    }
}
