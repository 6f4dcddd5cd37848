/*
 * Holds one storage's id, name, used and total size in bytes, and status text. Sizes are longs so
 * capacities beyond the int range fit; the used share is usedBytes / (double) totalBytes, so 8e9
 * of 32e9 gives 0.25, and a totalBytes of 0 yields NaN or Infinity, so test it first.
 */
package com.mm.android.mobilecommon.entity.solarIpc;

/** A storage (SD card) of a device: its id and name, bytes used of the total, and state. */
public class SolarIPCStorage {
    private String id;
    private String name;
    private long usedBytes;
    private long totalBytes;
    private String status;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public long getUsedBytes() { return usedBytes; }
    public void setUsedBytes(long usedBytes) { this.usedBytes = usedBytes; }
    public long getTotalBytes() { return totalBytes; }
    public void setTotalBytes(long totalBytes) { this.totalBytes = totalBytes; }
    public String getStatus() { return status; }
    public void setStatus(String status) { this.status = status; }
}
