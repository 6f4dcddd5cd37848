/*
 * Holds one ranking entry's co-branding text, company name, id and picture path as text, each
 * written through its setter; the class declares no getters.
 */
package com.mm.android.mobilecommon.entity.user;

/**
 * One entry of the installer (engineer) ranking list.
 */
public class ShowEngineerRankBean {
    private String coBranding;
    public void setCoBranding(String coBranding) { this.coBranding = coBranding; }
    private String companyName;
    public void setCompanyName(String companyName) { this.companyName = companyName; }
    private String id;
    public void setId(String id) { this.id = id; }
    private String picPath;
    public void setPicPath(String picPath) { this.picPath = picPath; }
}
