package app.alarm.convert;

import com.google.gson.reflect.TypeToken;
import com.telberen.client.api.dclouddms.alarmgateway.GetWiredNetwork;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetCommunicationList;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetSmartDevInfo;
import com.telberen.client.api.dclouddms.alarmgatewayview.GetUserInfoAll;
import com.telberen.client.api.dclouduser.account.QueryThirdAccountInfo;
import com.telberen.client.api.deviceuseroperate.nvr.GetCameraAll;
import com.telberen.client.api.deviceuseroperate.user.QueryRingNum;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.LinkedChanelBeans;
import com.mm.android.mobilecommon.entity.arc.ArcParWithCardInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.doorbell.QueryRingNumInfo;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Static converters from API response data to the app's own entity types. Every method builds new
 * result objects and never writes back to its input.
 */
public class AlarmDataMapper {
    public static final String TAG = "b";

    /**
     * 主机有线网络数据转换
     */
    public static ArcWiredNetWorkBean toWiredNetworkBean(GetWiredNetwork.ResponseData responseData) {
        // Field-for-field copy; responseData must not be null.
        ArcWiredNetWorkBean wiredNetWorkBean = new ArcWiredNetWorkBean();
        wiredNetWorkBean.setDhcpEnable(responseData.dhcpEnable);
        wiredNetWorkBean.setIpAddress(responseData.ipAddress);
        wiredNetWorkBean.setSubnetMask(responseData.subnetMask);
        wiredNetWorkBean.setDefaultGateway(responseData.defaultGateway);
        wiredNetWorkBean.setDnsServers(responseData.dnsServers);
        wiredNetWorkBean.setPhysicalAddress(responseData.physicalAddress);
        return wiredNetWorkBean;
    }

    /**
     * The result can hold fewer fields than the input elements. Its nullness follows from what the
     * JSON round trip returns.
     */
    public static List<LinkedChanelBeans> toLinkedChannelBeans(List<GetCameraAll.ResponseData.CameraElement> cameraElementList) {
        // The fields are mapped by a JSON round trip, not by copying. Only camera fields whose
        // serialized names match fields of LinkedChanelBeans carry over; the rest are dropped.
        // Renaming a field on either side silently loses that value.
        String elementList = Gsoner.getInstance().toJson(cameraElementList);
        List<LinkedChanelBeans> list = Gsoner.getInstance().fromJson(elementList, new TypeToken<List<LinkedChanelBeans>>() {
        }.getType());
        return list;
    }

    /**
     * Maps each smart device result to an AlarmPartEntity, keeping input order. Returns an empty
     * list, never null, when results is null or empty.
     */
    public static List<AlarmPartEntity> toAlarmPartEntities(GetSmartDevInfo.ResponseData responseData) {
        List<AlarmPartEntity> alarmPartEntities = new ArrayList<>();
        List<GetSmartDevInfo.ResponseData.ResultsElement> results = responseData.results;
        if (results != null && results.size() > 0) {
            for (int i = 0, resultsSize = responseData.results.size(); i < resultsSize; i++) {
                GetSmartDevInfo.ResponseData.ResultsElement item = responseData.results.get(i);
                AlarmPartEntity alarmPartEntity = new AlarmPartEntity();
                alarmPartEntity.setName(item.name);
                // Entries of this model are skipped, and the match ignores case. A null model
                // never matches, so such an entry is kept. The name set just above is discarded
                // along with the skipped entity.
                if ("ARK30K-W2".equalsIgnoreCase(item.model)) {
                    continue;
                }
                alarmPartEntity.setModel(item.model);
                alarmPartEntity.setSn(item.sn);
                alarmPartEntity.setShortAddr(item.shortAddr);
                alarmPartEntity.setMac(item.mac);
                alarmPartEntity.setBatteryPercent(item.batteryPercent);
                alarmPartEntity.setLockStatus(item.lockStatus);
                alarmPartEntity.setDoorState(item.doorState);
                alarmPartEntity.setOnline(item.online);
                alarmPartEntity.setIntensity(item.intensity);
                alarmPartEntity.setSensitivity(item.sensitivity);
                alarmPartEntity.setTamper(item.tamper);
                alarmPartEntity.setTemperature(item.temperature);
                alarmPartEntity.setSosEnable(item.sosEnable);
                alarmPartEntity.setDefenceAreaType(item.defenceAreaType);
                alarmPartEntity.setEnableDelay(item.enableDelay);
                alarmPartEntity.setDisableDelay(item.disableDelay);
                alarmPartEntity.setFullDayAlarm(item.fullDayAlarm);
                alarmPartEntity.setVersion(item.version);
                // The boolean flag is stored as an int: true becomes 1 and false becomes 0.
                alarmPartEntity.setViaTrace(item.viaTrace ? 1 : 0);
                alarmPartEntity.setRelayEnable(item.relayEnable);
                alarmPartEntity.setType(item.type);
                alarmPartEntity.setSmartDevStatus(item.smartDevStatus);
                alarmPartEntity.setExPowerState(item.exPowerState);
                alarmPartEntity.setExPowerCheck(item.exPowerCheck);
                alarmPartEntity.setSensorType(item.sensorType);
                alarmPartEntity.setInputType(item.inputType);
                alarmPartEntity.setAlarmType(item.alarmType);
                alarmPartEntity.setLedBrightnessLevel(item.ledBrightnessLevel);
                alarmPartEntity.setAntiMispress(item.antiMispress);
                alarmPartEntity.setOperationMode(item.operationMode);
                alarmPartEntity.setLockState(item.lockState);
                alarmPartEntity.setFaultInfoCount(item.faultInfoCount);
                alarmPartEntity.setOutputStatus(item.outputStatus);
                alarmPartEntity.setAlarmState(item.alarmState);
                List<GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement> externalSensor = item.externalSensor;
                // Every entity gets a non-null sensor list. It is empty when the item has no
                // external sensors.
                List<ExternalSensorBean> mExternalSensorList = new ArrayList<>();
                if (externalSensor != null) {
                    for (GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement element : externalSensor) {
                        ExternalSensorBean externalSensorBean = new ExternalSensorBean();
                        externalSensorBean.setExternalSensorEnable(element.externalSensorEnable);
                        externalSensorBean.setExternalSensorInputType(element.externalSensorInputType);
                        externalSensorBean.setExternalSensorStatus(element.externalSensorStatus);
                        externalSensorBean.setExternalSensorType(element.externalSensorType);
                        externalSensorBean.setExternalSensorPeriod(element.externalSensorPeriod);
                        externalSensorBean.setExternalSensorTimes(element.externalSensorTimes);
                        externalSensorBean.setExternalSensorSensitivity(element.externalSensorSensitivity);
                        externalSensorBean.setExternalSensorFullDayAlarm(element.externalSensorFullDayAlarm);
                        externalSensorBean.setExternalSensorSirenLinkage(element.externalSensorSirenLinkage);
                        externalSensorBean.setIndexInfoIndex(element.indexInfoIndex);
                        externalSensorBean.setIndexInfoType(element.indexInfoType);
                        externalSensorBean.setAlarmType(element.alarmType);
                        GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement.TamperInfo tamperInfo = element.tamperInfo;
                        // The tamper values are written into the object the new bean returns from
                        // getTamperInfo. No TamperInfo is assigned here. Each element's tamperInfo
                        // is read unconditionally, so it must be present.
                        externalSensorBean.getTamperInfo().setEnable(tamperInfo.enable);
                        externalSensorBean.getTamperInfo().setType(tamperInfo.type);
                        externalSensorBean.getTamperInfo().setStatus(tamperInfo.status);
                        mExternalSensorList.add(externalSensorBean);
                    }
                }
                alarmPartEntity.setExternalSensorList(mExternalSensorList);
                // Skipped entries leave no gap, so output positions can differ from input
                // positions.
                alarmPartEntities.add(alarmPartEntity);
            }
        }
        return alarmPartEntities;
    }

    /**
     * Maps each communication entry to a phone bean. responseData must not be null.
     */
    public static ArrayList<ArcPhoneBean> toPhoneBeans(GetCommunicationList.ResponseData mArcPhones) {
        ArrayList<ArcPhoneBean> arcPhoneBeans = new ArrayList<>();
        // mobiles must not be null; it has no null check, unlike the other list conversions.
        for (int i = 0; i < mArcPhones.mobiles.size(); i++) {
            ArcPhoneBean bean = new ArcPhoneBean();
            // The index is the zero-based position in the response list. Entry 0 gets index 0.
            bean.setIndex(i);
            bean.setPhoneNum(mArcPhones.mobiles.get(i).mobile);
            bean.setSmsEventType(mArcPhones.mobiles.get(i).smsEventType);
            bean.setCallEventType(mArcPhones.mobiles.get(i).callEventType);
            arcPhoneBeans.add(bean);
        }
        return arcPhoneBeans;
    }

    /**
     * Same mapping as toAlarmPartEntities, plus sensor capabilities and the card amount. A field
     * added to one method needs adding to the other.
     */
    public static ArcParWithCardInfo toParWithCardInfo(GetSmartDevInfo.ResponseData responseData) {
        ArcParWithCardInfo data = new ArcParWithCardInfo();
        List<AlarmPartEntity> allDevices = new ArrayList<>();
        List<GetSmartDevInfo.ResponseData.ResultsElement> results = responseData.results;
        if (results != null && results.size() > 0) {
            for (GetSmartDevInfo.ResponseData.ResultsElement item : responseData.results) {
                AlarmPartEntity alarmPartEntity = new AlarmPartEntity();
                alarmPartEntity.setName(item.name);
                // Same exclusion as in toAlarmPartEntities. Keep both lists of excluded models the
                // same.
                if ("ARK30K-W2".equalsIgnoreCase(item.model)) {
                    continue;
                }
                alarmPartEntity.setModel(item.model);
                alarmPartEntity.setSn(item.sn);
                alarmPartEntity.setShortAddr(item.shortAddr);
                alarmPartEntity.setMac(item.mac);
                alarmPartEntity.setBatteryPercent(item.batteryPercent);
                alarmPartEntity.setLockStatus(item.lockStatus);
                alarmPartEntity.setDoorState(item.doorState);
                alarmPartEntity.setOnline(item.online);
                alarmPartEntity.setIntensity(item.intensity);
                alarmPartEntity.setSensitivity(item.sensitivity);
                alarmPartEntity.setTamper(item.tamper);
                alarmPartEntity.setTemperature(item.temperature);
                alarmPartEntity.setSosEnable(item.sosEnable);
                alarmPartEntity.setDefenceAreaType(item.defenceAreaType);
                alarmPartEntity.setEnableDelay(item.enableDelay);
                alarmPartEntity.setDisableDelay(item.disableDelay);
                alarmPartEntity.setFullDayAlarm(item.fullDayAlarm);
                alarmPartEntity.setVersion(item.version);
                alarmPartEntity.setViaTrace(item.viaTrace ? 1 : 0);
                alarmPartEntity.setRelayEnable(item.relayEnable);
                alarmPartEntity.setType(item.type);
                alarmPartEntity.setSmartDevStatus(item.smartDevStatus);
                alarmPartEntity.setExPowerState(item.exPowerState);
                alarmPartEntity.setExPowerCheck(item.exPowerCheck);
                alarmPartEntity.setSensorType(item.sensorType);
                alarmPartEntity.setInputType(item.inputType);
                alarmPartEntity.setAlarmType(item.alarmType);
                alarmPartEntity.setLedBrightnessLevel(item.ledBrightnessLevel);
                alarmPartEntity.setAntiMispress(item.antiMispress);
                alarmPartEntity.setOperationMode(item.operationMode);
                alarmPartEntity.setLockState(item.lockState);
                // The capabilities object is kept as a JSON string, not as a structured field.
                String sensorCaps = Gsoner.getInstance().toJson(item.accessoryCaps);
                alarmPartEntity.setSensorCaps(sensorCaps);
                alarmPartEntity.setFaultInfoCount(item.faultInfoCount);
                alarmPartEntity.setOutputStatus(item.outputStatus);
                alarmPartEntity.setAlarmState(item.alarmState);
                List<GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement> externalSensor = item.externalSensor;
                List<ExternalSensorBean> mExternalSensorList = new ArrayList<>();
                if (externalSensor != null) {
                    for (GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement element : externalSensor) {
                        ExternalSensorBean externalSensorBean = new ExternalSensorBean();
                        externalSensorBean.setExternalSensorEnable(element.externalSensorEnable);
                        externalSensorBean.setExternalSensorInputType(element.externalSensorInputType);
                        externalSensorBean.setExternalSensorStatus(element.externalSensorStatus);
                        externalSensorBean.setExternalSensorType(element.externalSensorType);
                        externalSensorBean.setExternalSensorPeriod(element.externalSensorPeriod);
                        externalSensorBean.setExternalSensorTimes(element.externalSensorTimes);
                        externalSensorBean.setExternalSensorSensitivity(element.externalSensorSensitivity);
                        externalSensorBean.setExternalSensorFullDayAlarm(element.externalSensorFullDayAlarm);
                        externalSensorBean.setExternalSensorSirenLinkage(element.externalSensorSirenLinkage);
                        externalSensorBean.setIndexInfoIndex(element.indexInfoIndex);
                        externalSensorBean.setIndexInfoType(element.indexInfoType);
                        externalSensorBean.setAlarmType(element.alarmType);
                        GetSmartDevInfo.ResponseData.ResultsElement.ExternalSensorElement.TamperInfo tamperInfo = element.tamperInfo;
                        // Same tamper handling as in toAlarmPartEntities: element.tamperInfo must
                        // be present.
                        externalSensorBean.getTamperInfo().setEnable(tamperInfo.enable);
                        externalSensorBean.getTamperInfo().setType(tamperInfo.type);
                        externalSensorBean.getTamperInfo().setStatus(tamperInfo.status);
                        mExternalSensorList.add(externalSensorBean);
                    }
                }
                alarmPartEntity.setExternalSensorList(mExternalSensorList);
                allDevices.add(alarmPartEntity);
            }
        }
        data.setAlarmPartEntities(allDevices);
        // The card amount is copied even when there are no results, so it is set with an empty
        // device list.
        data.setCardAmount(responseData.cardAmount);
        return data;
    }

    /**
     * response and response.data must not be null.
     */
    public static QueryThirdAccountInfoResponse toThirdAccountInfoResponse(QueryThirdAccountInfo.Response response) {
        QueryThirdAccountInfoResponse thirdAccountInfoResponse = new QueryThirdAccountInfoResponse();
        // existsAccount is copied whether or not any bind info is present.
        thirdAccountInfoResponse.setExistsAccount(response.data.existsAccount);
        List<QueryThirdAccountInfo.ResponseData.ThirdBindInfoElement> infoElements = response.data.thirdBindInfo;
        // When the source list is null, thirdBindInfo is left unset rather than set to an empty
        // list. Callers can tell "absent" from "empty".
        if (infoElements != null) {
            ArrayList<QueryThirdAccountInfoResponse.ThirdBindInfoElement> thirdBindInfo = new ArrayList<>();
            for (int i = 0; i < infoElements.size(); i++) {
                QueryThirdAccountInfoResponse.ThirdBindInfoElement thirdBindInfoElement = new QueryThirdAccountInfoResponse.ThirdBindInfoElement();
                thirdBindInfoElement.setThirdId(infoElements.get(i).thirdId);
                thirdBindInfoElement.setThirdType(infoElements.get(i).thirdType);
                thirdBindInfo.add(thirdBindInfoElement);
            }
            thirdAccountInfoResponse.setThirdBindInfo(thirdBindInfo);
        }
        return thirdAccountInfoResponse;
    }

    /**
     * Returns an empty list, never null, when the input is null or empty. Fields are copied one to
     * one, including the password fields.
     */
    public static List<ArcUserBean> toUserBeans(List<GetUserInfoAll.ResponseData.ResultElement> mArcUsers) {
        List<ArcUserBean> arcUserBeans = new ArrayList<>();
        if (mArcUsers != null && mArcUsers.size() > 0) {
            for (GetUserInfoAll.ResponseData.ResultElement result : mArcUsers) {
                ArcUserBean bean = new ArcUserBean();
                bean.setId(result.Id);
                bean.setDuressPassword(result.DuressPassword);
                bean.setReserved(result.Reserved);
                bean.setPassword(result.Password);
                bean.setGroup(result.Group);
                bean.setName(result.Name);
                bean.setCard(result.Card);
                bean.setStatus(result.Status);
                bean.setUserType(result.UserType);
                bean.setAuthorityList(result.AuthorityList);
                bean.setSubSystems(result.SubSystems);
                bean.setUserNumber(result.UserNumber);
                arcUserBeans.add(bean);
            }
        }
        return arcUserBeans;
    }

    /**
     * response.data must not be null. The returned list is always set; it is empty when the
     * response has no list.
     */
    public static QueryRingNumInfo toRingNumInfo(QueryRingNum.Response response) {
        QueryRingNumInfo data = new QueryRingNumInfo();
        data.setRingIndex(response.data.ringIndex);
        data.setRingNumber(response.data.ringNumber);
        // Unlike toThirdAccountInfoResponse, a null source list here still yields an empty,
        // non-null list.
        List<QueryRingNumInfo.RingNumInfo> listElementList = new ArrayList<>();
        List<QueryRingNum.ResponseData.ListElement> infoList = response.data.list;
        if (infoList != null) {
            for (QueryRingNum.ResponseData.ListElement listElement : infoList) {
                QueryRingNumInfo.RingNumInfo listElementItem = new QueryRingNumInfo.RingNumInfo();
                listElementItem.setIndex(listElement.index);
                listElementItem.setRingMode(listElement.ringMode);
                listElementItem.setName(listElement.name);
                listElementItem.setType(listElement.type);
                listElementItem.setRelateType(listElement.relateType);
                listElementItem.setState(listElement.state);
                // The ring index is set before the loop, so each row can be compared against it.
                // Objects.equals is true only when the ring index is a String equal to the decimal
                // text of the row index: "2" matches index 2, and a null ring index matches no
                // row.
                listElementItem.setChecked(Objects.equals(data.getRingIndex(), String.valueOf(listElement.index)));
                listElementList.add(listElementItem);
            }
        }
        data.setList(listElementList);
        return data;
    }

}
