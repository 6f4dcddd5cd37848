/*
 * Formats and checks account text. The masking methods hide parts of an e-mail address or phone
 * number for display, and the check methods validate phone numbers, IPv4 addresses and names with
 * a regex or a character scan. All methods are static and keep no state, and the private
 * constructor blocks instances.
 */
package com.mm.android.mobilecommon.utils;

/**
 * String helpers for what the screens show of a user's account.
 */
public final class StringHelper {
    private StringHelper() {
    }

    /**
     * Masks the local part of an e-mail address, keeping its first and last characters
     * ("john.doe@x.com" -> "j******e@x.com"); a one- or two-character local part keeps only the
     * first one. Null gives "", text without '@' is masked as a whole.
     */
    public static String getSecretEmail(String email) {
        if (email == null) {
            return "";
        }
        int at = email.indexOf('@');
        String local = at >= 0 ? email.substring(0, at) : email;
        String domain = at >= 0 ? email.substring(at) : "";
        // An address that starts with '@' has an empty local part and is returned unmasked.
        if (local.isEmpty()) {
            return email;
        }
        StringBuilder masked = new StringBuilder().append(local.charAt(0));
        if (local.length() <= 2) {
            for (int i = 1; i < local.length(); i++) {
                masked.append('*');
            }
        } else {
            // For "john.doe", indices 1 to 6 become six stars between 'j' and 'e'.
            for (int i = 1; i < local.length() - 1; i++) {
                masked.append('*');
            }
            masked.append(local.charAt(local.length() - 1));
        }
        return masked.append(domain).toString();
    }

    /** The phone number with all but its first three and last two digits hidden by '*'. */
    public static String getSecretPhone(String phone) {
        // Five characters or fewer would leave nothing to hide, so they are returned unchanged;
        // null stays null.
        if (phone == null || phone.length() <= 5) {
            return phone;
        }
        StringBuilder out = new StringBuilder(phone.substring(0, 3));
        // "13812345678" (11 characters) keeps "138" and "78" around six stars: "138******78".
        for (int i = 3; i < phone.length() - 2; i++) {
            out.append('*');
        }
        return out.append(phone.substring(phone.length() - 2)).toString();
    }

    /** True for a phone number: 6 to 15 digits, with or without a leading '+'. */
    public static boolean isPhone(String text) {
        // String.matches must cover the whole text, so spaces, dashes or brackets make it fail.
        return text != null && text.matches("\\+?[0-9]{6,15}");
    }

    /** True for a name without emoji or other symbols beyond the basic plane. */
    public static boolean stringFilter(String text) {
        for (int i = 0; i < text.length(); i++) {
            // Characters beyond the basic plane, such as most emoji, are stored as surrogate
            // pairs, so a single surrogate char rejects the text.
            if (Character.isSurrogate(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** True for a dotted IPv4 address ("192.168.1.10"). */
    public static boolean isIP(String text) {
        return text != null && text.matches("((25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])\\.){3}(25[0-5]|2[0-4][0-9]|1[0-9]{2}|[1-9]?[0-9])");
    }
}
