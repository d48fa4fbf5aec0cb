package server;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Facebook's servers (a sign-in service; they are not here), served by the stand-in server as the SDK's
 * Graph API host graph.facebook.com: the access tokens its sign-in screen issues (the start plays that screen for the
 * account -Dfacebook names) and the Graph API's /me, which answers the asked fields (id, name, email, first_name,
 * last_name) of the token's account. The stand-in backend asks it whose token a Facebook sign-in sends (Accounts).
 */
public final class Facebook {

    /** The Graph API's host, as the SDK names it. */
    static final String HOST = "graph.facebook.com";
    /** Each access token issued, to the email of its account. */
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();

    private Facebook() {
    }

    /** Signs the account of email in, as Facebook's sign-in screen does: a new access token for it. */
    public static String signIn(String email) {
        String token = "EAA" + UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, email.toLowerCase());
        StandInServer.log("Facebook signs " + email + " in (user " + user(token).get("id") + ")");
        return token;
    }

    /** The account of a token Facebook issued (id, name, email, first_name, last_name), or null for another token. */
    public static Map<String, Object> user(String token) {
        String email = token == null ? null : TOKENS.get(token);
        if (email == null) return null;
        // the name the account signed up with: its address's words (jane.doe@... is Jane Doe)
        StringBuilder name = new StringBuilder();
        for (String word : email.replaceFirst("@.*", "").split("[._+-]")) {
            if (!word.isEmpty()) name.append(name.length() == 0 ? "" : " ").append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", String.valueOf(1_000_000_000_000L + Math.abs((long) email.hashCode())));
        user.put("name", name.toString());
        user.put("email", email);
        user.put("first_name", name.toString().replaceFirst(" .*", ""));
        user.put("last_name", name.indexOf(" ") < 0 ? "" : name.substring(name.indexOf(" ") + 1));
        return user;
    }

    static void register(StandInServer server) {
        // the SDK's Graph API version (v16.0) names the path
        server.route("GET", "/v16.0/me", call -> {
            Map<String, Object> user = user(call.param("access_token"));
            if (user == null) return refused();
            Map<String, Object> asked = new LinkedHashMap<>();
            for (String field : call.param("fields", "id,name").split(",")) {
                if (user.containsKey(field.trim())) asked.put(field.trim(), user.get(field.trim()));
            }
            return StandInServer.Reply.raw(asked);
        });
        // the SDK's own settings and gatekeepers, asked with the app's token (its placeholder id and client token)
        server.route("GET", "/v16.0/app", call -> refused());
        server.route("GET", "/v16.0/app/mobile_sdk_gk", call -> refused());
    }

    /** Graph's answer to a token it never issued. */
    private static StandInServer.Reply refused() {
        return StandInServer.Reply.raw(StartAndHome.map("error", StartAndHome.map("message", "Invalid OAuth access token.", "type", "OAuthException", "code", 190)));
    }
}
