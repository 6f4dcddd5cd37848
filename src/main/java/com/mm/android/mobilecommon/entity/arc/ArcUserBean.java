package com.mm.android.mobilecommon.entity.arc;

import java.io.Serializable;
import java.util.List;

/**
 * A user of an alarm hub: id, number, name, group ("Admin" or a plain user), password and holding
 * (duress) code, the authorities it holds ("Arm", "Disarm"), the areas (sub-systems) it may act
 * on and the ids of its cards. selected is a screen's own choice mark.
 */
public class ArcUserBean implements Serializable {
    private String id;
    private int userNumber;
    private String name;
    private String group;
    private String password;
    private String duressPassword;
    private List<String> authorityList;
    private List<Integer> subSystems;
    private List<String> card;
    private boolean selected;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public int getUserNumber() { return userNumber; }
    public void setUserNumber(int userNumber) { this.userNumber = userNumber; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getGroup() { return group; }
    public void setGroup(String group) { this.group = group; }
    public String getPassword() { return password; }
    public void setPassword(String password) { this.password = password; }
    public String getDuressPassword() { return duressPassword; }
    public void setDuressPassword(String duressPassword) { this.duressPassword = duressPassword; }
    public List<String> getAuthorityList() { return authorityList; }
    public void setAuthorityList(List<String> authorityList) { this.authorityList = authorityList; }
    public List<Integer> getSubSystems() { return subSystems; }
    public void setSubSystems(List<Integer> subSystems) { this.subSystems = subSystems; }
    public List<String> getCard() { return card; }
    public void setCard(List<String> card) { this.card = card; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
