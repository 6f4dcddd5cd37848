/*
 * Declares an empty class with no fields or methods; its instances carry no data.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

public class SolarIpcElectricity {
}
