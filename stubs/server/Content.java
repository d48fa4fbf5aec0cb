package server;

import static server.StartAndHome.map;
import static server.StartAndHome.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;
import java.util.function.Predicate;

import okhttp3.MultipartReader;

/**
 * Part of the stand-in server (StandInServer): content, notifications, funds pages and uploads. News (data/news.json,
 * its topics data/news-topics.json) by topic, instrument and page, with each instrument's price change now; the
 * economic calendar (data/calendar.json: each event's day counted from today, its UTC time and country) by day, type and
 * country, its actual value known once its time has passed; notifications and announcements with their read and deleted
 * marks, the notification switches (data/notification-settings.json) and margin-call degree, kept per account; the
 * operation entries and the newcomer and new-user activities, from what the account did here (KYC submitted, deposits);
 * questionnaires (data/questionnaires.json) and their answers; the deposit and withdraw checks and the last deposits;
 * uploads (the bytes kept, answered with an id and a URL) and the KYC submission; the app's events, counted.
 */
final class Content {

    /** What an account did or marked here; a guest is known by its device id. */
    private static final class Account {
        final Set<String> readNotices = ConcurrentHashMap.newKeySet();
        final Set<String> deletedNotices = ConcurrentHashMap.newKeySet();
        final Set<String> readAnnouncements = ConcurrentHashMap.newKeySet();
        final Map<String, JsonObject> switches = Collections.synchronizedMap(new LinkedHashMap<>());
        int marginCallDegree;
        final Map<String, JsonObject> answers = new ConcurrentHashMap<>();
    }

    /** A kept upload: its bytes and name. */
    private static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** What an account may deposit before its identity is verified (USD). */
    private static final BigDecimal NO_KYC_LIMIT = BigDecimal.valueOf(2000);

    /** How long a submitted KYC scan is under review before the identity counts as verified. */
    private static final long REVIEW_MILLIS = 60_000;

    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final StandInServer server;
    private final long started = System.currentTimeMillis() / 1000;
    private final List<JsonObject> news = list("news.json");
    private final List<JsonObject> calendar = list("calendar.json");
    private final List<JsonObject> notices = list("notifications.json");
    private final List<JsonObject> announcements = list("announcements.json");
    private final List<JsonObject> switches = list("notification-settings.json");
    private final JsonObject questionnaires = StandInServer.readData("questionnaires.json").getAsJsonObject();
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    private final Map<String, Upload> uploads = new ConcurrentHashMap<>();
    private final List<Map<String, Object>> deposits = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, AtomicInteger> events = new ConcurrentHashMap<>();

    private Content(StandInServer server) throws IOException {
        this.server = server;
    }

    static void register(StandInServer server) throws IOException {
        new Content(server).routes();
    }

    private static List<JsonObject> list(String file) throws IOException {
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement item : StandInServer.readData(file).getAsJsonArray()) items.add(item.getAsJsonObject());
        return items;
    }

    private void routes() throws IOException {
        // News: topics, pages by topic (none: all; "symbols": those instruments), featured pages, an instrument's news.
        JsonElement topics = StandInServer.readData("news-topics.json");
        server.route("GET", "/api/v3/cms/news/topic-all", call -> topics);
        server.route("GET", "/api/v3/cms/news/page", call -> rows(call, newsOf(call, n -> call.param("topicId") == null
                || call.param("topicId").equals(text(n, "topicId"))), this::newsItem));
        server.route("GET", "/api/v3/cms/news/seo/page", call -> rows(call, newsOf(call, n -> n.has("featured")), this::newsItem));
        server.route("GET", "/api/v4/operation/news/page", call -> page(call, 1, newsOf(call, n -> true), n -> {
            Map<String, Object> item = newsItem(n);
            item.put("id", text(n, "id"));
            item.put("link", "https://app.app-host.example/news/" + text(n, "id"));
            return item;
        }));
        server.route("GET", "/api/v4/operation/news/ai-summary", call -> aiSummary(call.param("symbol", "")));

        // The economic calendar.
        server.route("GET", "/api/v4/operation/calendar/page", call -> {
            Map<String, Object> page = page(call, 1, events(call, e -> call.param("type", "data").equalsIgnoreCase(text(e, "type"))), this::event);
            return map("currentPage", page.get("currentPage"), "total", page.get("total"), "pageSize", page.get("pageSize"), "resultList", page.get("resultList"));
        });
        server.route("GET", "/api/v3/cms/calendar/page/country", call -> rows(call, events(call, e -> !"holiday".equals(text(e, "type"))
                && text(e, "country").equalsIgnoreCase(call.param("countryCode", ""))), this::event));
        server.route("GET", "/api/v3/cms/calendar/feature", call -> feature());

        // Notifications, announcements and the notification switches, per account.
        server.route("GET", "/api/v1/notifications/page", call -> {
            Account account = account(call);
            String type = call.param("type");
            List<JsonObject> shown = new ArrayList<>();
            for (JsonObject notice : notices) {
                if (account.deletedNotices.contains(text(notice, "id"))) continue;
                if (type != null && !type.equals(text(notice, "level"))) continue;
                long time = started - notice.get("hoursAgo").getAsLong() * 3600;
                if (call.param("startDatetime") != null && time < seconds(call.param("startDatetime"))) continue;
                if (call.param("endDatetime") != null && time > seconds(call.param("endDatetime"))) continue;
                shown.add(notice);
            }
            Map<String, Object> page = page(call, 0, shown, notice -> notice(notice, account));
            page.put("unReadSize", shown.stream().filter(n -> !account.readNotices.contains(text(n, "id"))).count());
            return page;
        });
        for (JsonObject notice : notices) {
            server.route("GET", "/api/v1/notifications/detail/" + text(notice, "id"), call -> {
                Account account = account(call);
                if (account.deletedNotices.contains(text(notice, "id"))) return StandInServer.Reply.error(404, "This notification was deleted");
                Map<String, Object> detail = notice(notice, account);
                detail.put("html", text(notice, "html"));
                detail.put("level", text(notice, "level"));
                detail.put("type", text(notice, "level"));
                detail.put("del", false);
                return detail;
            });
        }
        server.route("POST", "/api/v1/notifications/read", call -> {
            Account account = account(call);
            String id = call.param("id", "");
            for (JsonObject notice : notices) {
                if (id.equals("all") || id.equals(text(notice, "id"))) account.readNotices.add(text(notice, "id"));
            }
            return new JsonObject();
        });
        server.route("POST", "/api/v1/notifications/del", call -> {
            String id = call.param("id", "");
            if (notices.stream().noneMatch(n -> id.equals(text(n, "id")))) return StandInServer.Reply.error(404, "No such notification");
            account(call).deletedNotices.add(id);
            return new JsonObject();
        });
        server.route("GET", "/api/v1/announcements/page", call -> {
            Account account = account(call);
            Map<String, Object> page = page(call, 0, announcements, a -> map("id", a.get("id").getAsInt(), "title", text(a, "title"),
                    "time", String.valueOf(started - a.get("hoursAgo").getAsLong() * 3600), "description", text(a, "description"),
                    "link", "https://app.app-host.example/announcements/" + text(a, "id"), "read", account.readAnnouncements.contains(text(a, "id"))));
            page.put("unReadSize", announcements.stream().filter(a -> !account.readAnnouncements.contains(text(a, "id"))).count());
            return page;
        });
        server.route("POST", "/api/v1/announcements/read", call -> {
            String id = call.param("id", "");
            if (announcements.stream().noneMatch(a -> id.equals(text(a, "id")))) return StandInServer.Reply.error(404, "No such announcement");
            account(call).readAnnouncements.add(id);
            return id;
        });
        server.route("GET", "/api/v1/notifications/settings", call -> {
            Account account = account(call);
            List<JsonObject> items = new ArrayList<>();
            for (JsonObject item : switches(account).values()) {
                JsonObject shown = item.deepCopy();
                shown.addProperty("marginCallDegree", account.marginCallDegree);
                items.add(shown);
            }
            return items;
        });
        server.route("POST", "/api/v1/notifications/settings/switch", call -> {
            JsonObject item = switches(account(call)).get(call.param("code") + "/" + call.param("channel"));
            if (item == null) return StandInServer.Reply.error(400, "No such notification switch");
            item.addProperty("open", Boolean.parseBoolean(call.param("open")));
            return new JsonObject();
        });
        server.route("POST", "/api/v1/notifications/settings/margin-call-degree", call -> {
            int degree = Integer.parseInt(call.param("degree", "0"));
            if (degree < 0 || degree > 2) return StandInServer.Reply.error(400, "The degree is 0, 1 or 2");
            account(call).marginCallDegree = degree;
            return new JsonObject();
        });

        // Operation entries, the newcomer and new-user activities, questionnaires.
        JsonObject operation = StandInServer.readData("operation.json").getAsJsonObject();
        server.route("GET", "/api/v3/operation/entry", call -> {
            JsonObject scene = operation.getAsJsonObject("entries").getAsJsonObject(call.param("scene", ""));
            Map<String, Object> entry = map("crumbs", new ArrayList<>(), "configure", new ArrayList<>());
            if (scene == null) return entry;
            for (String part : new String[] {"crumbs", "configure"}) {
                for (JsonElement item : scene.getAsJsonArray(part)) {
                    // an entry for signed-in accounts only is left out for a guest
                    if (item.getAsJsonObject().has("signedIn") && server.user(call) == null) continue;
                    @SuppressWarnings("unchecked")
                    List<Object> items = (List<Object>) entry.get(part);
                    items.add(item);
                }
            }
            return entry;
        });
        server.route("GET", "/api/v3/operation/newcomer-activity", call -> newcomer(call, operation.getAsJsonObject("newcomer")));
        server.route("GET", "/api/v4/operation/new-user-activity", call -> {
            JsonObject popup = operation.getAsJsonObject("popups").getAsJsonObject(call.param("activityName", ""));
            List<Object> popups = new ArrayList<>();
            if (popup == null) return popups;
            String amount = text(popup, "amount");
            popups.add(map("popupId", call.param("activityName"), "layoutTemplateId", "image_title_button", "isEnabled", true,
                    "content", map("title", String.format(text(popup, "title"), amount), "titleTemplate", text(popup, "title").replace("%s", "{amount}"),
                            "highlightKeywords", Collections.singletonList("$" + amount), "imageUrl", "",
                            "buttons", Arrays.asList(map("id", "go", "text", text(popup, "button"), "action", map("type", "link", "targetUrl", text(popup, "target"))),
                                    map("id", "later", "text", text(popup, "later"), "action", map("type", "close", "targetUrl", "")))),
                    "templateVariables", map("amount", amount)));
            return popups;
        });
        server.route("GET", "/api/v4/operation/questionnaire", call -> {
            String voteId = call.param("voteId", "");
            if (!questionnaires.has(voteId)) return StandInServer.Reply.error(404, "No such questionnaire");
            JsonObject questionnaire = questionnaires.getAsJsonObject(voteId).deepCopy();
            // an answered questionnaire comes back with the options the account chose
            JsonObject answer = account(call).answers.get(questionnaire.getAsJsonObject("questionnaire").get("questionnaireId").getAsString());
            for (JsonElement question : questionnaire.getAsJsonArray("questions")) {
                for (JsonElement option : question.getAsJsonObject().getAsJsonArray("options")) {
                    option.getAsJsonObject().addProperty("isChecked", answer != null && answer.toString().contains(
                            "\"optionId\":" + option.getAsJsonObject().get("optionId").getAsString() + "}"));
                }
            }
            return questionnaire;
        });
        server.route("POST", "/api/v4/operation/questionnaire", call -> {
            JsonObject answer = call.json();
            String id = answer == null || !answer.has("questionnaireId") ? "" : answer.get("questionnaireId").getAsString();
            boolean known = false;
            for (String voteId : questionnaires.keySet()) {
                known |= questionnaires.getAsJsonObject(voteId).getAsJsonObject("questionnaire").get("questionnaireId").getAsString().equals(id);
            }
            if (!known || !answer.has("answer") || answer.getAsJsonArray("answer").size() == 0) {
                return StandInServer.Reply.error(400, "Choose an answer");
            }
            account(call).answers.put(id, answer);
            StandInServer.log("questionnaire " + id + " answered: " + answer.get("answer"));
            return true;
        });

        // Funds pages: the deposit and withdraw checks follow the account's KYC; deposits (Google Pay) are kept.
        server.route("GET", "/api/v2/funds/deposits/check", call -> {
            int status = verification(call);
            BigDecimal limit = status == 1 ? NO_KYC_LIMIT.multiply(BigDecimal.TEN) : NO_KYC_LIMIT.subtract(deposited(call)).max(BigDecimal.ZERO);
            return map("depositLimit", limit, "depositMaxiMum", BigDecimal.valueOf(50000), "depositMinimum", BigDecimal.valueOf(50),
                    "allowDepositNoKyc", status != 1, "idNumberVerifyStatus", status, "addressVerifyStatus", address(call));
        });
        server.route("GET", "/api/v2/funds/withdraw/check", call -> map("withdrawMinimum", BigDecimal.valueOf(20),
                "idNumberVerifyStatus", verification(call), "addressVerifyStatus", address(call)));
        server.route("GET", "/api/v1/funds/deposits/last-histories", call -> {
            List<Map<String, Object>> last = new ArrayList<>(deposits);
            Collections.reverse(last);
            return last.subList(0, Math.min(10, last.size()));
        });
        server.route("POST", "/api/v1/funds/deposits/googlepay", call -> {
            BigDecimal amount;
            try {
                amount = new BigDecimal(call.param("amount", ""));
            } catch (NumberFormatException e) {
                return StandInServer.Reply.error(400, "The amount is no number");
            }
            if (amount.compareTo(BigDecimal.valueOf(50)) < 0) return StandInServer.Reply.error(400, "The least deposit is 50 USD");
            if (call.param("paymentId", "").isEmpty()) return StandInServer.Reply.error(400, "The payment has no id");
            String user = server.user(call);
            String name = user == null ? "Guest" : user.substring(0, 1) + "***";
            deposits.add(map("owner", key(call), "userName", name, "depositCache", "", "contentCache", "",
                    "succeedTime", ISO.format(Instant.now().atOffset(ZoneOffset.UTC)), "realAmount", amount));
            StandInServer.log("deposit of " + amount + " USD by " + call.param("channel", "") + " for " + key(call));
            return "Your deposit of " + amount.toPlainString() + " USD has been received";
        });

        // Uploads: the bytes are kept and answered with an id and a URL; the KYC submission.
        server.route("POST", "/api/op/resource/v1/file/upload", call -> {
            List<Object> urls = new ArrayList<>();
            for (Map<String, Object> file : upload(call)) urls.add(map("url", file.get("url")));
            return urls.isEmpty() ? StandInServer.Reply.error(400, "No file") : urls;
        });
        server.route("POST", "/api/v1/misc/upload", call -> {
            List<Map<String, Object>> files = upload(call);
            if (files.isEmpty()) return StandInServer.Reply.error(400, "No file");
            Map<String, Object> file = files.get(0);
            String name = call.param("type", "file") + "-" + file.get("name");
            return map("displayName", name, "uploadId", file.get("id"), "originalFullName", file.get("name"),
                    "realFullName", file.get("url"), "filePath", "", "isAdd", false, "size", file.get("size"));
        });
        server.route("POST", "/api/op/resource/v1/stuff/upload", call -> {
            List<Map<String, Object>> files = upload(call);
            return files.isEmpty() ? StandInServer.Reply.error(400, "No file") : files.get(0);
        });
        server.route("POST", "/api/v2/customers/verification/kyc", call -> {
            if (call.param("applicantId", "").isEmpty()) return StandInServer.Reply.error(400, "The scan has no applicant id");
            Map<String, String> fields = new LinkedHashMap<>();
            for (String name : new String[] {"applicantId", "accountId", "useIdAddress", "channel"}) fields.put(name, call.param(name, ""));
            fields.put("submitted", String.valueOf(System.currentTimeMillis()));
            server.kyc.put(key(call), fields);
            StandInServer.log("KYC submitted for " + key(call) + ": " + fields + "; verification pending for " + REVIEW_MILLIS / 1000 + " s");
            return "PENDING";
        });

        // The app's events (the launch, ...): counted.
        server.route("POST", "/api/v3/cms/event", call -> {
            String event = call.param("event", "");
            if (event.isEmpty()) return StandInServer.Reply.error(400, "No event");
            return events.computeIfAbsent(event, e -> new AtomicInteger()).incrementAndGet();
        });
    }

    /** Who a request is: its signed-in user, else its device ("device:" and its id). */
    private String key(StandInServer.Call call) {
        String user = server.user(call);
        return user != null ? user : "device:" + (call.header("deviceId") == null ? "" : call.header("deviceId"));
    }

    private Account account(StandInServer.Call call) {
        return accounts.computeIfAbsent(key(call), k -> new Account());
    }

    private int verification(StandInServer.Call call) {
        return verification(server, key(call));
    }

    /** An account's identity check: 0 none, 2 pending once a KYC scan was submitted, 1 verified once its review is over. */
    static int verification(StandInServer server, String account) {
        Map<String, String> kyc = server.kyc.get(account);
        if (kyc == null) return 0;
        return System.currentTimeMillis() - Long.parseLong(kyc.get("submitted")) < REVIEW_MILLIS ? 2 : 1;
    }

    /** The address check: as the identity's when the submitted scan's address is used, else none. */
    private int address(StandInServer.Call call) {
        Map<String, String> kyc = server.kyc.get(key(call));
        return kyc != null && "true".equals(kyc.get("useIdAddress")) ? verification(call) : 0;
    }

    private BigDecimal deposited(StandInServer.Call call) {
        BigDecimal sum = BigDecimal.ZERO;
        synchronized (deposits) {
            for (Map<String, Object> deposit : deposits) {
                if (key(call).equals(deposit.get("owner"))) sum = sum.add((BigDecimal) deposit.get("realAmount"));
            }
        }
        return sum;
    }

    /** NewComerInfo: the activity's tasks, done as the account did them here (signed up, KYC submitted, deposited). */
    private Map<String, Object> newcomer(StandInServer.Call call, JsonObject activity) {
        long now = System.currentTimeMillis();
        boolean signedIn = server.user(call) != null;
        List<Object> tasks = new ArrayList<>();
        for (JsonElement element : activity.getAsJsonArray("tasks")) {
            JsonObject task = element.getAsJsonObject();
            String type = text(task, "taskType");
            boolean done = "signup".equals(type) ? signedIn : "kyc".equals(type) ? verification(call) != 0
                    : deposited(call).compareTo(task.get("depositCondition").getAsBigDecimal()) >= 0;
            long days = task.has("validDays") ? task.get("validDays").getAsLong() : 0;
            Map<String, Object> config = map("kycConfig", map("validDays", days), "depositConfig",
                    map("validDays", days, "depositCondition", task.has("depositCondition") ? task.get("depositCondition").getAsDouble() : 0, "depositType", "FIRST"));
            tasks.add(map("taskId", text(task, "taskId"), "taskType", type, "taskName", text(task, "taskName"), "taskStartTime", started * 1000,
                    "taskEndTime", started * 1000 + days * 86_400_000L, "status", done ? "COMPLETED" : "PENDING", "completionCount", done ? 1 : 0,
                    "taskConfig", config, "taskRewards", new ArrayList<>()));
        }
        long end = started * 1000 + activity.get("days").getAsLong() * 86_400_000L;
        return map("link", "https://app.app-host.example/h5/activity/bonus", "isApply", signedIn, "activityId", text(activity, "activityId"),
                "activityStartTime", started * 1000, "activityEndTime", end, "accountStatus", signedIn ? "ACTIVE" : "GUEST",
                "isDeposited", deposited(call).signum() > 0, "isKycPending", verification(call) == 2, "tasks", tasks,
                "activityAmount", activity.get("amount").getAsDouble(), "settlementBalance", 0, "currentTime", now);
    }

    /** The files of a multipart upload, kept: each answered with its id, URL, name and size. */
    private List<Map<String, Object>> upload(StandInServer.Call call) throws IOException {
        List<Map<String, Object>> files = new ArrayList<>();
        okhttp3.MediaType type = okhttp3.MediaType.parse(String.valueOf(call.header("Content-Type")));
        String boundary = type == null ? null : type.parameter("boundary");
        if (boundary == null) return files;
        try (MultipartReader reader = new MultipartReader(call.request.getBody().clone(), boundary)) {
            MultipartReader.Part part;
            while ((part = reader.nextPart()) != null) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                byte[] bytes = part.body().readByteArray();
                if (!disposition.contains("filename=")) continue;
                String name = disposition.replaceAll(".*filename=\"?([^\";]*)\"?.*", "$1");
                String id = "up" + (uploads.size() + 1001);
                uploads.put(id, new Upload(name, bytes));
                String url = "https://app.app-host.example/files/" + id + "/" + name;
                StandInServer.log("upload " + id + ": " + name + ", " + bytes.length + " bytes, kept for " + key(call));
                files.add(map("id", id, "url", url, "name", name, "size", bytes.length));
            }
        }
        return files;
    }

    private Map<String, JsonObject> switches(Account account) {
        synchronized (account.switches) {
            if (account.switches.isEmpty()) {
                for (JsonObject item : switches) account.switches.put(text(item, "code") + "/" + text(item, "channel"), item.deepCopy());
            }
            return account.switches;
        }
    }

    // ---- news

    /** The news that keep, newest first, narrowed to the instruments of "symbols" when asked. */
    private List<JsonObject> newsOf(StandInServer.Call call, Predicate<JsonObject> keep) {
        String symbols = call.param("symbols");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : news) {
            if (!keep.test(item)) continue;
            if (symbols != null && !("," + symbols.toUpperCase() + ",").contains("," + text(item, "symbol") + ",")) continue;
            found.add(item);
        }
        found.sort(Comparator.comparingLong(n -> n.get("hoursAgo").getAsLong()));
        return found;
    }

    private Map<String, Object> newsItem(JsonObject item) {
        String symbol = text(item, "symbol");
        Market.Quote quote = server.market.quote(symbol);
        String name = "";
        for (JsonObject instrument : server.market.instruments()) {
            if (symbol.equals(StartAndHome.symbol(instrument))) name = text(instrument, "name");
        }
        List<Object> instruments = new ArrayList<>();
        instruments.add(map("symbol", symbol, "name", name, "dailyChangeInPercentage", quote.changePercent().toPlainString(),
                "dailyChangeInValue", quote.change().toPlainString()));
        int up = item.get("up").getAsInt();
        int down = item.get("down").getAsInt();
        return map("id", item.get("id").getAsLong(), "topicId", item.get("topicId").getAsInt(), "title", text(item, "title"),
                "time", started - item.get("hoursAgo").getAsLong() * 3600, "thumbnail", "", "isRead", false,
                "isTop", item.has("top"), "isHot", item.has("hot"), "route", "", "upDown", up > down ? "UP" : up < down ? "DOWN" : "",
                "source", text(item, "source"), "instruments", instruments, "trendData", null,
                "upCount", String.valueOf(up), "downCount", String.valueOf(down));
    }

    /** An instrument's news summed up: its articles by the readers' votes, and the price's move today. */
    private Map<String, Object> aiSummary(String symbol) {
        List<Object> up = new ArrayList<>();
        List<Object> down = new ArrayList<>();
        List<Object> equal = new ArrayList<>();
        for (JsonObject item : news) {
            if (!symbol.equalsIgnoreCase(text(item, "symbol"))) continue;
            int votes = item.get("up").getAsInt() - item.get("down").getAsInt();
            Map<String, Object> article = map("id", item.get("id").getAsLong(), "title", text(item, "title"), "source", text(item, "source"),
                    "time", started - item.get("hoursAgo").getAsLong() * 3600, "thumbnail", "", "link", "https://app.app-host.example/news/" + text(item, "id"));
            (votes > 0 ? up : votes < 0 ? down : equal).add(article);
        }
        if (up.isEmpty() && down.isEmpty() && equal.isEmpty()) return map("summary", "", "updateTime", 0);
        Market.Quote quote = server.market.quote(symbol.toUpperCase());
        String move = quote.change().signum() > 0 ? "up " : quote.change().signum() < 0 ? "down " : "unchanged ";
        String summary = symbol.toUpperCase() + " is " + move + quote.changePercent().abs().toPlainString() + "% today. Of "
                + (up.size() + down.size() + equal.size()) + " recent articles, " + up.size() + " read as positive, "
                + down.size() + " as negative and " + equal.size() + " as neutral.";
        return map("summary", summary, "up", map("count", up.size(), "articles", up), "down", map("count", down.size(), "articles", down),
                "equal", map("count", equal.size(), "articles", equal), "updateTime", System.currentTimeMillis());
    }

    // ---- calendar

    /** An event's time: its day counted from today (UTC) at its UTC time, in Unix seconds. */
    private static long when(JsonObject event) {
        LocalDate day = LocalDate.now(ZoneOffset.UTC).plusDays(event.get("day").getAsLong());
        return day.atTime(LocalTime.parse(text(event, "time"))).toEpochSecond(ZoneOffset.UTC);
    }

    /** The events that keep within the request's startDatetime..endDatetime (Unix seconds), by time. */
    private List<JsonObject> events(StandInServer.Call call, Predicate<JsonObject> keep) {
        long start = seconds(call.param("startDatetime", "0"));
        long end = seconds(call.param("endDatetime", String.valueOf(Long.MAX_VALUE)));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject event : calendar) {
            if (keep.test(event) && when(event) >= start && when(event) <= end) found.add(event);
        }
        found.sort(Comparator.comparingLong(Content::when));
        return found;
    }

    /** EconomicsInfo: the actual value and its trend only once the event's time has passed. */
    private Map<String, Object> event(JsonObject event) {
        boolean past = when(event) <= System.currentTimeMillis() / 1000;
        List<BigDecimal> trend = new ArrayList<>();
        if (event.has("history")) {
            for (JsonElement value : event.getAsJsonArray("history")) trend.add(value.getAsBigDecimal());
            if (!past) trend.remove(trend.size() - 1);
        }
        String symbol = text(event, "symbol");
        String name = "";
        for (JsonObject instrument : server.market.instruments()) {
            if (symbol.equals(StartAndHome.symbol(instrument))) name = text(instrument, "name");
        }
        return map("id", text(event, "id"), "title", text(event, "title"), "type", text(event, "type"), "datetime", String.valueOf(when(event)),
                "actual", past ? text(event, "actual") : "", "previous", text(event, "previous"), "forecast", text(event, "forecast"),
                "content", text(event, "title") + " (" + text(event, "country") + ")", "instrumentName", name, "instrumentSymbol", symbol,
                "countryCode", text(event, "country"), "currencyName", text(event, "currency"), "direction", "", "actualTrend", trend,
                "isAdded", false, "impactLevel", event.get("impact").getAsInt());
    }

    /** The featured block: the important events of the coming week, and each main country's events from two days back. */
    private Map<String, Object> feature() {
        long now = System.currentTimeMillis() / 1000;
        List<JsonObject> ahead = new ArrayList<>(calendar);
        ahead.sort(Comparator.comparingLong(Content::when));
        List<Object> hot = new ArrayList<>();
        Map<String, Object> main = new LinkedHashMap<>();
        for (String country : new String[] {"EMU", "AU", "US", "UK", "CN", "JP"}) main.put(country, new ArrayList<>());
        for (JsonObject event : ahead) {
            if ("holiday".equals(text(event, "type"))) continue;
            long time = when(event);
            if (time >= now && time < now + 7 * 86400 && event.get("impact").getAsInt() >= 3 && hot.size() < 5) hot.add(event(event));
            @SuppressWarnings("unchecked")
            List<Object> country = (List<Object>) main.get(text(event, "country"));
            if (country != null && time >= now - 2 * 86400 && time < now + 7 * 86400 && country.size() < 3) country.add(event(event));
        }
        return map("hotEvents", hot, "mainEvents", main);
    }

    // ---- notifications

    private Map<String, Object> notice(JsonObject notice, Account account) {
        String time = ISO.format(Instant.ofEpochSecond(started - notice.get("hoursAgo").getAsLong() * 3600).atOffset(ZoneOffset.UTC));
        String id = text(notice, "id");
        return map("id", id, "datetime", time, "datetimeUTC", time, "read", account.readNotices.contains(id), "readtime", null,
                "level", text(notice, "level"), "type", notice.has("type") ? text(notice, "type") : null,
                "title", text(notice, "title"), "content", text(notice, "content"), "url", null);
    }

    // ---- paging

    /** A number of seconds, or of milliseconds (more than 12 digits). */
    private static long seconds(String value) {
        long number = Long.parseLong(value);
        return number > 999_999_999_999L ? number / 1000 : number;
    }

    /** One page of items as BasePageInfo; pages count from first (0 or 1). */
    private static Map<String, Object> page(StandInServer.Call call, int first, List<JsonObject> items, Function<JsonObject, Object> row) {
        int size = Integer.parseInt(call.param("size", "10"));
        int number = Math.max(first, Integer.parseInt(call.param("page", String.valueOf(first))));
        int from = (number - first) * size;
        List<Object> rows = new ArrayList<>();
        for (int i = from; i < Math.min(items.size(), from + size); i++) rows.add(row.apply(items.get(i)));
        return map("total", items.size(), "pageSize", size, "currentPage", number, "resultList", rows, "unReadSize", 0,
                "hasMore", from + size < items.size());
    }

    /** One page (from 1) of items as a plain list. */
    private static Object rows(StandInServer.Call call, List<JsonObject> items, Function<JsonObject, Object> row) {
        return page(call, 1, items, row).get("resultList");
    }
}
