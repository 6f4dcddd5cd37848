/*
 * Stand-in for the cloud service's access-control part (a server that can't be had): the doors of
 * each access controller (cloud device type 20) by serial number, the openings it records, and the
 * account's Bluetooth cards with their register codes, kept in memory. A door opened through the
 * cloud pulses the controller's lock relay and is recorded as a remote opening (method 4).
 */
package app.cloud.standin;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.device.AscDoorChannel;
import com.mm.android.mobilecommon.entity.device.BlueCardInfo;
import com.mm.android.mobilecommon.entity.doorAccess.DoorAccessCardRecordMessage;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class DoorStore {
    /** BusinessException code for a Bluetooth card the account does not have. */
    public static final int ERROR_NO_CARD = 3101;
    /** The open method code of a door opened remotely, through the cloud. */
    public static final int METHOD_REMOTE = 4;

    private static final Map<String, List<AscDoorChannel>> DOORS = new HashMap<>();
    /** Newest first, by controller serial number. */
    private static final Map<String, LinkedList<DoorAccessCardRecordMessage>> RECORDS = new HashMap<>();
    /** The default card first. */
    private static final LinkedList<BlueCardInfo> CARDS = new LinkedList<>();
    private static final Map<String, String> REGISTER_CODES = new HashMap<>();

    /** The controller reports its doors, in index order. */
    public static synchronized void addController(String sn, String... doorNames) {
        List<AscDoorChannel> doors = new ArrayList<>();
        for (int i = 0; i < doorNames.length; i++) {
            AscDoorChannel door = new AscDoorChannel();
            door.setChannelId(i);
            door.setName(doorNames[i]);
            doors.add(door);
        }
        DOORS.put(sn, doors);
        RECORDS.put(sn, new LinkedList<>());
    }

    /** A Bluetooth card issued to the account. */
    public static synchronized void issueBlueCard(String id, long cardId, String cardNo, String name) {
        BlueCardInfo card = new BlueCardInfo();
        card.setId(id);
        card.setCardId(cardId);
        card.setCardNo(cardNo);
        card.setCardName(name);
        CARDS.add(card);
    }

    static synchronized List<AscDoorChannel> doors(DeviceEntity device) {
        List<AscDoorChannel> doors = DOORS.get(device.getSn());
        return doors == null ? new ArrayList<>() : new ArrayList<>(doors);
    }

    /** Opens the door if the controller has it, and records the opening by the signed-in user. */
    static synchronized boolean open(DeviceEntity device, int doorIndex, String userId) {
        List<AscDoorChannel> doors = DOORS.get(device.getSn());
        if (doors == null || doorIndex < 0 || doorIndex >= doors.size()) {
            return false;
        }
        DoorAccessCardRecordMessage record = new DoorAccessCardRecordMessage();
        record.setCreateTime(System.currentTimeMillis() / 1000);
        record.setStatus(1);
        record.setCardName(doors.get(doorIndex).getName());
        record.setUserId(userId);
        record.setMethod(METHOD_REMOTE);
        RECORDS.get(device.getSn()).addFirst(record);
        return true;
    }

    /**
     * The controller's records, newest first, made before the given time in seconds (0: up to
     * now), of the given card or door name only when one is given.
     */
    static synchronized List<DoorAccessCardRecordMessage> records(DeviceEntity device, String cardName, long before) {
        List<DoorAccessCardRecordMessage> result = new ArrayList<>();
        LinkedList<DoorAccessCardRecordMessage> records = RECORDS.get(device.getSn());
        if (records != null) {
            for (DoorAccessCardRecordMessage record : records) {
                if ((before <= 0 || record.getCreateTime() < before)
                        && (cardName == null || cardName.equals(record.getCardName()))) {
                    result.add(record);
                }
            }
        }
        return result;
    }

    static synchronized LinkedList<BlueCardInfo> cards() {
        LinkedList<BlueCardInfo> copy = new LinkedList<>();
        for (BlueCardInfo card : CARDS) {
            BlueCardInfo item = new BlueCardInfo();
            item.setId(card.getId());
            item.setCardId(card.getCardId());
            item.setCardNo(card.getCardNo());
            item.setCardName(card.getCardName());
            copy.add(item);
        }
        return copy;
    }

    static synchronized boolean remove(String id) throws BusinessException {
        return CARDS.remove(card(id));
    }

    /** Makes the card the default, the first of the list. */
    static synchronized boolean setDefault(String id) throws BusinessException {
        BlueCardInfo card = card(id);
        CARDS.remove(card);
        CARDS.addFirst(card);
        return true;
    }

    static synchronized boolean rename(String id, String name) throws BusinessException {
        card(id).setCardName(name);
        return true;
    }

    /** The code a door controller registers the card with: made once per card, then kept. */
    static synchronized String registerCode(long cardId, String cardNo) throws BusinessException {
        for (BlueCardInfo card : CARDS) {
            if (card.getCardId() == cardId && card.getCardNo().equals(cardNo)) {
                String code = REGISTER_CODES.get(card.getId());
                if (code == null) {
                    code = String.format("%08d", new SecureRandom().nextInt(100000000));
                    REGISTER_CODES.put(card.getId(), code);
                }
                return code;
            }
        }
        throw new BusinessException(ERROR_NO_CARD);
    }

    private static BlueCardInfo card(String id) throws BusinessException {
        for (BlueCardInfo card : CARDS) {
            if (card.getId().equals(id)) {
                return card;
            }
        }
        throw new BusinessException(ERROR_NO_CARD);
    }

    private DoorStore() {
    }
}
