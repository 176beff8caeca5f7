package com.ys7.sass.main.bean;

/**
 * One entry of the "mine" menu: an icon-font glyph, a title and the link it opens.
 */
public class MineMenuBean {
    public String icon;
    public String text;
    public String uri;

    public MineMenuBean(String icon, String text, String uri) {
        this.icon = icon;
        this.text = text;
        this.uri = uri;
    }
}
