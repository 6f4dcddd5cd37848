package com.mm.android.mobilecommon.entity.share;

/**
 * Holds a company's address, email, id, logo, name and telephone as text fields, each filled by
 * its own setter; the class declares no getters.
 */
public class CompanyInfo {
    private String companyAddress;
    public void setCompanyAddress(String companyAddress) { this.companyAddress = companyAddress; }
    private String companyEmail;
    public void setCompanyEmail(String companyEmail) { this.companyEmail = companyEmail; }
    private String companyId;
    public void setCompanyId(String companyId) { this.companyId = companyId; }
    /**
     * The logo is kept as text, not as image data.
     */
    private String companyLogo;
    public void setCompanyLogo(String companyLogo) { this.companyLogo = companyLogo; }
    private String companyName;
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    private String companyTelephone;
    public void setCompanyTelephone(String companyTelephone) { this.companyTelephone = companyTelephone; }
}
