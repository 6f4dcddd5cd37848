/*
 * Declares the DNS operations the presenter delegates: setting a custom server and resolving a
 * domain.
 */
package com.mm.android.phone.me.checkTool.contract

interface DnsCheckModel {
    fun setCustomDns(dns: String): Boolean
    fun address2Ip(domain: String, isCustom: Boolean, ip: String?): String?
}
