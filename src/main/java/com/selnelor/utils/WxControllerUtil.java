/*
 * Holds six package-style string constants as public fields, with no methods or other behaviour;
 * other code reads the values directly.
 */
package com.selnelor.utils;

public class WxControllerUtil {
    public static final String COM_DARENSELLGOODS_WWW = "com.darensellgoods.www";
    public static final String COM_DARENGOODS_WWW = "com.darengoods.www";
    public static final String COM_DARENGOODSFAST_WWW = "com.darengoodsfast.www";
    public static final String COM_DARENVIDEOGOODSFAST_WWW = "com.darenvideogoodsfast.www";
    public static final String COM_SELNELOR_WWW = "com.selnelor.www";
    public static final String COM_YUELVDAREN_WWW = "com.yuelvdaren.www";

}
