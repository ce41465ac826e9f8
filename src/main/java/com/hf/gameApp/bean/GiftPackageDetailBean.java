/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.hf.gameApp.bean;

public class GiftPackageDetailBean {
}
