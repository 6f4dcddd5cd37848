/*
 * Re-exports drawable ids from the app's R class under the same names, so screens can import this
 * class instead of R. Each field just holds the matching R.drawable id, so renaming a drawable
 * means renaming its field here as well. The class holds no state and no logic.
 */
package app.device.common.resources;

import com.mm.android.MVSPROPlus.R;

/** Drawables of the device screens, under the name the callers import. */
public final class DrawableRes {
    /**
     * Timeline icons for access events. Each name lists one way of opening, or several ways joined
     * by "or", and the field order has no meaning.
     */
    public static final int access_timeline_bluetooth_n = R.drawable.access_timeline_bluetooth_n;
    public static final int access_timeline_card_number_n = R.drawable.access_timeline_card_number_n;
    public static final int access_timeline_card_or_face_n = R.drawable.access_timeline_card_or_face_n;
    public static final int access_timeline_card_or_face_or_password_n = R.drawable.access_timeline_card_or_face_or_password_n;
    public static final int access_timeline_card_or_fingerprint_n = R.drawable.access_timeline_card_or_fingerprint_n;
    public static final int access_timeline_card_or_fingerprint_or_face_n = R.drawable.access_timeline_card_or_fingerprint_or_face_n;
    public static final int access_timeline_card_or_fingerprint_or_face_or_password_n = R.drawable.access_timeline_card_or_fingerprint_or_face_or_password_n;
    public static final int access_timeline_code_n = R.drawable.access_timeline_code_n;
    public static final int access_timeline_face_n = R.drawable.access_timeline_face_n;
    public static final int access_timeline_face_or_password_n = R.drawable.access_timeline_face_or_password_n;
    public static final int access_timeline_fingerprint_n = R.drawable.access_timeline_fingerprint_n;
    public static final int access_timeline_fingerprint_or_face_n = R.drawable.access_timeline_fingerprint_or_face_n;
    public static final int access_timeline_fingerprint_or_face_or_password_n = R.drawable.access_timeline_fingerprint_or_face_or_password_n;
    public static final int access_timeline_fingerprint_or_password_n = R.drawable.access_timeline_fingerprint_or_password_n;
    public static final int access_timeline_idcard_or_cardcode_or_face_n = R.drawable.access_timeline_idcard_or_cardcode_or_face_n;
    public static final int access_timeline_idcardcontrast_or_card_or_face_n = R.drawable.access_timeline_idcardcontrast_or_card_or_face_n;
    public static final int access_timeline_key_n = R.drawable.access_timeline_key_n;
    public static final int access_timeline_many_people_n = R.drawable.access_timeline_many_people_n;
    public static final int access_timeline_opendoor_fail_n = R.drawable.access_timeline_opendoor_fail_n;
    public static final int access_timeline_opendoor_n = R.drawable.access_timeline_opendoor_n;
    public static final int access_timeline_other_n = R.drawable.access_timeline_other_n;
    public static final int access_timeline_password_n = R.drawable.access_timeline_password_n;
    public static final int access_timeline_remote_opendoor_n = R.drawable.access_timeline_remote_opendoor_n;
    public static final int access_timeline_stress_password_n = R.drawable.access_timeline_stress_password_n;
}
