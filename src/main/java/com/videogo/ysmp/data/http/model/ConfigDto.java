package com.videogo.ysmp.data.http.model;

/**
 * The configs of one product version: its EIB panel and its language pack, each with its md5.
 */
public class ConfigDto {
    public String productId;
    public String version;
    public Item EIB;
    public Item LANG;

    public static class Item {
        public String md5;
        public String value;
    }
}
