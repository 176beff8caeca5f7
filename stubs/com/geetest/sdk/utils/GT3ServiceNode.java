/*
 * Stand-in for the Geetest captcha SDK (com.geetest.sdk), which the registry does not serve and
 * whose captcha runs on Geetest's servers (a sign-in service, not rebuilt here): see
 * GT3GeetestUtils.java for the flow.
 */
package com.geetest.sdk.utils;

public enum GT3ServiceNode {
    NODE_CHINA,
    NODE_NORTH_AMERICA
}
