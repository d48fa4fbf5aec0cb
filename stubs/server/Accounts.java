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
        boolean email2Fa;
        boolean mobile2Fa;
        String closeStatus = "0";
        /** The devices signed in (by device id) and the sign-ins, newest first: LoginDevicesInfo. */
        final Map<String, Map<String, Object>> devices = new LinkedHashMap<>();
        final List<Map<String, Object>> history = new ArrayList<>();
        /** The third-party sign-ins joined to the account: ThirdRegisterInfo. */
        final List<Map<String, Object>> thirdPlatforms = new ArrayList<>();

        Account(String id, long demoAccountId) {
            this.id = id;
            this.demoAccountId = demoAccountId;
        }

        /** The live (REAL_MONEY) account's number: opened once the identity is verified. */
        long liveAccountId() {
            return demoAccountId + 1_000_000L;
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
    /** The accounts (emails or phones, -Dverified=a,b) whose identity the KYC web pages verified: those pages are not here. */
    private static final List<String> VERIFIED = List.of(System.getProperty("verified", "").toLowerCase().split(","));

    static final Map<String, Account> ACCOUNTS = new ConcurrentHashMap<>();
    private static final Map<String, Code> CODES = new ConcurrentHashMap<>();
    private static final Map<String, Code> TICKETS = new ConcurrentHashMap<>();
    private static final Map<String, Long> SESSION_ENDS = new ConcurrentHashMap<>();
    private static final Map<String, String> REMEMBERED = new ConcurrentHashMap<>();
    private static final Map<String, Long> REMEMBER_ENDS = new ConcurrentHashMap<>();
    /** The sign-ins waiting for their second factor: token2Fa to account id. */
    private static final Map<String, String> PENDING_2FA = new ConcurrentHashMap<>();
    /** The device of each session: Session-Token to device id. */
    private static final Map<String, String> DEVICES = new ConcurrentHashMap<>();
    /** The web sign-ins waiting for a scan: QR code to its expiry. */
    private static final Map<String, Long> WEB_SIGN_INS = new ConcurrentHashMap<>();
    private static final Random RANDOM = new Random();
    private static int lastId = 1000;

    private Accounts() {
    }

    static void register(StandInServer server) throws java.io.IOException {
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
        // Password reset: the RESET_PASSWORD code's ticket (verification/submit, or this check) sets the new password.
        server.route("POST", "/api/v1/customers/verify-password-reset-code", call -> checkCode(server, call));
        server.route("POST", "/api/v1/customers/reset-password", call -> {
            Code ticket = ticket(call, "RESET_PASSWORD");
            Account account = ticket == null ? null : find(ticket.address);
            if (account == null) return StandInServer.Reply.error(10014, "The verification has expired; ask for a new code");
            String password = call.param("password", "");
            if (password.length() < 8) return StandInServer.Reply.error(10002, "The new password needs at least 8 characters");
            account.password = password;
            account.failedSignIns = 0;
            StandInServer.log("password reset for " + account.name());
            return "";
        });
        server.route("GET", "/api/v1/customers/details/more", call -> member(server, call));
        server.route("GET", "/api/v1/customers/details", call -> member(server, call));
        signedInRoutes(server);
        otherSignIns(server);
    }

    /** What the signed-in customer asks about and changes: profile, statuses, mode, 2FA, password, devices, email and phone. */
    private static void signedInRoutes(StandInServer server) {
        route(server, "GET", "/api/v1/customers/profile", (call, account) -> map("mode", account.mode,
                "accountId", "REAL_MONEY".equals(account.mode) ? account.liveAccountId() : account.demoAccountId));
        // Professional client status (type 1 or 2 when pro) and the close request's: none here.
        route(server, "GET", "/api/v1/customers/pro/status", (call, account) -> map("type", 0, "status", 0));
        route(server, "GET", "/api/v1/customers/dormant/status", (call, account) -> map("dormantStatus", 0, "applyTimes", 0));
        route(server, "GET", "/api/v1/customers/close/status", (call, account) -> map("status", account.closeStatus, "expiredTime", null));
        route(server, "POST", "/api/v1/customers/close/cancel", (call, account) -> {
            account.closeStatus = "0";
            return "";
        });
        // The identity follows the account's KYC scan (Content: pending, then verified); no quiz answered, no address verified.
        route(server, "GET", "/api/v1/customers/eidv/status", (call, account) -> map("verifyStatus", live(server, account), "limitStatus", 0));
        route(server, "GET", "/api/v1/customers/quiz/last", (call, account) -> map("answered", new ArrayList<>(), "unanswered", new ArrayList<>()));
        route(server, "GET", "/api/v1/customers/verification/status", (call, account) -> verifications(server, account));
        route(server, "GET", "/api/v1/customers/settings", (call, account) -> map("mode", account.mode, "enableEmail2Fa", account.email2Fa,
                "enableMobile2Fa", account.mobile2Fa));
        // The demo/live switch, kept per account: the live account is open once the identity is verified.
        route(server, "POST", "/api/v1/customers/mode", (call, account) -> {
            String mode = call.param("mode", "");
            if ("REAL_MONEY".equals(mode) && !live(server, account)) {
                return StandInServer.Reply.error(10031, "Open a live account first: the identity is not verified");
            }
            if (!"DEMO".equals(mode) && !"REAL_MONEY".equals(mode)) return StandInServer.Reply.error(10002, "Unknown mode " + mode);
            account.mode = mode;
            return map("mode", mode);
        });
        route(server, "GET", "/api/v1/customers/2fa-status", (call, account) -> twoFa(account));
        // 2FA on for the phone or the email the account has; off with the ticket of a CLOSE_2FA code.
        route(server, "POST", "/api/v1/customers/2fa-status", (call, account) -> {
            for (String method : new String[] {"enableMobile2Fa", "enableEmail2Fa"}) {
                String value = call.param(method);
                if (value == null) continue;
                boolean on = Boolean.parseBoolean(value);
                boolean phone = method.equals("enableMobile2Fa");
                if (on && (phone ? account.mobile : account.email).isEmpty()) {
                    return StandInServer.Reply.error(10002, phone ? "Bind a phone number first" : "Bind an email first");
                }
                if (!on && ticket(call, "CLOSE_2FA") == null) return StandInServer.Reply.error(10014, "Verify with a code to turn 2FA off");
                if (phone) account.mobile2Fa = on;
                else account.email2Fa = on;
                StandInServer.log("2FA by " + (phone ? "SMS" : "email") + (on ? " on" : " off") + " for " + account.name());
            }
            return twoFa(account);
        });
        route(server, "POST", "/api/v1/customers/verification/password", (call, account) -> {
            if (account.password.isEmpty() || !account.password.equals(call.param("password"))) {
                return StandInServer.Reply.error(10007, "Wrong password");
            }
            String ticket = UUID.randomUUID().toString();
            TICKETS.put(ticket, new Code("PASSWORD", account.id, ticket, System.currentTimeMillis() + CODE_LIFE));
            return map("ticket", ticket);
        });
        route(server, "POST", "/api/v1/customers/change-password", (call, account) -> {
            String old = call.param("oldPassword");
            if (!account.password.isEmpty() && !account.password.equals(old)) return StandInServer.Reply.error(10007, "The current password is wrong");
            String password = call.param("newPassword", "");
            if (password.length() < 8) return StandInServer.Reply.error(10002, "The new password needs at least 8 characters");
            account.password = password;
            StandInServer.log("password changed for " + account.name());
            return "";
        });
        // A device is online while one of its sessions lasts.
        route(server, "GET", "/api/v1/customers/devices", (call, account) -> {
            List<Object> devices = new ArrayList<>();
            for (Map<String, Object> device : account.devices.values()) {
                Map<String, Object> row = new LinkedHashMap<>(device);
                row.put("onlineStatus", server.sessions.keySet().stream().anyMatch(token -> device.get("deviceId").equals(DEVICES.get(token))));
                devices.add(row);
            }
            return devices;
        });
        route(server, "GET", "/api/v1/customers/signin/history", (call, account) -> account.history);
        // A device removed is signed out: its sessions end.
        route(server, "POST", "/api/v1/customers/devices/remove", (call, account) -> {
            String device = call.param("deviceId", "");
            if (account.devices.remove(device) == null) return StandInServer.Reply.error(10002, "No such device");
            server.sessions.entrySet().removeIf(session -> device.equals(DEVICES.get(session.getKey())));
            StandInServer.log("device " + device + " removed and signed out for " + account.name());
            return null;
        });
        // Email: the activation mail carries the link that binds the address (taken as opened by its reader).
        route(server, "POST", "/api/v1/customers/email/activate", (call, account) -> bindEmail(account, call.param("email", "")));
        route(server, "POST", "/api/v1/customers/email/change", (call, account) -> bindEmail(account, call.param("email", "")));
        // Phone: the VERIFY_MOBILE_PHONE code sent to the number binds it.
        route(server, "POST", "/api/v1/customers/verification/auto", (call, account) -> {
            String address = phone(call.param("countryCallingCode", ""), call.param("phoneNumber", ""));
            Code sent = CODES.get("VERIFY_" + call.param("type", "MOBILE_PHONE") + " " + address);
            if (sent == null || sent.expires < System.currentTimeMillis() || !sent.value.equals(call.param("code"))) {
                return StandInServer.Reply.error(10014, "The code is wrong or has expired");
            }
            Account other = find(address);
            if (other != null && other != account) return StandInServer.Reply.error(20002, "This phone number belongs to another account");
            CODES.remove(sent.purpose + " " + address);
            account.callingCode = call.param("countryCallingCode", "").replace("+", "");
            account.mobile = call.param("phoneNumber", "");
            StandInServer.log("phone " + address + " bound to customer " + account.id);
            return map();
        });
    }

    private interface AccountHandler {
        Object reply(StandInServer.Call call, Account account) throws Exception;
    }

    /** A route for the signed-in customer: without a session it is refused (10010). */
    private static void route(StandInServer server, String method, String path, AccountHandler handler) {
        server.route(method, path, call -> {
            Account account = signedIn(server, call);
            return account == null ? noSession() : handler.reply(call, account);
        });
    }

    /** The live account is open: the identity is verified (Content's KYC review is over). */
    private static boolean live(StandInServer server, Account account) {
        return Content.verification(server, account.id) == 1;
    }

    private static Map<String, Object> twoFa(Account account) {
        return map("enableEmail2Fa", account.email2Fa, "enableMobile2Fa", account.mobile2Fa);
    }

    /** VerificationStatus of the identity document (as its KYC scan stands, Content) and the address (the identity's when the scan's address is used, as Content has it). */
    private static List<Object> verifications(StandInServer server, Account account) {
        String identity = new String[] {"UNVERIFIED", "VALID", "PENDING"}[Content.verification(server, account.id)];
        Map<String, String> kyc = server.kyc.get(account.id);
        String address = kyc != null && "true".equals(kyc.get("useIdAddress")) ? identity : "UNVERIFIED";
        return List.of(map("type", "ID", "status", identity, "verifyCode", "", "verifyMessage", ""),
                map("type", "ADDRESS", "status", address, "verifyCode", "", "verifyMessage", ""));
    }

    private static Object bindEmail(Account account, String email) {
        email = email.toLowerCase();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return StandInServer.Reply.error(10002, "Not an email address: " + email);
        Account other = find(email);
        if (other != null && other != account) return StandInServer.Reply.error(20002, "This email belongs to another account");
        account.email = email;
        StandInServer.log("activation mail sent to " + email + "; its link, opened, binds the address to customer " + account.id);
        return map();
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
        Map<String, Object> demo = map("name", "DEMO", "status", "AVAILABLE", "accountId", account.demoAccountId, "currencyCode", "USD");
        return map("userToken", account.id, "email", account.email, "nickname", account.name(),
                "mobileNumber", account.mobile, "countryCallingCode", account.callingCode, "currencyCode", account.currency,
                "currencySymbol", "USD".equals(account.currency) ? "$" : account.currency, "currentAccountMode", account.mode,
                "registerCountryCode", account.registerCountry, "nationalityCode", account.registerCountry, "registerTime", account.registerTime,
                "isSetPassword", !account.password.isEmpty(), "isNew", account.isNew, "status", "ACTIVE", "accountType", "",
                "accountList", live(server, account) ? List.of(demo, map("name", "REAL_MONEY", "status", "AVAILABLE", "accountId", account.liveAccountId(),
                        "currencyCode", account.currency)) : List.of(demo),
                "thirdPlatformList", account.thirdPlatforms, "verificationStatus", verifications(server, account), "tradeStatus", 0, "dormantStatus", 0,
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
        String pending = PENDING_2FA.get(call.param("token2Fa", ""));
        Account account = pending != null ? ACCOUNTS.get(pending) : signedIn(server, call);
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
            String id = remember == null ? null : REMEMBERED.get(remember);
            Account account = id == null || REMEMBER_ENDS.get(remember) < System.currentTimeMillis() ? null : ACCOUNTS.get(id);
            if (account == null) {
                StandInServer.log("no sign-in to renew: " + (remember == null ? "no Remember-Me-Token" : "its Remember-Me-Token has ended"));
                return StandInServer.Reply.error(10009, "Your session has ended; please sign in again");
            }
            return session(server, call, account, false);
        }
        String address = email.isEmpty() ? phone(call.param("countryCallingCode", ""), phone) : email.toLowerCase();
        Account account = find(address);
        if (account == null) return StandInServer.Reply.error(10003, "This account is not registered");
        if (account.failedSignIns >= 7) return StandInServer.Reply.error(10008, "This account is locked; reset the password to unlock it");
        // The second round of a 2FA sign-in (its token and the code's ticket): the first factor was checked in the first.
        if (account.id.equals(PENDING_2FA.get(call.param("token2Fa", "")))) return secondFactor(server, call, account, map());
        String password = call.param("password");
        String code = call.param("smsCode");
        boolean passed;
        if (password != null) {
            passed = !account.password.isEmpty() && account.password.equals(password);
        } else {
            Code sent = CODES.get("SIGNIN " + address);
            Code ticket = TICKETS.remove(call.param("ticket", ""));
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
        return secondFactor(server, call, account, map());
    }

    /** With 2FA on, a sign-in first asks for the code sent to the phone or email (10046), then signs in on its ticket. */
    private static Object secondFactor(StandInServer server, StandInServer.Call call, Account account, Map<String, Object> reply) {
        String token2Fa = call.param("token2Fa", "");
        Code ticket = ticket(call, "VERIFY_2FA");
        if ((account.email2Fa || account.mobile2Fa) && !(account.id.equals(PENDING_2FA.get(token2Fa)) && ticket != null)) {
            String token = UUID.randomUUID().toString();
            PENDING_2FA.put(token, account.id);
            reply.putAll(map("enableMobile2Fa", account.mobile2Fa, "enableEmail2Fa", account.email2Fa,
                    "verAccount", account.mobile2Fa ? phone(account.callingCode, account.mobile) : account.email, "token", token));
            return StandInServer.Reply.raw(map("errCode", 10046, "success", false, "message", "Verify the sign-in with a code", "value", reply));
        }
        PENDING_2FA.remove(token2Fa);
        return session(server, call, account, true);
    }

    /**
     * Sign-in through a third-party service (its sign-in screen hands the app the account's idToken: a JWT whose payload
     * names the account's subject and email, or the email itself), with its registration and 2FA; the account-exists
     * check; and the QR sign-in of the web page: its QR code (logged, and written to target/stand-in/web-qr.txt as a
     * screen shows it) is scanned and confirmed by a signed-in app.
     */
    private static void otherSignIns(StandInServer server) throws java.io.IOException {
        server.route("POST", "/api/v1/customers/signin/oauth", call -> {
            Account account = thirdParty(call, false);
            return account == null ? StandInServer.Reply.error(10003, "No account is joined to this sign-in yet")
                    : secondFactor(server, call, account, map("isNew", false, "name", account.name(), "email", account.email, "mode", account.mode));
        });
        // The second round of a 2FA sign-in: its token names the sign-in waiting for it.
        server.route("POST", "/api/v1/customers/signin/2fa", call -> {
            String pending = PENDING_2FA.get(call.param("token2Fa", ""));
            Account account = pending != null ? ACCOUNTS.get(pending) : thirdParty(call, false);
            return account == null ? StandInServer.Reply.error(10003, "No account is joined to this sign-in yet") : secondFactor(server, call, account, map());
        });
        server.route("POST", "/api/v1/customers/register", call -> {
            if (thirdParty(call, false) != null) return StandInServer.Reply.error(10004, "This account is already registered");
            Account account = thirdParty(call, true);
            account.registerCountry = call.param("registerCountryCode", "");
            account.currency = call.param("baseCurrencyCode", "USD");
            StandInServer.log("registered customer " + account.id + " through " + call.param("platform"));
            return session(server, call, account, true);
        });
        server.route("GET", "/api/v1/customers/exists", call -> find(call.param("account", "").toLowerCase()) != null);

        String qr = "https://www.acmebroker.example/web/qr-login?qrCode=" + UUID.randomUUID() + "&time=" + System.currentTimeMillis();
        WEB_SIGN_INS.put(qr.replaceAll(".*qrCode=([^&]*).*", "$1"), System.currentTimeMillis() + 3_600_000L);
        java.nio.file.Path screen = java.nio.file.Paths.get("target/stand-in/web-qr.txt");
        java.nio.file.Files.createDirectories(screen.getParent());
        java.nio.file.Files.write(screen, qr.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        StandInServer.log("the web sign-in page shows the QR code " + qr + " (" + screen + ")");
        route(server, "POST", "/api/v1/customers/signin/qrcode/scan", (call, account) -> {
            Long expires = WEB_SIGN_INS.get(call.param("qrCode", ""));
            if (expires == null) return StandInServer.Reply.error(20001, "This QR code is no sign-in code");
            if (expires < System.currentTimeMillis()) return StandInServer.Reply.error(20002, "This QR code has expired");
            return map("key", call.param("qrCode"), "url", "", "expirationTime", expires, "durl", "");
        });
        route(server, "POST", "/api/v1/customers/signin/qrcode/confirm", (call, account) -> {
            Long expires = WEB_SIGN_INS.remove(call.param("qrCode", ""));
            if (expires == null || expires < System.currentTimeMillis()) return StandInServer.Reply.error(20001, "This QR code is no longer valid");
            StandInServer.log("the web sign-in page is signed in as " + account.name());
            return null;
        });
    }

    /** The account joined to the request's third-party sign-in (platform, idToken); with create, a new one joined to it. */
    private static Account thirdParty(StandInServer.Call call, boolean create) {
        String platform = call.param("platform", "");
        String token = call.param("idToken", "");
        String subject = token;
        String email = token.contains("@") ? token : "";
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                com.google.gson.JsonObject claims = com.google.gson.JsonParser.parseString(new String(java.util.Base64.getUrlDecoder()
                        .decode(parts[1]), java.nio.charset.StandardCharsets.UTF_8)).getAsJsonObject();
                subject = claims.has("sub") ? claims.get("sub").getAsString() : token;
                email = claims.has("email") ? claims.get("email").getAsString() : "";
            } catch (RuntimeException notJwt) {
                // a token of another form names the account itself
            }
        }
        Map<String, Object> facebook = "facebook".equals(platform) ? Facebook.user(token) : null; // whose token, as Facebook tells
        if (facebook != null) {
            subject = (String) facebook.get("id");
            email = (String) facebook.get("email");
        }
        for (Account account : ACCOUNTS.values()) {
            for (Map<String, Object> joined : account.thirdPlatforms) {
                if (platform.equals(joined.get("type")) && subject.equals(joined.get("subject"))) return account;
            }
        }
        Account account = email.isEmpty() ? null : find(email.toLowerCase());
        if (account == null && !create) return null;
        if (account == null) account = newAccount(email.isEmpty() ? subject : email.toLowerCase(), "");
        account.thirdPlatforms.add(map("createTime", Instant.now().toString(), "type", platform, "username", email.isEmpty() ? subject : email,
                "subject", subject));
        return account;
    }

    /** Signs account in: a new Session-Token (and a Remember-Me-Token when asked) in the reply's headers. */
    static StandInServer.Reply session(StandInServer server, StandInServer.Call call, Account account, boolean fresh) {
        String token = UUID.randomUUID().toString();
        server.sessions.put(token, account.id);
        SESSION_ENDS.put(token, System.currentTimeMillis() + SESSION_LIFE);
        if (VERIFIED.contains(account.name().toLowerCase())) server.kyc.putIfAbsent(account.id, Map.of("submitted", "0", "useIdAddress", "true")); // reviewed long ago, its address with it
        String device = call.header("deviceId") != null ? call.header("deviceId") : call.header("deviceUUID");
        if (device != null) DEVICES.put(token, device);
        if (device != null && fresh) {
            Map<String, Object> signIn = map("deviceId", device, "deviceName", call.header("deviceName"), "system", call.header("system"),
                    "loginTime", Instant.now().toString(), "ip", "", "area", account.registerCountry, "onlineStatus", true);
            account.devices.put(device, signIn);
            account.history.add(0, signIn);
        }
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
