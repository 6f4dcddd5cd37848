package com.mm.android.mobilecommon.entity.arc;

import java.util.List;
public class ButtonElement {
    private boolean enable;
    public void setEnable(boolean enable) { this.enable = enable; }
    private List<Integer> sirenLinkage;
    public void setSirenLinkage(List<Integer> sirenLinkage) { this.sirenLinkage = sirenLinkage; }
    private String type;
    public void setType(String type) { this.type = type; }
}
