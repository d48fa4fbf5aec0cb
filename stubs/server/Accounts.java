package server;

import static server.StartAndHome.map;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the stand-in server (StandInServer): the accounts. Registering by email or phone (a code the stand-in sends,
 * checked for a ticket, then the password), signing in by password or one-time code, with two-factor verification
 * where the account turned it on; the session (a Session-Token and a Remember-Me-Token in the reply's headers, kept in
 * server.sessions) and its end; the member details. Codes go out by writing them to the stand-in's log, as a mail or
 * an SMS would carry them. Everything is kept in memory for the run.
 */
final class Accounts {

    /** One customer. */
    static final class Account {
        final String id;
        String email = "";
        String callingCode = "";
        String mobile = "";
        String password = "";
        String mode = "DEMO";
        final long demoAccountId;
        final String registerTime = Instant.now().toString();
        String registerCountry = "";
        String currency = "USD";
        boolean isNew = true;
        int failedSignIns;

        Account(String id, long demoAccountId) {
            this.id = id;
            this.demoAccountId = demoAccountId;
        }

        String name() {
            return email.isEmpty() ? "+" + callingCode + " " + mobile : email;
        }
    }

    /** A code sent for a purpose to an address, and a ticket that a checked code gives. */
    private static final class Code {
        final String purpose;
        final String address;
        final String value;
        final long expires;

        Code(String purpose, String address, String value, long expires) {
            this.purpose = purpose;
            this.address = address;
            this.value = value;
            this.expires = expires;
        }
    }

    private static final long CODE_LIFE = 10 * 60_000L;
    /** How long a Session-Token and a Remember-Me-Token last (seconds; -Dsession, -Dremember). */
    private static final long SESSION_LIFE = Long.getLong("session", 3600) * 1000;
    private static final long REMEMBER_LIFE = Long.getLong("remember", 30L * 24 * 3600) * 1000;

    static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Code> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Code> TICKETS = new ConcurrentHashMap<>();
    private static final Map<String, Long> SESSION_ENDS = new ConcurrentHashMap<>();
    private static final Map<String, String> REMEMBERED = new ConcurrentHashMap<>();
    private static final Map<String, Long> REMEMBER_ENDS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static int lastId = 1000;

    private Accounts() {
    }

    static void register(StandInServer server) {
        server.route("POST", "/api/v1/customers/sms-code", call -> sendCode(server, call));
        server.route("POST", "/api/v1/customers/whatsapp-code", call -> sendCode(server, call));
        server.route("POST", "/api/v1/customers/verification/submit", call -> checkCode(server, call));
        server.route("POST", "/api/v1/customers/signin", call -> signIn(server, call));
        // Registration: the email or phone's ticket (its code checked), and the password when one is set.
        server.route("POST", "/api/v1/customers/signin/code", call -> {
            Code ticket = ticket(call, "REGISTER");
            if (ticket == null) return StandInServer.Reply.error(10014, "The verification has expired; ask for a new code");
            if (find(ticket.address) != null) return StandInServer.Reply.error(10004, "This account is already registered");
            Account account = newAccount(ticket.address, call.param("password", ""));
            account.registerCountry = call.param("registerCountryCode", "");
            account.currency = call.param("baseCurrencyCode", "USD");
            StandInServer.log("registered customer " + account.id + ": " + account.name());
            return session(server, call, account, true);
        });
        server.route("POST", "/api/v1/customers/signout", call -> {
            String token = call.header("Session-Token");
            if (token != null) server.sessions.remove(token);
            String remember = call.header("Remember-Me-Token");
            if (remember != null) REMEMBERED.remove(remember);
            return null;
        });
        server.route("GET", "/api/v1/customers/details/more", call -> member(server, call));
        server.route("GET", "/api/v1/customers/details", call -> member(server, call));
    }

    /** The account of the request's session; null, after the reply answer() gives, when there is none. */
    static Account signedIn(StandInServer server, StandInServer.Call call) {
        String token = call.header("Session-Token");
        Long ends = token == null ? null : SESSION_ENDS.get(token);
        if (ends != null && ends < System.currentTimeMillis()) {
            server.sessions.remove(token);
            SESSION_ENDS.remove(token);
            StandInServer.log("the session of " + token.substring(0, 8) + "... has expired");
        }
        String id = server.user(call);
        return id == null ? null : ACCOUNTS.get(id);
    }

    /** The refusal of a call that needs a session: the app signs in again with its Remember-Me-Token (10010). */
    static StandInServer.Reply noSession() {
        return StandInServer.Reply.error(10010, "Please sign in again");
    }

    private static Object member(StandInServer server, StandInServer.Call call) {
        Account account = signedIn(server, call);
        if (account == null) return noSession();
        return map("userToken", account.id, "email", account.email, "nickname", account.name(),
                "mobileNumber", account.mobile, "countryCallingCode", account.callingCode, "currencyCode", account.currency,
                "currencySymbol", "USD".equals(account.currency) ? "$" : account.currency, "currentAccountMode", account.mode,
                "registerCountryCode", account.registerCountry, "nationalityCode", account.registerCountry, "registerTime", account.registerTime,
                "isSetPassword", !account.password.isEmpty(), "isNew", account.isNew, "status", "ACTIVE", "accountType", "",
                "accountList", List.of(map("name", "DEMO", "status", "AVAILABLE", "accountId", account.demoAccountId, "currencyCode", "USD")),
                "thirdPlatformList", new ArrayList<>(), "verificationStatus", new ArrayList<>(), "tradeStatus", 0, "dormantStatus", 0,
                "expireDays", -1, "trialDays", 90, "acceptAgreement", false, "avatar", "");
    }

    /** Sends a code for purpose to the address the request names (an email, a phone, a pending 2FA's, the signed-in account's). */
    private static Object sendCode(StandInServer server, StandInServer.Call call) {
        String purpose = call.param("purpose", "");
        String address = address(server, call);
        if (address == null) return StandInServer.Reply.error(10002, "No email or phone number to send the code to");
        Account account = find(address);
        if (("SIGNIN".equals(purpose) || "RESET_PASSWORD".equals(purpose)) && account == null) {
            return StandInServer.Reply.error(10003, "This account is not registered");
        }
        if ("REGISTER".equals(purpose) && account != null) return StandInServer.Reply.error(20002, "This account is already registered");
        String value = String.format("%06d", RANDOM.nextInt(1_000_000));
        CODES.put(purpose + " " + address, new Code(purpose, address, value, System.currentTimeMillis() + CODE_LIFE));
        String by = address.contains("@") ? "email" : call.request.getPath().contains("whatsapp") ? "WhatsApp" : "SMS";
        StandInServer.log("code " + value + " (" + purpose + ") sent by " + by + " to " + address);
        return map();
    }

    /** Checks a code (type = its purpose; without one, the latest code sent to the address) and gives its ticket. */
    private static Object checkCode(StandInServer server, StandInServer.Call call) {
        String address = address(server, call);
        String given = call.param("code", call.param("verificationCode", ""));
        String type = call.param("type");
        Code code = null;
        for (Code sent : CODES.values()) {
            if (sent.address.equals(address) && (type == null || sent.purpose.equals(type)) && (code == null || sent.expires > code.expires)) code = sent;
        }
        if (code == null || code.expires < System.currentTimeMillis() || !code.value.equals(given)) {
            return StandInServer.Reply.error(10014, "The code is wrong or has expired");
        }
        CODES.remove(code.purpose + " " + code.address);
        String ticket = UUID.randomUUID().toString();
        TICKETS.put(ticket, new Code(code.purpose, code.address, ticket, System.currentTimeMillis() + CODE_LIFE));
        return map("ticket", ticket);
    }

    /** The ticket of the request, checked for purpose; it is used up. */
    private static Code ticket(StandInServer.Call call, String purpose) {
        Code ticket = TICKETS.remove(call.param("ticket", ""));
        return ticket == null || ticket.expires < System.currentTimeMillis() || !ticket.purpose.equals(purpose) ? null : ticket;
    }

    /** The address a code goes to: the request's email or phone, else the signed-in account's by the method. */
    private static String address(StandInServer server, StandInServer.Call call) {
        String email = call.param("email", "");
        if (!email.isEmpty()) return email.toLowerCase();
        String phone = call.param("phoneNumber", call.param("mobileNumber", ""));
        if (!phone.isEmpty()) return phone(call.param("countryCallingCode", ""), phone);
        Account account = signedIn(server, call);
        if (account == null) return null;
        return "SMS".equals(call.param("method")) || account.email.isEmpty() ? phone(account.callingCode, account.mobile) : account.email;
    }

    private static String phone(String callingCode, String number) {
        return "+" + callingCode.replace("+", "") + " " + number;
    }

    static Account find(String address) {
        for (Account account : ACCOUNTS.values()) {
            if (address.equalsIgnoreCase(account.email) || address.equals(phone(account.callingCode, account.mobile))) return account;
        }
        return null;
    }

    private static synchronized Account newAccount(String address, String password) {
        int id = ++lastId;
        Account account = new Account(String.valueOf(id), 7_000_000L + id);
        if (address.contains("@")) {
            account.email = address;
        } else {
            account.callingCode = address.substring(1, address.indexOf(' '));
            account.mobile = address.substring(address.indexOf(' ') + 1);
        }
        account.password = password;
        ACCOUNTS.put(account.id, account);
        return account;
    }

    /**
     * Sign-in: by email or phone with the password, or with a sign-in code (smsCode, or the ticket of a checked code);
     * without either, the Remember-Me-Token of an ended session signs its account in again.
     */
    private static Object signIn(StandInServer server, StandInServer.Call call) {
        String email = call.param("email", "");
        String phone = call.param("mobileNumber", "");
        if (email.isEmpty() && phone.isEmpty()) {
            String remember = call.header("Remember-Me-Token");
            Long ends = remember == null ? null : REMEMBER_ENDS.get(remember);
            Account account = ends == null || ends < System.currentTimeMillis() ? null : ACCOUNTS.get(REMEMBERED.get(remember));
            if (account == null) {
                StandInServer.log("no sign-in to renew: the session has ended");
                return StandInServer.Reply.error(10009, "Your session has ended; please sign in again");
            }
            return session(server, call, account, false);
        }
        String address = email.isEmpty() ? phone(call.param("countryCallingCode", ""), phone) : email.toLowerCase();
        Account account = find(address);
        if (account == null) return StandInServer.Reply.error(10003, "This account is not registered");
        if (account.failedSignIns >= 7) return StandInServer.Reply.error(10008, "This account is locked; reset the password to unlock it");
        String password = call.param("password");
        String code = call.param("smsCode");
        boolean passed;
        if (password != null) {
            passed = !account.password.isEmpty() && account.password.equals(password);
        } else {
            Code sent = CODES.get("SIGNIN " + address);
            Code ticket = TICKETS.get(call.param("ticket", ""));
            passed = ticket != null ? ticket.purpose.equals("SIGNIN") && ticket.address.equals(address)
                    : sent != null && sent.expires > System.currentTimeMillis() && sent.value.equals(code);
            if (!passed) return StandInServer.Reply.error(10014, "The code is wrong or has expired");
        }
        if (!passed) {
            account.failedSignIns++;
            StandInServer.log("wrong password for " + address + " (" + account.failedSignIns + " in a row)");
            return account.failedSignIns >= 7 ? StandInServer.Reply.error(10008, "This account is locked; reset the password to unlock it")
                    : StandInServer.Reply.raw(map("errCode", 10007, "success", false, "message", "Wrong password", "value", account.failedSignIns));
        }
        CODES.remove("SIGNIN " + address);
        account.failedSignIns = 0;
        return session(server, call, account, true);
    }

    /** Signs account in: a new Session-Token (and a Remember-Me-Token when asked) in the reply's headers. */
    static StandInServer.Reply session(StandInServer server, StandInServer.Call call, Account account, boolean fresh) {
        String token = UUID.randomUUID().toString();
        server.sessions.put(token, account.id);
        SESSION_ENDS.put(token, System.currentTimeMillis() + SESSION_LIFE);
        StandInServer.Reply reply = StandInServer.Reply.ok(map("mode", account.mode, "verAccount", account.name(), "token", "",
                "failedTime", 0, "enableEmail2Fa", false, "enableMobile2Fa", false)).header("Session-Token", token);
        if (fresh && "true".equals(call.param("rememberMe"))) {
            String remember = UUID.randomUUID().toString();
            REMEMBERED.put(remember, account.id);
            REMEMBER_ENDS.put(remember, System.currentTimeMillis() + REMEMBER_LIFE);
            reply.header("Remember-Me-Token", remember);
        }
        StandInServer.log((fresh ? "signed in " : "renewed the session of ") + account.name());
        return reply;
    }
}
