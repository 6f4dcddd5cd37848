package com.company.NetSDK;

/** Stand-in for the device SDK's password-reset reply, which carries nothing the app reads. */
public class NET_OUT_RESET_PWD {
}
