/*
 * Plain holder of a service company's name, telephone, email and address, each with a getter and a
 * setter.
 */
package com.mm.android.mobilecommon.entity;

/**
 * One maintenance service entry listed on the maintain service screen.
 */
public class MaintainServiceInfo {
    private String companyName;
    private String companyTelephone;
    private String companyEmail;
    private String companyAddress;

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyTelephone() {
        return companyTelephone;
    }

    public void setCompanyTelephone(String companyTelephone) {
        this.companyTelephone = companyTelephone;
    }

    public String getCompanyEmail() {
        return companyEmail;
    }

    public void setCompanyEmail(String companyEmail) {
        this.companyEmail = companyEmail;
    }

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }
    /**
     * companyId, companyLogo and openDetail have setters only. openDetail starts false, and
     * nothing here reads these three fields back.
     */
    private String companyId;
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    private String companyLogo;
    public void setCompanyLogo(String companyLogo) { this.companyLogo = companyLogo; }
    private boolean openDetail;
    public void setOpenDetail(boolean openDetail) { this.openDetail = openDetail; }
}
