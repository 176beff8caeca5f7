/*
 * Read-only view of what one device card shows: status text, color and icons, the action button,
 * the icon image, colors and the raw eib data.
 */
package com.videogo.ysmp.eib.card;

import java.util.List;

import org.json.JSONObject;

public interface CardInfo {
    interface Image {

        /**
         * @return lottie | image ...
         */
        String getType();

        /**
         * @return link
         */
        String getUrl();
    }

    int getVersion();

    String getBtnIconLink();

    boolean showActionBtn();

    String getStatusText();

    int getStatusColor();

    boolean isLowPower();

    List<String> getStatusIcons();

    String getIconLink();

    Image getIconImage();

    JSONObject getExtra();

    Integer getCardBgColor();

    Integer getDeviceNameColor();

    JSONObject getRawEib();

    /**
     * Values compared with Image.getType(); CardPreviewPage plays a lottie icon as an animation
     * and loads anything else as a plain image.
     */
    String TYPE_LOTTIE = "lottie";
    String TYPE_IMAGE = "image";
}
