/*
 * Gson model of a reverse-geocoding response: a status code plus a result with address components,
 * coordinates, a formatted address and lists of nearby items. SerializedName maps each JSON key,
 * snake_case ones included, onto a camelCase field, so fields can be renamed freely but the
 * annotation strings must match the response keys exactly.
 */
package com.oblatix.ezdesign.utils.location;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LocationResult {

    @SerializedName("result")
    public ResultBean result;
    /**
     * When the key is absent an int field stays 0, so 0 cannot be told apart from a missing value;
     * the same holds for cityCode, cityLevel and countryCode.
     */
    @SerializedName("status")
    public int status;

    public static class ResultBean {
        @SerializedName("addressComponent")
        public AddressComponentBean addressComponent;
        @SerializedName("business")
        public String business;
        @SerializedName("cityCode")
        public int cityCode;
        @SerializedName("formatted_address")
        public String formattedAddress;
        @SerializedName("location")
        public LocationBean location;
        /**
         * The element type is a wildcard, so Gson fills these lists with generic maps, lists,
         * strings and numbers, whatever each entry holds.
         */
        @SerializedName("poiRegions")
        public List<?> poiRegions;
        @SerializedName("pois")
        public List<?> pois;
        @SerializedName("roads")
        public List<?> roads;
        @SerializedName("sematic_description")
        public String sematicDescription;

        public static class AddressComponentBean {
            @SerializedName("adcode")
            public String adcode;
            @SerializedName("city")
            public String city;
            @SerializedName("city_level")
            public int cityLevel;
            @SerializedName("country")
            public String country;
            @SerializedName("country_code")
            public int countryCode;
            @SerializedName("country_code_iso")
            public String countryCodeIso;
            @SerializedName("country_code_iso2")
            public String countryCodeIso2;
            @SerializedName("direction")
            public String direction;
            @SerializedName("distance")
            public String distance;
            @SerializedName("district")
            public String district;
            @SerializedName("province")
            public String province;
            @SerializedName("street")
            public String street;
            @SerializedName("street_number")
            public String streetNumber;
            @SerializedName("town")
            public String town;
            @SerializedName("town_code")
            public String townCode;
        }

        public static class LocationBean {
            /**
             * Coordinates are primitive doubles, so an absent lat or lng reads as 0.0.
             */
            @SerializedName("lat")
            public double lat;
            @SerializedName("lng")
            public double lng;
        }
    }
}
