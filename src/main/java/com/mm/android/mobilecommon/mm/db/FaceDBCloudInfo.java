package com.mm.android.mobilecommon.mm.db;

import java.io.Serializable;

/** The face databases a channel can subscribe to, as the cloud lists them. */
public class FaceDBCloudInfo implements Serializable {
}
