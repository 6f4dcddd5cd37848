/*
 * Holds one page of BreakMsgBean records with its paging numbers, all set through setters. The
 * list stays null until setBreakMsgBeans is called, and the counts read 0 until set.
 */
package com.mm.android.mobilecommon.entity.message;

import java.util.List;
public class BreakMessageInfo {
    private List<BreakMsgBean> breakMsgBeans;
    public void setBreakMsgBeans(List<BreakMsgBean> breakMsgBeans) { this.breakMsgBeans = breakMsgBeans; }
    private int currentPage;
    public void setCurrentPage(int currentPage) { this.currentPage = currentPage; }
    private int pageSize;
    public void setPageSize(int pageSize) { this.pageSize = pageSize; }
    private int totalPage;
    public void setTotalPage(int totalPage) { this.totalPage = totalPage; }
    private int totalRows;
    public void setTotalRows(int totalRows) { this.totalRows = totalRows; }
}
