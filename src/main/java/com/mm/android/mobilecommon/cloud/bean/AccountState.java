/*
 * Cloud bean with no fields, so its instances carry no data.
 */
package com.mm.android.mobilecommon.cloud.bean;

public class AccountState {
}
