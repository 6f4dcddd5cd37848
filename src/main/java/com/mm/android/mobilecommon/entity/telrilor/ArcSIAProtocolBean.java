package com.mm.android.mobilecommon.entity.telrilor;

public class ArcSIAProtocolBean {
}
