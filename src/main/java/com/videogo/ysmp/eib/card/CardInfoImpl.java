/*
 * Mutable holder behind CardInfo: its package-level fields are filled by code in the same package,
 * and the getters return them unchanged. Besides the interface getters, it reads linkage
 * conditions out of linkageCenter and offers a setter that wraps an icon url and type into a
 * CardInfo.Image.
 */
package com.videogo.ysmp.eib.card;

import com.videogo.ysmp.eib.FeatureItem;
import com.videogo.ysmp.eib.FeatureModel;
import com.videogo.ysmp.eib.ResourceInfo;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CardInfoImpl implements CardInfo {

    /**
     * 当前版本号
     */
    int version;

    ResourceInfo resourceInfo;

    boolean isLowPower = false;
    String btnIconLink;
    JSONObject linkageCenter;
    JSONObject btnValueMap;
    FeatureItem btnFeatureItemDto;
    boolean isNewEibCard;

    String actionBtnUri;

    JSONObject actionBtn;

    boolean showActionBtn;

    String iconLink;

    String statusText;

    /**
     * 在线/离线文字颜色
     */
    int statusColor;

    /**
     * 状态图标列表
     */
    List<String> statusIcons = Collections.emptyList();

    FeatureModel featureModel;

    /**
     * A single empty object shared as the default for every instance's extra, so getExtra returns
     * a non-null object until extra is assigned.
     */
    private static final JSONObject EXTRA = new JSONObject();
    JSONObject extra = EXTRA;

    JSONObject rawEib;

    public CardInfoImpl() {
    }

    @Override
    public int getVersion() {
        return version;
    }

    @Override
    public String getBtnIconLink() {
        return btnIconLink;
    }

    @Override
    public boolean showActionBtn() {
        return showActionBtn;
    }

    @Override
    public String getIconLink() {
        return iconLink;
    }


    @Override
    public int getStatusColor() {
        return statusColor;
    }

    @Override
    public String getStatusText() {
        return statusText;
    }

    @Override
    public boolean isLowPower() {
        return isLowPower;
    }

    @Override
    public List<String> getStatusIcons() {
        return statusIcons;
    }


    /**
     * Looks up the rule named andOr in linkageCenter and returns its condition array, or null when
     * the rule or its condition is missing; linkageCenter must be set before this is called.
     */
    public JSONArray getLinkageCondition(String andOr) {
        JSONObject linkRule = linkageCenter.optJSONObject(andOr);
        if (linkRule != null) {
            return linkRule.optJSONArray("condition");
        } else {
            return null;
        }
    }

    @Override
    public JSONObject getRawEib() {
        return rawEib;
    }

    CardInfo.Image image;

    @Override
    public Image getIconImage() {
        return image;
    }

    /**
     * Replaces image with an anonymous Image that captures url and type; getIconImage returns null
     * until this has been called.
     */
    public void setImage(final String url, final String type) {
        this.image = new Image() {

            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public String getType() {
                return type;
            }
        };
    }

    Integer cardBgColor;

    @Override
    public Integer getCardBgColor() {
        return cardBgColor;
    }

    Integer deviceNameColor;

    @Override
    public Integer getDeviceNameColor() {
        return deviceNameColor;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    Object writeOnlyValue;
}
