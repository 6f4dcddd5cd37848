package com.mm.android.mobilecommon.entity.user;

/**
 * One entry of the installer (engineer) ranking list.
 */
public class ShowEngineerRankBean {
}
