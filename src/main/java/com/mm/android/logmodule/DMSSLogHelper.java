/*
 * Static logger that, once configure enables it, prefixes each message with its caller's class,
 * method and line and appends it to a per-day text file under logDir. log drops messages whose tag
 * is blocked, and every other path ends in writeToFile when file logging is on. Each write first
 * creates the directories of logDir, then opens the day's file in append mode, so setLogDir must
 * be called before entries can be written.
 */
package com.mm.android.logmodule;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DMSSLogHelper {

    private static Boolean m_bEnabled = false;
    private static Boolean m_bConsoleLogEnabled = false;

    private static String logDir;

    private enum LogType {
        ERROR, WARN, DEBUG, INFO, VERBOSE
    };
    
    /** 是否允许写入文件 */
    private static Boolean m_bFileLogEnabled = false;
    
    /** 当前记录日志的级别 */
    private static LogType m_Level = LogType.VERBOSE;
    
    /** 日期时间 */
    private static SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    
    /** 以天的日期作为日志文件名 */
    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * Tags in this list are dropped by log before any formatting or writing.
     */
    static private ArrayList<String> blockedTags = new ArrayList<String>();

    public static void configure(boolean enabled, boolean consoleEnabled,
            boolean fileLogEnabled) {
        DMSSLogHelper.m_bEnabled = enabled;
        DMSSLogHelper.m_bFileLogEnabled = fileLogEnabled;
        DMSSLogHelper.m_bConsoleLogEnabled = consoleEnabled;
        // This banner goes through log itself, so it reaches the file only if enabled and
        // fileLogEnabled are true and a log directory is already set.
        LogUtils.info("\n\n\n\n\n\n---------------open DMSS again---------------\n");

    }
    
    public static void info(String tag, String msg, StackTraceElement stackCaller)
    {
        log(tag, msg, LogType.INFO, stackCaller);
    }
    
    public static void debug(String tag, String msg, StackTraceElement stackCaller)
    {
        log(tag, msg, LogType.DEBUG, stackCaller);
    }
    
    
    private static void log(String tag, String msg, LogType t, StackTraceElement stackCaller)
    {
        if (!m_bEnabled)
            return;
        
        if (blockedTags.contains(tag))
            return;
        
        msg = describeCaller(stackCaller) + msg;
        
        // With m_Level at VERBOSE each branch matches its own type; the level checks only choose a
        // branch, since the final write after them catches every remaining case too.
        if (LogType.ERROR == t && (LogType.ERROR == m_Level || LogType.VERBOSE == m_Level))
        {
            if (m_bFileLogEnabled)
                writeToFile(String.valueOf(t), tag, msg, stackCaller);
            return;
        }
        
        if (LogType.WARN == t && (LogType.WARN == m_Level || LogType.VERBOSE == m_Level))
        {
            if (m_bFileLogEnabled)
                writeToFile(String.valueOf(t), tag, msg, stackCaller);
            return;
        }
        
        if (LogType.DEBUG == t && (LogType.DEBUG == m_Level || LogType.VERBOSE == m_Level))
        {
            if (m_bFileLogEnabled)
                writeToFile(String.valueOf(t), tag, msg, stackCaller);
            return;
        }
        
        if (LogType.INFO == t && (LogType.INFO == m_Level || LogType.VERBOSE == m_Level))
        {
            if (m_bFileLogEnabled)
                writeToFile(String.valueOf(t), tag, msg, stackCaller);
            return;
        }
        
        if (m_bFileLogEnabled)
            writeToFile(String.valueOf(t), tag, msg, stackCaller);
    }
    
    /**
     * Creates each directory of a slash-separated path one level at a time, recursing on the rest.
     * A segment is made only when a slash follows it: "a/b/" makes "a" then "b", while "logs/2"
     * makes only "logs". Failures inside the recursion are not passed up, so true only means the
     * first level exists.
     */
    private static boolean createDirs(File parentDir, String subDirName) {
        int firstDot = subDirName.indexOf("/");
        if (firstDot == -1)
            return false;
        if (firstDot == 0)
        {
            // A leading slash is stripped and the walk anchored at the root instead.
            subDirName = subDirName.substring(firstDot + 1, subDirName.length());
            firstDot = subDirName.indexOf("/");
            if (firstDot == -1)
                return false;
            if (parentDir == null)
                parentDir = new File("/"); // an absolute path starts at the root, not the working directory
        }
        String curDir = subDirName.substring(0, firstDot);
        File dir = null;
        if (parentDir == null)
            dir = new File(curDir);
        else
            dir = new File(parentDir.getPath() + "/"+curDir);
        
        // An existing directory counts as success; only a failed mkdir stops the walk.
        if (!dir.exists() && !dir.mkdir())
        {
            return false;
        }
        if (firstDot < subDirName.length() - 1) {
            createDirs(dir, subDirName.substring(firstDot + 1, subDirName.length()));
        }
        return true;
    }

    public static void setLogDir(String dir) {
        logDir = dir;
    }
    
    /**
     * 实时写日志到文件
     *
     * @param type 日志分类
     * @param tag 模块
     * @param msg 具体的log信息
     */
    private static void writeToFile(String type, String tag, String msg, StackTraceElement stackCaller)
    {
        Date nowDate = new Date();
        String date = dateFormat.format(nowDate);
        String dateTime = timeFormat.format(nowDate);
        // Fields are joined by four spaces: time, level name, tag, then the caller-prefixed
        // message.
        String text = dateTime + "    " + type + "    " + tag + "    " + msg;
        BufferedWriter bw = null;
        FileWriter fw = null;

        // Without a directory the entry is silently dropped.
        if (logDir == null)
            return;
        createDirs(null, logDir);
        // The name comes from dateFormat, so entries from one day share a file and each new day
        // starts another.
        File file = new File(logDir, date + "_dmss_Log" + ".txt");
        try
        {
            // Append mode keeps earlier entries; closing bw flushes the buffered text before fw is
            // closed.
            fw = new FileWriter(file, true);
            bw = new BufferedWriter(fw);
            bw.write(text);
            bw.newLine();
            bw.close();
            fw.close();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }
    
    /** 返回函数调用者的信息，包括 类名、函数名、行号 */
    public static String describeCaller(StackTraceElement caller)
    {
        // A null caller, as LogUtils passes, adds no prefix at all.
        if (null == caller)
            return "";

        String msg = "类名：" + caller.getClassName() + ",方法名：" + caller.getMethodName()
                + ",行数：" + caller.getLineNumber();
        return msg;
    }
}
