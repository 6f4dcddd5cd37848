// Stand-in for the cloud's message service (a server that can't be had): each account's alarm
// messages (what its devices pushed) and system messages (what the service sent), kept in memory,
// newest first. The cloud stand-in answers the signed-in account's message queries from them.
package app.cloud.standin;

import com.mm.android.mobilecommon.entity.message.UniSystemMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class MessageStore {
    private static final MessageStore INSTANCE = new MessageStore();

    /** account name -> its alarm messages, newest first */
    private final Map<String, LinkedList<UniUserPushMessageInfo>> alarms = new HashMap<>();
    /** account name -> its system messages, newest first */
    private final Map<String, LinkedList<UniSystemMessageInfo>> systems = new HashMap<>();

    public static MessageStore getInstance() {
        return INSTANCE;
    }

    /** An alarm a device of the account pushed. */
    public synchronized void addAlarmMessage(String account, UniUserPushMessageInfo message) {
        alarms.computeIfAbsent(account, k -> new LinkedList<>()).addFirst(message);
    }

    /** A message the service sent to the account. */
    public synchronized void addSystemMessage(String account, UniSystemMessageInfo message) {
        systems.computeIfAbsent(account, k -> new LinkedList<>()).addFirst(message);
    }

    /** The account's alarm messages, newest first; none for an account that has had none. */
    public synchronized List<UniUserPushMessageInfo> alarmMessages(String account) {
        return new ArrayList<>(alarms.getOrDefault(account, new LinkedList<>()));
    }

    /** One page (from 0, newest first) of the account's system messages. */
    public synchronized List<UniSystemMessageInfo> systemMessages(String account, long page, int pageSize) {
        List<UniSystemMessageInfo> all = new ArrayList<>(systems.getOrDefault(account, new LinkedList<>()));
        all.sort((a, b) -> Long.compare(b.getTime(), a.getTime()));
        int from = (int) Math.min(all.size(), page * pageSize);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize)));
    }
}
