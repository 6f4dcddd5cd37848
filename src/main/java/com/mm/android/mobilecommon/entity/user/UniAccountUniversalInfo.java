/*
 * Carries an account name and its kind for verification-code requests, built either by the two
 * factories or by setters. createChangePhoneInfo marks the account as a phone number and
 * createChangeEmailInfo leaves phone false, so isPhone tells the two apart. Neither factory sets
 * accountType, areaCode or the code, which the caller sets before sending. The enums map each kind
 * to the lowercase name the platform uses through their type field.
 */
package com.mm.android.mobilecommon.entity.user;

/**
 * Account data sent with account operations (login, bind, merge, cancel).
 */
public class UniAccountUniversalInfo implements java.io.Serializable {

    /**
     * Third-party account kinds; {@code type} is the name the platform uses for the kind.
     */
    public enum ThirdAccountType {
        Weixin("weixin"),
        Google("google"),
        Facebook("facebook");

        /**
         * Read type rather than name(): Google.name() is "Google" while Google.type is "google".
         */
        public final String type;

        ThirdAccountType(String type) {
            this.type = type;
        }
    }

    /** Kind of account an email or phone number names; {@code type} is the platform's name. */
    public enum AccountType {
        Email("email"),
        Phone("phone");

        public final String type;

        AccountType(String type) {
            this.type = type;
        }
    }

    /** What the verification code is asked for. */
    public enum Usage {
        AccountCancellation,
        AccountInfoExport,
        BindAccount
    }

    private String account;
    /**
     * Has no setter, so only createChangePhoneInfo makes it true; objects made with new or by the
     * email factory report false.
     */
    private boolean phone;
    private String areaCode;
    private Usage usage;
    /**
     * Separate from phone: the factories never set it, so it stays null unless setAccountType is
     * called.
     */
    private AccountType accountType;
    /** The verification code the user typed. */
    private String valideCode;

    /** A code request for the account's phone number. */
    public static UniAccountUniversalInfo createChangePhoneInfo(String phone, Usage usage) {
        UniAccountUniversalInfo info = new UniAccountUniversalInfo();
        info.account = phone;
        info.phone = true;
        info.usage = usage;
        return info;
    }

    /** A code request for the account's email address. */
    public static UniAccountUniversalInfo createChangeEmailInfo(String email, Usage usage) {
        UniAccountUniversalInfo info = new UniAccountUniversalInfo();
        info.account = email;
        info.usage = usage;
        return info;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public AccountType getAccountType() {
        return accountType;
    }

    public void setAccountType(AccountType accountType) {
        this.accountType = accountType;
    }

    public String getValideCode() {
        return valideCode;
    }

    public void setValideCode(String valideCode) {
        this.valideCode = valideCode;
    }

    public boolean isPhone() {
        return phone;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }
}
