/*
 * Stand-in for the Bluetooth door reader of an access controller (a device, which can't be had
 * here). It advertises under the controller maker's id, serves the door service (write to fff1,
 * notifications on fff2), and speaks the door's side of the opening: it asks the phone to log in,
 * answers the login with a random challenge, takes the card frames back and opens the door only
 * when the card id is the one it knows and the answer is HMAC-SHA256 of the challenge keyed with
 * the card number it knows. link() joins it to a phone's GATT client; its callbacks reach the phone
 * later on the main thread, as the Bluetooth stack's do.
 */
package app.bluetooth.standin;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class DoorReader {
    private static final UUID SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID WRITE = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb");
    private static final UUID NOTIFY = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    /** The phone switching the reader to card mode, then the reader's frames. */
    private static final byte[] CARD_MODE = hex("dc400005000701040c");
    private static final byte[] LOGIN_REQUEST = hex("dc4000050087010189");
    private static final byte[] OPENED = hex("dc400005008b01008c");
    private static final byte[] REFUSED = hex("dc400005008b01018d");

    private final long cardId;
    private final String cardNo;
    private final BluetoothGattService service = new BluetoothGattService(SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY);
    private final BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(NOTIFY,
            BluetoothGattCharacteristic.PROPERTY_NOTIFY, BluetoothGattCharacteristic.PERMISSION_READ);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private byte[] challenge;
    private final ByteArrayOutputStream answer = new ByteArrayOutputStream();
    private int answerLength;
    private int opened;
    private int refused;

    /** A reader that knows one card: its id and number. */
    public DoorReader(long cardId, String cardNo) {
        this.cardId = cardId;
        this.cardNo = cardNo;
        BluetoothGattCharacteristic write = new BluetoothGattCharacteristic(WRITE,
                BluetoothGattCharacteristic.PROPERTY_WRITE | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE,
                BluetoothGattCharacteristic.PERMISSION_WRITE);
        notify.addDescriptor(new BluetoothGattDescriptor(CLIENT_CONFIG, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(write);
        service.addCharacteristic(notify);
    }

    public BluetoothGattService getService() {
        return service;
    }

    public BluetoothGattCharacteristic getNotifyCharacteristic() {
        return notify;
    }

    /** How many times the door opened, and how many answers were refused. */
    public int getOpened() {
        return opened;
    }

    public int getRefused() {
        return refused;
    }

    /** What a scan hears from the reader on this device: manufacturer data under id 17480. */
    public ScanResult advertise(BluetoothDevice device) {
        ScanRecord record = ScanRecord.parseFromBytes(new byte[]{4, (byte) 0xFF, 0x48, 0x44, 1});
        // The signal strength is always -50 here, while a real scan result carries the strength
        // the radio measured.
        return new ScanResult(device, record, -50, SystemClock.elapsedRealtimeNanos());
    }

    /** The link between the phone's GATT client (its callback app) and this reader. */
    public BluetoothGattCallback link(BluetoothGatt gatt, BluetoothGattCallback app) {
        return new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(BluetoothGatt g, int status, int newState) {
                handler.post(() -> app.onConnectionStateChange(g, status, newState));
            }

            @Override
            public void onServicesDiscovered(BluetoothGatt g, int status) {
                handler.post(() -> app.onServicesDiscovered(g, status));
            }

            @Override
            public void onDescriptorWrite(BluetoothGatt g, BluetoothGattDescriptor descriptor, int status) {
                handler.post(() -> app.onDescriptorWrite(g, descriptor, status));
            }

            @Override
            public void onCharacteristicWrite(BluetoothGatt g, BluetoothGattCharacteristic characteristic, int status) {
                byte[] frame = characteristic.getValue().clone();
                handler.post(() -> {
                    app.onCharacteristicWrite(g, characteristic, status);
                    byte[] reply = receive(frame);
                    if (reply != null) {
                        notify.setValue(reply);
                        // The reply arrives as a notification whether or not the phone enabled
                        // notifications on the client configuration descriptor, since
                        // onDescriptorWrite above only forwards. A BLE peripheral sends
                        // notifications only after the client has enabled them.
                        app.onCharacteristicChanged(g, notify);
                    }
                });
            }
        };
    }

    /** The reader's reply to a frame the phone wrote, or null for none. */
    private byte[] receive(byte[] frame) {
        int kind = frame[0] & 0xFF;
        if (Arrays.equals(frame, CARD_MODE)) {
            return LOGIN_REQUEST;
        }
        if (kind == 0xDC && frame.length == 16 && frame[5] == 4 && check(frame, 4, 15) == frame[15]) {
            challenge = new byte[8];
            new SecureRandom().nextBytes(challenge);
            byte[] reply = new byte[13];
            reply[0] = (byte) 0xD8;
            reply[1] = 0x40;
            reply[3] = (byte) (challenge.length + 1);
            System.arraycopy(challenge, 0, reply, 4, challenge.length);
            reply[12] = check(challenge, 0, challenge.length);
            return reply;
        }
        if (kind == 0xD4 && frame.length > 7) {
            answer.reset();
            answerLength = frame[6] & 0xFF;
            answer.write(frame, 7, frame.length - 7);
        } else if (kind == 0xD0 && frame.length > 4) {
            answer.write(frame, 4, frame.length - 4);
        } else if (kind == 0xD8 && frame.length > 5) {
            answer.write(frame, 4, frame.length - 5);
            byte[] data = answer.toByteArray();
            boolean whole = data.length == answerLength
                    && (byte) ((check(data, 0, data.length) + 0x0B + answerLength) & 0xFF) == frame[frame.length - 1];
            if (whole && challenge != null && proves(data)) {
                opened++;
                return OPENED;
            }
            refused++;
            return REFUSED;
        }
        return null;
    }

    /** Type 1, the card id's low seven bytes, then HMAC-SHA256(card number, challenge as hex). */
    private boolean proves(byte[] data) {
        if (data.length < 40 || data[0] != 1) {
            return false;
        }
        long id = 0;
        for (int i = 1; i < 8; i++) {
            id = (id << 8) | (data[i] & 0xFF);
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(cardNo.getBytes(), "HmacSHA256"));
            StringBuilder text = new StringBuilder();
            for (byte b : challenge) {
                text.append(String.format("%02x", b & 0xFF));
            }
            byte[] expected = mac.doFinal(text.toString().getBytes());
            return id == (cardId & 0x00FFFFFFFFFFFFFFL)
                    && MessageDigest.isEqual(expected, Arrays.copyOfRange(data, 8, 8 + expected.length));
        } catch (Exception e) {
            return false;
        }
    }

    private static byte check(byte[] bytes, int from, int to) {
        int sum = 0;
        for (int i = from; i < to; i++) {
            sum += bytes[i] & 0xFF;
        }
        return (byte) sum;
    }

    private static byte[] hex(String text) {
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
