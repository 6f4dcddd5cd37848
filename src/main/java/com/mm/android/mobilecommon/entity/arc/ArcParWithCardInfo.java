/*
 * Pairs a list of AlarmPartEntity parts with an int card count; both are set through setters, and
 * the count is not derived from the list.
 */
package com.mm.android.mobilecommon.entity.arc;

import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import java.util.List;
public class ArcParWithCardInfo {
    private List<AlarmPartEntity> alarmPartEntities;
    public void setAlarmPartEntities(List<AlarmPartEntity> alarmPartEntities) { this.alarmPartEntities = alarmPartEntities; }
    private int cardAmount;
    public void setCardAmount(int cardAmount) { this.cardAmount = cardAmount; }
}
