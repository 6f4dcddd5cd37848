/*
 * Holds the query answer: existsAccount as an int flag and a list of bound third-party accounts
 * that starts empty, so a fresh object iterates as none. Each ThirdBindInfoElement pairs a service
 * name with the account id on that service.
 */
package com.mm.android.mobilecommon.entity.user;

import java.util.ArrayList;
import java.util.List;

/**
 * The cloud's answer to a third-party account query: whether the asked account exists and the
 * third-party accounts bound to it.
 */
public class QueryThirdAccountInfoResponse {
    private int existsAccount;
    private List<ThirdBindInfoElement> thirdBindInfo = new ArrayList<>();

    public int getExistsAccount() {
        return existsAccount;
    }

    public void setExistsAccount(int existsAccount) {
        this.existsAccount = existsAccount;
    }

    public List<ThirdBindInfoElement> getThirdBindInfo() {
        return thirdBindInfo;
    }

    /**
     * Stores the list as given, so a null from the caller replaces the empty default.
     */
    public void setThirdBindInfo(List<ThirdBindInfoElement> thirdBindInfo) {
        this.thirdBindInfo = thirdBindInfo;
    }

    /** One bound third-party account: its service ("google", "facebook", "line") and its id there. */
    public static class ThirdBindInfoElement {
        private String thirdType;
        private String thirdId;

        public String getThirdType() {
            return thirdType;
        }

        public void setThirdType(String thirdType) {
            this.thirdType = thirdType;
        }

        public String getThirdId() {
            return thirdId;
        }

        public void setThirdId(String thirdId) {
            this.thirdId = thirdId;
        }
    }
}
