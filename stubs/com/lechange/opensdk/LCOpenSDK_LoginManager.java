/*
 * Stand-in for the LeChange open SDK's login manager (com.lechange.opensdk.LCOpenSDK_LoginManager):
 * the SDK resolves the P2P server's domain, optionally through a DNS server the user names. Here the
 * DNS servers' answers are a table in memory: a domain a server has no entry for resolves to itself,
 * which the DNS check reads as "the answer agrees". The MTU of the phone's path to a server is
 * that of the phone's own link (1500, Ethernet and Wi-Fi) unless a smaller one was entered for it.
 */
package com.lechange.opensdk;

import java.util.HashMap;
import java.util.Map;

public class LCOpenSDK_LoginManager {
    private static String customDns = "";
    /** Answers by DNS server, then domain. */
    private static final Map<String, Map<String, String>> ANSWERS = new HashMap<>();

    /** Uses the given DNS server for the lookups that follow; false for an empty address. */
    public static synchronized boolean setCustomDNS(String dns, int timeout) {
        if (dns == null || dns.isEmpty()) {
            return false;
        }
        customDns = dns;
        return true;
    }

    /** The address the domain resolves to, through the custom DNS server when isCustom. */
    public static synchronized String address2IpEx(String domain, boolean isCustom, String ip, int timeout) {
        String server = isCustom ? (ip == null || ip.isEmpty() ? customDns : ip) : "";
        Map<String, String> answers = ANSWERS.get(server);
        return answers != null && answers.containsKey(domain) ? answers.get(domain) : domain;
    }

    /** Enters what a DNS server answers for a domain. */
    public static synchronized void putAnswer(String dns, String domain, String address) {
        Map<String, String> answers = ANSWERS.get(dns);
        if (answers == null) {
            answers = new HashMap<>();
            ANSWERS.put(dns, answers);
        }
        answers.put(domain, address);
    }

    private static final Map<String, Integer> PATH_MTU = new HashMap<>();

    /** The largest packet that reaches domain:port unfragmented; -1 for no domain. */
    public static synchronized int testMtu(String domain, int port, int timeout) {
        if (domain == null) {
            return -1;
        }
        Integer mtu = PATH_MTU.get(domain);
        return mtu != null ? mtu : 1500;
    }

    /** Enters the MTU of the path to a domain. */
    public static synchronized void putPathMtu(String domain, int mtu) {
        PATH_MTU.put(domain, mtu);
    }
}
