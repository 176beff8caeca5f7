package com.oblatix.ezdesign.modal;

/**
 * One province, city or district of the address data (address_v1.json), read by Gson.
 */
public class CityData {

    private String code;
    private String name;
    private String cityId;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getCityId() {
        return cityId;
    }
}
