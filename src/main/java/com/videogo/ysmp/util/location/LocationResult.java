package com.videogo.ysmp.util.location;

/**
 * A reverse-geocoding reply: the position and, when looked up, its address.
 */
public class LocationResult {
    public int status;
    public ResultBean result;

    public static class ResultBean {
        public LocationBean location;
        public String formattedAddress;
        public AddressComponentBean addressComponent;

        public static class LocationBean {
            public double lat;
            public double lng;
        }

        public static class AddressComponentBean {
            public String province;
            public String city;
            public String district;
        }
    }
}
