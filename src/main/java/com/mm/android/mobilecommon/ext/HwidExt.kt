/*
 * Device model identifier strings kept as top-level constants for reference by name.
 */
package com.mm.android.mobilecommon.ext

const val IPC_L46_HWID = "IPC-WL46AP"

const val IPC_HY_SAV849HA = "HY-SAV849HA-G"

const val IPC_HY_SAV849HA_E = "HY-SAV849HA-E"

const val IPC_HY_FT121LD = "HY-FT121LD"

const val WEB_ASC_HWID = "ASC3202B"

const val DB_DS21 = "IPC-WDS-S2-USA"
