// Stand-in for the SaaS cloud's account service (a server that can't be had): accounts, the
// third-party identities bound to them, sessions and the P2P server list, kept in memory.
package app.cloud.standin;

import com.mm.android.mobilecommon.entity.ServerInfo;
import com.mm.android.mobilecommon.entity.user.QueryThirdAccountInfoResponse;
import com.mm.android.mobilecommon.entity.user.ThirdLoginUserInfo;
import com.mm.android.mobilecommon.entity.user.UniLoginInfo;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class CloudAccountStore {
    /** The third-party identity is already bound to another account. */
    public static final int THIRD_BOUND_BY_OTHER = 23018;
    /** The session token is unknown: no one is signed in. */
    public static final int NOT_SIGNED_IN = 3004;
    /** The sign-in service's token is empty or of another service. */
    public static final int INVALID_THIRD_TOKEN = 23001;
    /** The third-party identity is not bound to the account. */
    public static final int THIRD_NOT_BOUND = 23019;

    /** The verification code typed is not the one sent, or none was sent. */
    public static final int WRONG_CODE = 3005;
    /** A bind with no proof of the code check, or a new account without a password. */
    public static final int NOT_VERIFIED = 3006;

    private static final CloudAccountStore INSTANCE = new CloudAccountStore();

    /** One account on the cloud. */
    static final class Account {
        final long userId;
        final String username;
        String email = "";
        String phone = "";
        String areaCode = "";
        String password;
        String country;
        String nickname;
        /** thirdType -> thirdId */
        final Map<String, String> thirds = new LinkedHashMap<>();

        Account(long userId, String username) {
            this.userId = userId;
            this.username = username;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    /** thirdType + "/" + thirdId -> username */
    private final Map<String, String> thirdOwners = new HashMap<>();
    /** session token -> username */
    private final Map<String, String> sessions = new HashMap<>();
    private final List<ServerInfo> servers = new ArrayList<>();
    /** account (email or phone) -> the verification code last sent to it */
    private final Map<String, String> sentCodes = new HashMap<>();
    /** verify id -> the account whose code it proves */
    private final Map<String, String> verified = new HashMap<>();
    private final java.util.Random random = new java.util.Random();
    private long nextUserId = 1000;
    private String client = "";

    private CloudAccountStore() {
        servers.add(new ServerInfo("p2p", "p2p.cloud.invalid", 8800));
        servers.add(new ServerInfo("pss", "pss.cloud.invalid", 8801));
    }

    public static CloudAccountStore getInstance() {
        return INSTANCE;
    }

    /** Forgets every account (a fresh cloud, for a new run). */
    public synchronized void reset() {
        accounts.clear();
        thirdOwners.clear();
        sessions.clear();
        sentCodes.clear();
        verified.clear();
        nextUserId = 1000;
    }

    /**
     * The sign-in services issue tokens "type:identity..." (see the stand-ins of Google, Facebook
     * and LINE); the identity is the third-party id.
     */
    private static String thirdIdOf(String token, String thirdType) throws BusinessException {
        String prefix = thirdType + ":";
        if (token == null || !token.startsWith(prefix) || token.length() == prefix.length()) {
            throw new BusinessException(INVALID_THIRD_TOKEN);
        }
        String identity = token.substring(prefix.length());
        int at = identity.indexOf('@', identity.indexOf('@') + 1);
        // Google's id token ends with "@" + the app's client id, which is not part of the user.
        return at > 0 ? identity.substring(0, at) : identity;
    }

    /** Signs in with a third-party token; an identity seen for the first time gets a new account. */
    public synchronized ThirdLoginUserInfo thirdLogin(String token, String thirdType, String country) throws BusinessException {
        String thirdId = thirdIdOf(token, thirdType);
        String owner = thirdOwners.get(thirdType + "/" + thirdId);
        Account account;
        if (owner == null) {
            account = new Account(nextUserId, "u" + nextUserId);
            nextUserId++;
            account.country = country;
            account.nickname = thirdId.contains("@") ? thirdId.substring(0, thirdId.indexOf('@')) : thirdId;
            account.thirds.put(thirdType, thirdId);
            accounts.put(account.username, account);
            thirdOwners.put(thirdType + "/" + thirdId, account.username);
        } else {
            account = accounts.get(owner);
        }
        String session = "tk-" + UUID.randomUUID();
        sessions.put(session, account.username);

        UniLoginInfo login = new UniLoginInfo();
        // An account known by its third-party identity only (no email or phone bound yet) has no
        // user id for the app (0), which is how the app tells such an account apart.
        login.setUserId(account.email.isEmpty() && account.phone.isEmpty() ? 0 : account.userId);
        login.setEmail(account.email);
        login.setPhone(account.phone);
        login.setAreaCode(account.areaCode);
        login.setCountry(account.country);
        login.setNickname(account.nickname);
        login.setThirdId(thirdId);
        login.setType(1);
        login.setConfig("");
        login.setEntryUrl("");
        ThirdLoginUserInfo info = new ThirdLoginUserInfo();
        info.setUsername(account.username);
        info.setToken(session);
        info.setSessionId(session);
        info.setLoginInfo(login);
        return info;
    }

    private Account signedIn(String session) throws BusinessException {
        String username = session == null ? null : sessions.get(session);
        if (username == null) {
            throw new BusinessException(NOT_SIGNED_IN);
        }
        return accounts.get(username);
    }

    /** The name of the account the session is signed in to. */
    public synchronized String username(String session) throws BusinessException {
        return signedIn(session).username;
    }

    /** Binds a further third-party identity to the signed-in account; returns its third-party id. */
    public synchronized String bindThird(String session, String token, String thirdType) throws BusinessException {
        Account account = signedIn(session);
        String thirdId = thirdIdOf(token, thirdType);
        String owner = thirdOwners.get(thirdType + "/" + thirdId);
        if (owner != null && !owner.equals(account.username)) {
            throw new BusinessException(THIRD_BOUND_BY_OTHER);
        }
        String old = account.thirds.put(thirdType, thirdId);
        if (old != null) {
            thirdOwners.remove(thirdType + "/" + old);
        }
        thirdOwners.put(thirdType + "/" + thirdId, account.username);
        return thirdId;
    }

    /** Unbinds a third-party identity from the signed-in account. */
    public synchronized boolean unbindThird(String session, String thirdId, String thirdType) throws BusinessException {
        Account account = signedIn(session);
        if (thirdId == null || !thirdId.equals(account.thirds.get(thirdType))) {
            throw new BusinessException(THIRD_NOT_BOUND);
        }
        account.thirds.remove(thirdType);
        thirdOwners.remove(thirdType + "/" + thirdId);
        return true;
    }

    /**
     * Query type "01": the signed-in account's bound identities. "02": whether the e-mail or phone
     * account exists and, if so, its bound identities.
     */
    public synchronized QueryThirdAccountInfoResponse queryThird(String session, String queryType, String accountType, String account) throws BusinessException {
        Account found;
        if ("01".equals(queryType)) {
            found = signedIn(session);
        } else {
            found = null;
            for (Account a : accounts.values()) {
                String key = "phone".equals(accountType) ? a.phone : a.email;
                if (account != null && !account.isEmpty() && account.equalsIgnoreCase(key)) {
                    found = a;
                }
            }
        }
        QueryThirdAccountInfoResponse response = new QueryThirdAccountInfoResponse();
        response.setExistsAccount(found == null ? 0 : 1);
        if (found != null) {
            for (Map.Entry<String, String> e : found.thirds.entrySet()) {
                QueryThirdAccountInfoResponse.ThirdBindInfoElement element = new QueryThirdAccountInfoResponse.ThirdBindInfoElement();
                element.setThirdType(e.getKey());
                element.setThirdId(e.getValue());
                response.getThirdBindInfo().add(element);
            }
        }
        return response;
    }

    /** The client (phone id, kind, app version) the next sessions are opened from. */
    public synchronized void setClient(String clientId, String clientType, String appVersion) {
        client = clientType + "/" + clientId + "/" + appVersion;
    }

    public synchronized String client() {
        return client;
    }

    public synchronized List<ServerInfo> servers() {
        return new ArrayList<>(servers);
    }

    /** "Sends" a 6-digit code to the email or phone account. */
    public synchronized void sendCode(String account) throws BusinessException {
        if (account == null || account.trim().isEmpty()) {
            throw new BusinessException(WRONG_CODE);
        }
        sentCodes.put(account.toLowerCase(), String.format("%06d", random.nextInt(1000000)));
    }

    /** The code last sent to the account (what its owner reads in the mail or SMS). */
    public synchronized String sentCode(String account) {
        return sentCodes.get(account.toLowerCase());
    }

    /** Checks the typed code against the one sent; returns a verify id for the account. */
    public synchronized String checkCode(String account, String code) throws BusinessException {
        String sent = account == null ? null : sentCodes.get(account.toLowerCase());
        if (sent == null || !sent.equals(code)) {
            throw new BusinessException(WRONG_CODE);
        }
        sentCodes.remove(account.toLowerCase());
        String verifyId = "vf-" + UUID.randomUUID();
        verified.put(verifyId, account.toLowerCase());
        return verifyId;
    }

    /**
     * Binds the email or phone account to the signed-in third-party identity. An existing account
     * needs the verify id of its code check and takes the identity over (the session moves to it);
     * a new one needs a checked code and a password, and becomes the signed-in account's login.
     */
    public synchronized UniUserInfo bindEmailOrPhone(String session, String account, String type, String thirdType, String verifyId, String password) throws BusinessException {
        Account current = signedIn(session);
        String key = account.toLowerCase();
        Account existing = null;
        for (Account a : accounts.values()) {
            if (key.equalsIgnoreCase("phone".equals(type) ? a.phone : a.email)) {
                existing = a;
            }
        }
        Account target;
        if (existing != null) {
            if (verifyId == null || !key.equals(verified.remove(verifyId))) {
                throw new BusinessException(NOT_VERIFIED);
            }
            String thirdId = current.thirds.remove(thirdType);
            if (thirdId != null) {
                existing.thirds.put(thirdType, thirdId);
                thirdOwners.put(thirdType + "/" + thirdId, existing.username);
            }
            sessions.put(session, existing.username);
            target = existing;
        } else {
            if (!verified.containsValue(key) || password == null || password.isEmpty()) {
                throw new BusinessException(NOT_VERIFIED);
            }
            verified.values().remove(key);
            target = current;
            target.password = password;
        }
        if ("phone".equals(type)) {
            target.phone = account;
        } else {
            target.email = account;
        }
        UniUserInfo info = new UniUserInfo();
        info.setUserId(target.userId);
        info.setUsername(target.username);
        info.setEmail(target.email);
        info.setPhone(target.phone);
        info.setCountry(target.country);
        info.setNickName(target.nickname);
        return info;
    }

    /**
     * Cancels the signed-in account once the code sent to its email or phone is typed: the account,
     * its third-party identities and its sessions are gone.
     */
    public synchronized void cancel(String session, String account, String code) throws BusinessException {
        Account current = signedIn(session);
        checkCode(account, code);
        accounts.remove(current.username);
        thirdOwners.values().removeIf(current.username::equals);
        sessions.values().removeIf(current.username::equals);
    }

    /** Enters an account signed up with an email and password (no third-party identity yet). */
    public synchronized void putEmailAccount(String email, String password) {
        Account account = new Account(nextUserId, "u" + nextUserId);
        nextUserId++;
        account.email = email;
        account.password = password;
        accounts.put(account.username, account);
    }
}
