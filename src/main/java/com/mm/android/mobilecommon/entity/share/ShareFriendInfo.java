package com.mm.android.mobilecommon.entity.share;

/**
 * One account a device is shared with, and the share type ("1" private). A deposit to a
 * maintenance company is a share to the company's account, with the company's details, the
 * deposit's status ("0" or "7" under review, "1" refused with a reason, "2" deposited) and its
 * period (start and end dates in epoch milliseconds, as text).
 */
public class ShareFriendInfo {
    private String shareType;
    private String account;
    private String companyName;
    private String companyEmail;
    private String companyAddress;
    private String picPath;
    private String depositStatus;
    private String depositStartDate;
    private String depositEndDate;
    private String refuseReason;

    public String getShareType() { return shareType; }
    public void setShareType(String shareType) { this.shareType = shareType; }
    public String getAccount() { return account; }
    public void setAccount(String account) { this.account = account; }
    public String getCompanyName() { return companyName; }
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    public String getCompanyEmail() { return companyEmail; }
    public void setCompanyEmail(String companyEmail) { this.companyEmail = companyEmail; }
    public String getCompanyAddress() { return companyAddress; }
    public void setCompanyAddress(String companyAddress) { this.companyAddress = companyAddress; }
    public String getPicPath() { return picPath; }
    public void setPicPath(String picPath) { this.picPath = picPath; }
    public String getDepositStatus() { return depositStatus; }
    public void setDepositStatus(String depositStatus) { this.depositStatus = depositStatus; }
    public String getDepositStartDate() { return depositStartDate; }
    public void setDepositStartDate(String depositStartDate) { this.depositStartDate = depositStartDate; }
    public String getDepositEndDate() { return depositEndDate; }
    public void setDepositEndDate(String depositEndDate) { this.depositEndDate = depositEndDate; }
    public String getRefuseReason() { return refuseReason; }
    public void setRefuseReason(String refuseReason) { this.refuseReason = refuseReason; }
}
