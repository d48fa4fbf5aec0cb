/*
 * Each route goes through on(), which looks up the signed-in account and runs the handler while
 * holding this object's lock. tick() holds the same lock and runs every second on a single daemon
 * thread, so requests and the price checks never change the books at the same time. Books are made
 * on first use and keyed by user plus "|DEMO" or "|LIVE". An order moves from PENDING to EXECUTED
 * only through fill(), and to CANCELLED or CLOSED only through cancel() or close(); each of these
 * pushes the new state. Free margin is always worked out again from balance(), so it follows the
 * prices of the moment.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static server.StartAndHome.map;

/**
 * Part of the stand-in server (StandInServer): trading, funds and alerts. Each signed-in user has a demo account
 * (50,000 USD to start) and a live one (empty), kept in memory with their orders; a request reads the account of the
 * user's mode. A market order fills at the current ask (buy) or bid (sell); its margin is its value at the fill
 * price times the instrument's margin rate (or over the leverage the order asks); its floating P/L is reckoned from
 * the prices now, in USD. Pending orders, take-profit, stop-loss, trailing stops, expiry and auto-close times and
 * price alerts are checked against the prices every second; each order's new state, the balance and a reached alert
 * are pushed to the user's /ws-v2 sockets (PushSocket). What the rules or the free margin do not allow is
 * refused with one of the codes below. The signed (v3) twins of the order calls carry a cipher the stand-in does not
 * hold: they are refused with -4, on which the app sends the plain twin.
 */
final class Trading {

    static final int BAD_QUANTITY = 3001;
    static final int NO_MARGIN = -1029; // the app's own code for it: the order screen offers funds
    static final int MARKET_CLOSED = 3003;
    static final int BAD_PRICE = 3004;
    static final int NO_ORDER = 3005;
    static final int BAD_REQUEST = 3006;

    /** SocketPushMessage's bodies pushed on /ws-v2: a price alert reached (PriceAlert), the balance (AccountBalance), an order's state (OrderInfo2). */
    private static final int ALERT_PUSH = 3;
    private static final int BALANCE_PUSH = 4;
    private static final int ORDER_PUSH = 5;
    /** The close reasons an order's state carries (1 on); 0 is the user's own close. */
    private static final List<String> CLOSE_REASONS = List.of("TAKE_PROFIT", "STOP_LOSS", "TRAILING_STOP", "AUTO_CLOSE");

    static final BigDecimal DEMO_FUNDS = new BigDecimal(50000);
    static final String AGREEMENT_VERSION = "2";
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss").withZone(ZoneOffset.UTC);

    /** An order: pending, executed (a position), closed or cancelled. */
    static final class Order {
        String id;
        String symbol;
        String side;
        String status;
        String priceType = "NONE";
        BigDecimal quantity;
        BigDecimal orderPrice;
        BigDecimal openingPrice = BigDecimal.ZERO;
        BigDecimal closePrice = BigDecimal.ZERO;
        BigDecimal takeProfit;
        BigDecimal stopLoss;
        BigDecimal trailingPips;
        BigDecimal trailingPrice;
        BigDecimal leverage;
        BigDecimal margin = BigDecimal.ZERO;
        BigDecimal netPl = BigDecimal.ZERO;
        long orderTime;
        long openTime;
        long closeTime;
        Long expireTime;
        Long autoCloseTime;
        String reason = "";
        int cancelReasonCode;
        int cancelSlTp = -1;
        String coupon;
    }

    /** One account of a user: demo or live. */
    static final class Book {
        final String user;
        final boolean demo;
        final long id;
        BigDecimal balance;
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> coupons = new ArrayList<>();

        Book(String user, boolean demo, long id) {
            this.user = user;
            this.demo = demo;
            this.id = id;
            this.balance = demo ? DEMO_FUNDS : BigDecimal.ZERO;
            coupons.add(map("id", "cash-" + id, "title", "10 USD cash", "status", "INIT", "awardType", "cash",
                    "cashStartTime", System.currentTimeMillis() / 1000, "tradeTotal", BigDecimal.ZERO,
                    "awards", List.of(map("amount", BigDecimal.TEN, "tradeMin", new BigDecimal("0.01"), "status", "INIT")),
                    "cashGetTime", System.currentTimeMillis() / 1000, "activeEffectType", "days", "activeEffectValue", 30,
                    "totalAwards", List.of(map("amount", BigDecimal.TEN, "tradeMin", new BigDecimal("0.01"), "status", "INIT")),
                    "totalBonusAwards", new ArrayList<>(), "bonusAmount", BigDecimal.TEN, "isBest", true));
        }
    }

    private final StandInServer server;
    private final Market market;
    private final Map<String, Book> books = new HashMap<>();
    private final Map<String, String> signedAgreements = new HashMap<>();
    private final Set<String> autoCloseSigned = new HashSet<>();
    private final Map<String, List<Map<String, Object>>> alerts = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> reminders = new HashMap<>();
    private final Set<Object> alertsAbove = new HashSet<>();
    private final Map<Object, LocalDate> alertsFiredOn = new HashMap<>();
    private long nextId = 100001;

    private Trading(StandInServer server) {
        this.server = server;
        this.market = server.market;
    }

    static void register(StandInServer server) {
        Trading trading = new Trading(server);
        trading.routes();
        ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(run -> {
            Thread thread = new Thread(run, "stand-in trading");
            thread.setDaemon(true);
            return thread;
        });
        clock.scheduleAtFixedRate(() -> {
            try {
                trading.tick();
            } catch (RuntimeException e) {
                StandInServer.log("trading check failed: " + e);
            }
        }, 1, 1, TimeUnit.SECONDS);
    }

    /** A route whose work runs under the lock of the accounts, for the signed-in user's account of the current mode. */
    private interface BookHandler {
        Object reply(StandInServer.Call call, Book book) throws Exception;
    }

    private void on(String method, String path, BookHandler handler) {
        server.route(method, path, call -> {
            Accounts.Account account = Accounts.signedIn(server, call);
            if (account == null) return Accounts.noSession();
            synchronized (this) {
                return handler.reply(call, book(account.id, !"REAL_MONEY".equals(account.mode)));
            }
        });
    }

    /** The user's demo account (the number the accounts' calls give it) or live one. */
    private Book book(String user, boolean demo) {
        Accounts.Account account = Accounts.ACCOUNTS.get(user);
        return books.computeIfAbsent(user + (demo ? "|DEMO" : "|LIVE"),
                key -> new Book(user, demo, demo && account != null ? account.demoAccountId : nextId++));
    }

    private void routes() {
        for (String path : new String[] {"/api/v3/orders/create-order", "/api/v3/orders/cancel-order", "/api/v3/orders/update-order",
                "/api/v3/orders/update-position", "/api/v3/orders/close-position", "/api/v3/orders/close-position-batch",
                "/api/v3/orders/update-sp-batch"}) {
            server.route("POST", path, call -> StandInServer.Reply.error(-4, "The signature could not be checked."));
        }
        on("POST", "/api/v1/orders/create-order", this::createOrder);
        on("POST", "/api/v1/orders/cancel-order", (call, book) -> {
            Order order = find(book, call.param("orderId"), "PENDING");
            if (order == null) return noOrder(call.param("orderId"));
            cancel(book, order, 0, "");
            return map("orderId", order.id);
        });
        on("POST", "/api/v2/orders/update-order", (call, book) -> update(call, book, "PENDING"));
        on("POST", "/api/v2/orders/update-position", (call, book) -> update(call, book, "EXECUTED"));
        on("POST", "/api/v1/orders/update-sp-batch", (call, book) -> {
            List<Object> results = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(call.param("orders", "[]")).getAsJsonArray()) {
                JsonObject edit = item.getAsJsonObject();
                Order order = find(book, text(edit, "orderId"), "EXECUTED");
                Map<String, Object> result = map("orderId", text(edit, "orderId"));
                for (String field : new String[] {"takeProfitPrice", "stopLossPrice", "trailingStopLossPips"}) {
                    String value = text(edit, field);
                    if (!value.isEmpty()) result.put(field, order != null && setLevel(order, field, value) == null);
                }
                if (order != null) push(book, order, "MODIFY");
                results.add(result);
            }
            return results;
        });
        on("POST", "/api/v1/orders/update-cancel-sl-tp", (call, book) -> {
            Order order = find(book, call.param("orderId"), null);
            if (order == null) return noOrder(call.param("orderId"));
            order.cancelSlTp = Integer.parseInt(call.param("value", "-1"));
            return "";
        });
        on("POST", "/api/v1/orders/close-position", (call, book) -> {
            Order order = find(book, call.param("orderId"), "EXECUTED");
            if (order == null) return noOrder(call.param("orderId"));
            BigDecimal quantity = new BigDecimal(call.param("quantity", order.quantity.toPlainString()));
            if (quantity.signum() <= 0 || quantity.compareTo(order.quantity) > 0) {
                return StandInServer.Reply.error(BAD_QUANTITY, "The quantity to close must be above 0 and at most " + order.quantity.toPlainString() + " lots.");
            }
            if (!market.open(market.instrument(order.symbol))) return closedMarket(order.symbol);
            Order closed = close(book, order, quantity, "");
            return map("orderId", order.id, "instrumentSymbol", order.symbol, "orderDatetime", iso(closed.closeTime),
                    "quantity", quantity, "netPl", closed.netPl, "openingPrice", order.openingPrice.doubleValue());
        });
        on("POST", "/api/v1/orders/close-position-batch", (call, book) -> {
            List<String> done = new ArrayList<>();
            List<String> failed = new ArrayList<>();
            for (JsonElement item : JsonParser.parseString(call.param("orders", "[]")).getAsJsonArray()) {
                JsonObject wanted = item.getAsJsonObject();
                Order order = find(book, text(wanted, "orderId"), "EXECUTED");
                BigDecimal quantity = order == null ? null : new BigDecimal(text(wanted, "quantity").isEmpty() ? order.quantity.toPlainString() : text(wanted, "quantity"));
                if (order == null || quantity.signum() <= 0 || quantity.compareTo(order.quantity) > 0 || !market.open(market.instrument(order.symbol))) {
                    failed.add(text(wanted, "orderId"));
                } else {
                    close(book, order, quantity, "");
                    done.add(order.id);
                }
            }
            return map("successList", done, "failList", failed);
        });
        on("GET", "/api/v1/orders/page", (call, book) -> {
            List<Order> found = filter(book, call);
            if (call.param("page") == null) return page(found, 1, Math.max(1, found.size()));
            return page(found, Integer.parseInt(call.param("page")), Integer.parseInt(call.param("size", "20")));
        });
        on("GET", "/api/v1/orders/all", (call, book) -> {
            List<Object> found = new ArrayList<>();
            for (String id : call.param("orderIds", "").split(",")) {
                Order order = find(book, id.trim(), null);
                if (order != null) found.add(info(order));
            }
            return found;
        });
        on("GET", "/api/v2/instruments/mixed-data", (call, book) -> {
            List<Order> found = filter(book, call);
            Set<String> symbols = new java.util.LinkedHashSet<>();
            for (Order order : found) symbols.add(order.symbol);
            List<Object> instruments = new ArrayList<>();
            List<Object> statuses = new ArrayList<>();
            List<Object> quotations = new ArrayList<>();
            for (String symbol : symbols) {
                JsonObject instrument = market.instrument(symbol);
                instruments.add(market.details(instrument));
                statuses.add(market.status(instrument));
                quotations.add(StartAndHome.quotation(market.quote(symbol), instrument));
            }
            return map("pageOrders", page(found, 1, Math.max(1, found.size())), "allInstruments", instruments,
                    "allInstrumentStatus", statuses, "allQuotations", quotations);
        });
        on("GET", "/api/v1/funds/balances", (call, book) -> balance(book));
        on("POST", "/api/v1/customers/demo/balance", (call, book) -> {
            BigDecimal amount = new BigDecimal(call.param("balance", "0"));
            if (!book.demo) return StandInServer.Reply.error(BAD_REQUEST, "Only a demo account takes demo funds.");
            if (amount.signum() <= 0 || amount.compareTo(new BigDecimal(1000000)) > 0) {
                return StandInServer.Reply.error(BAD_REQUEST, "Demo funds must be above 0 and at most 1,000,000.");
            }
            book.balance = amount.setScale(2, RoundingMode.HALF_UP);
            return book.balance.toPlainString();
        });
        on("POST", "/api/v1/customers/demo/reset", (call, book) -> {
            if (!book.demo) return StandInServer.Reply.error(BAD_REQUEST, "Only a demo account can be reset.");
            for (Order order : new ArrayList<>(book.orders)) {
                if ("EXECUTED".equals(order.status)) close(book, order, order.quantity, "RESET");
                else if ("PENDING".equals(order.status)) cancel(book, order, 0, "");
            }
            book.balance = DEMO_FUNDS;
            return book.balance.toPlainString();
        });
        agreementsAndBonus();
        alertsAndReminders();
    }

    private void agreementsAndBonus() {
        on("GET", "/api/v1/customers/status", (call, book) -> map("statusCode", "Normal"));
        on("GET", "/api/v2/customers/agreement", (call, book) -> map("license", "STANDIN",
                "action", AGREEMENT_VERSION.equals(signedAgreements.get(book.user)) ? "NONE" : "UPDATE",
                "agreement", List.of(map("id", "client-agreement", "type", "CLIENT_AGREEMENT", "version", AGREEMENT_VERSION))));
        on("POST", "/api/v2/customers/agreement", (call, book) -> {
            JsonObject signed = JsonParser.parseString(call.param("data", "{}")).getAsJsonObject();
            if (!signed.has("agreement")) return StandInServer.Reply.error(BAD_REQUEST, "No agreement to sign.");
            for (JsonElement item : signed.getAsJsonArray("agreement")) signedAgreements.put(book.user, text(item.getAsJsonObject(), "version"));
            return null;
        });
        server.route("GET", "/api/v3/cms/agreement", call -> map("title", "Client agreement updated",
                "description", "We have updated the client agreement (version " + AGREEMENT_VERSION + "). Please read and accept it to continue trading.",
                "agreement", List.of(map("name", "Client agreement", "url", "https://app.app-host.example/agreement/client")),
                "button_left", "Decline", "button_right", "Accept"));
        on("GET", "/api/v2/customers/get-auto-close-agreement", (call, book) -> autoCloseSigned.contains(book.user) ? new ArrayList<>()
                : List.of(map("id", "auto-close", "type", "AUTO_CLOSE_AGREEMENT", "version", "1")));
        on("POST", "/api/v2/customers/agreement-auto-close", (call, book) -> {
            autoCloseSigned.add(book.user);
            return null;
        });

        on("GET", "/api/v1/bonus/user-info", (call, book) -> map("accountStatus", book.orders.isEmpty() ? "UNTRADED" : "TRADED"));
        on("GET", "/api/v1/bonus/cash/status", (call, book) -> {
            Map<String, Object> coupon = openCoupon(book);
            return coupon == null ? map("status", "") : map("status", "untrade", "link", "", "amount", "10", "currencyCode", "$", "depositAmount", "0");
        });
        on("GET", "/api/v1/bonus/cash/list", (call, book) -> {
            List<Object> open = new ArrayList<>();
            for (Map<String, Object> coupon : book.coupons) if ("INIT".equals(coupon.get("status"))) open.add(coupon);
            return open;
        });
        on("POST", "/api/v1/bonus/order/bind", (call, book) -> {
            Order order = find(book, call.param("orderId"), null);
            if (order == null) return noOrder(call.param("orderId"));
            for (Map<String, Object> coupon : book.coupons) {
                if (coupon.get("id").equals(call.param("bindCode")) && "INIT".equals(coupon.get("status"))) {
                    coupon.put("status", "USED");
                    order.coupon = (String) coupon.get("id");
                    return map("orderId", order.id, "bindCode", coupon.get("id"));
                }
            }
            return StandInServer.Reply.error(BAD_REQUEST, "The coupon " + call.param("bindCode") + " cannot be used.");
        });
        on("GET", "/api/v1/bonus/activity/aggregation", (call, book) -> {
            BigDecimal lots = new BigDecimal(call.param("lots", "0"));
            List<Object> activities = new ArrayList<>();
            for (Map<String, Object> coupon : book.coupons) {
                if (!"INIT".equals(coupon.get("status"))) continue;
                boolean enough = lots.compareTo(new BigDecimal("0.01")) >= 0;
                activities.add(map("name", coupon.get("title"), "activityInfo", null, "cashInfo", map("cashId", coupon.get("id")),
                        "hintText", enough ? "10 USD cash on this order" : "Trade at least 0.01 lots", "isAvailable", enough, "isLastChoose", false));
            }
            return map("activities", activities, "summary", map("totalCount", activities.size(), "isRememberLastChoose", false));
        });
        // The week's demo-trading contest: the rank is by the closed P/L of this week among the demo accounts.
        on("GET", "/api/v1/bonus/mocktrade/info", (call, book) -> {
            LocalDate monday = LocalDate.now(ZoneOffset.UTC).with(java.time.DayOfWeek.MONDAY);
            long start = monday.atStartOfDay(ZoneOffset.UTC).toEpochSecond();
            BigDecimal mine = closedPl(book(book.user, true), start);
            int rank = 1;
            int count = 0;
            for (Book other : books.values()) {
                if (!other.demo) continue;
                count++;
                if (closedPl(other, start).compareTo(mine) > 0) rank++;
            }
            return map("startTime", start, "endTime", start + 7 * 86400 - 1, "rank", rank, "lastRank", null, "applyCount", count, "link", "");
        });
        on("GET", "/api/v2/activity/bonus/detail", (call, book) -> {
            List<Object> trades = new ArrayList<>();
            for (Order order : book.orders) {
                if (order.coupon != null) trades.add(map("lotSize", order.quantity.toPlainString(), "status", order.status, "bonus", "10"));
            }
            LocalDate today = LocalDate.now(ZoneOffset.UTC);
            return map("accountStatus", book.orders.isEmpty() ? "UNTRADED" : "TRADED", "startDatetime", today.withDayOfMonth(1) + "T00:00:00",
                    "endDatetime", today.withDayOfMonth(today.lengthOfMonth()) + "T23:59:59", "leftCount", String.valueOf(openCoupon(book) == null ? 0 : 1),
                    "totalPoint", "0", "totalAmount", String.valueOf(10 * trades.size()), "isValid", true,
                    "expireTime", String.valueOf(today.withDayOfMonth(today.lengthOfMonth()).atTime(23, 59, 59).toEpochSecond(ZoneOffset.UTC)),
                    "currentTime", String.valueOf(System.currentTimeMillis() / 1000), "tradeList", trades);
        });
    }

    private void alertsAndReminders() {
        on("POST", "/api/v1/customers/alerts/add", (call, book) -> {
            String symbol = call.param("instrumentSymbol");
            if (market.instrument(symbol == null ? "" : symbol) == null) return StandInServer.Reply.error(BAD_REQUEST, "No instrument " + symbol + ".");
            BigDecimal value = new BigDecimal(call.param("value", "0"));
            if (value.signum() <= 0) return StandInServer.Reply.error(BAD_PRICE, "The alert's price must be above 0.");
            String id = String.valueOf(nextId++);
            Map<String, Object> alert = map("id", id, "exId", id, "instrumentSymbol", symbol, "creationDatetime", iso(now()),
                    "type", call.param("type", "BUY"), "trigger", call.param("trigger", "HIGHER_OR_EQUAL"), "value", value, "rate", call.param("rate", "ONCE"));
            alerts.computeIfAbsent(book.user, key -> new ArrayList<>()).add(alert);
            if (crossed(alert)) alertsAbove.add(alert.get("id"));
            return alert;
        });
        on("GET", "/api/v1/customers/alerts", (call, book) -> alerts.getOrDefault(book.user, new ArrayList<>()));
        on("GET", "/api/v1/customers/alerts-by-symbol", (call, book) -> bySymbol(alerts.get(book.user), call.param("instrumentSymbol")));
        on("POST", "/api/v1/customers/alerts/delete", (call, book) -> remove(alerts.get(book.user), call.param("id")));
        on("POST", "/api/v1/customers/watching-reminder/add", (call, book) -> {
            String symbol = call.param("instrumentSymbol");
            if (market.instrument(symbol == null ? "" : symbol) == null) return StandInServer.Reply.error(BAD_REQUEST, "No instrument " + symbol + ".");
            Map<String, Object> reminder = map("id", String.valueOf(nextId++), "instrumentSymbol", symbol, "creationDatetime", iso(now()),
                    "type", call.param("type", "BUY"), "trigger", call.param("trigger", ""), "rate", call.param("rate", "KEEP"));
            reminders.computeIfAbsent(book.user, key -> new ArrayList<>()).add(reminder);
            return reminder;
        });
        on("POST", "/api/v1/customers/watching-reminder/update", (call, book) -> {
            for (Map<String, Object> reminder : reminders.getOrDefault(book.user, new ArrayList<>())) {
                if (reminder.get("id").equals(call.param("id"))) {
                    for (String field : new String[] {"type", "trigger", "rate"}) {
                        if (call.param(field) != null) reminder.put(field, call.param(field));
                    }
                    return "";
                }
            }
            return StandInServer.Reply.error(NO_ORDER, "No reminder " + call.param("id") + ".");
        });
        on("POST", "/api/v1/customers/watching-reminder/delete", (call, book) -> remove(reminders.get(book.user), call.param("id")));
        on("GET", "/api/v1/customers/watching-reminder/list", (call, book) -> reminders.getOrDefault(book.user, new ArrayList<>()));
        on("GET", "/api/v1/customers/watching-reminder/list-by-symbol", (call, book) -> bySymbol(reminders.get(book.user), call.param("instrumentSymbol")));
    }

    private Object createOrder(StandInServer.Call call, Book book) {
        String symbol = call.param("instrumentSymbol", "");
        JsonObject instrument = market.instrument(symbol);
        if (instrument == null) return StandInServer.Reply.error(BAD_REQUEST, "No instrument " + symbol + ".");
        JsonObject rules = market.details(instrument);
        String side = call.param("type", "");
        if (!"BUY".equals(side) && !"SELL".equals(side)) return StandInServer.Reply.error(BAD_REQUEST, "The order's side must be BUY or SELL.");
        BigDecimal quantity = new BigDecimal(call.param("quantity", "0"));
        BigDecimal min = rules.get("minTradingQuantity").getAsBigDecimal();
        BigDecimal max = rules.get("maxTradingQuantity").getAsBigDecimal();
        BigDecimal step = rules.get("stepLot").getAsBigDecimal();
        if (quantity.compareTo(min) < 0 || quantity.compareTo(max) > 0 || quantity.remainder(step).signum() != 0) {
            return StandInServer.Reply.error(BAD_QUANTITY, "The quantity must be " + min.toPlainString() + " to " + max.toPlainString()
                    + " lots, in steps of " + step.toPlainString() + ".");
        }
        if (!market.open(instrument)) return closedMarket(symbol);
        Order order = new Order();
        order.symbol = symbol;
        order.side = side;
        order.quantity = quantity;
        order.leverage = call.param("leverage") == null ? leverage(instrument) : new BigDecimal(call.param("leverage"));
        if (order.leverage.signum() <= 0) return StandInServer.Reply.error(BAD_REQUEST, "The leverage must be above 0.");
        order.orderTime = now();
        Market.Quote quote = market.quote(symbol);
        BigDecimal price = "BUY".equals(side) ? quote.ask : quote.bid;
        if (call.param("orderPrice") != null) {
            order.orderPrice = new BigDecimal(call.param("orderPrice"));
            boolean below = order.orderPrice.compareTo(price) < 0;
            order.priceType = call.param("orderPriceType", "BUY".equals(side) == below ? "LIMIT" : "STOP");
            if (order.orderPrice.signum() <= 0 || order.orderPrice.compareTo(price) == 0
                    || ("LIMIT".equals(order.priceType) != ("BUY".equals(side) == below))) {
                return StandInServer.Reply.error(BAD_PRICE, "A " + order.priceType.toLowerCase() + " " + side.toLowerCase() + " order's price must be "
                        + (("LIMIT".equals(order.priceType)) == "BUY".equals(side) ? "below " : "above ") + price.toPlainString() + ".");
            }
            price = order.orderPrice;
        } else {
            order.orderPrice = price;
        }
        BigDecimal margin = margin(order, price);
        BigDecimal free = free(book);
        if (margin.compareTo(free) > 0) {
            return StandInServer.Reply.error(NO_MARGIN, "Not enough free margin: the order needs " + money(margin) + " USD, the account has " + money(free) + " USD.");
        }
        for (String field : new String[] {"takeProfitPrice", "stopLossPrice", "trailingStopLossPips"}) {
            String error = call.param(field) == null ? null : level(order, field, new BigDecimal(call.param(field)), price);
            if (error != null) return StandInServer.Reply.error(BAD_PRICE, error);
        }
        for (String field : new String[] {"takeProfitPrice", "stopLossPrice", "trailingStopLossPips"}) {
            if (call.param(field) != null) setLevel(order, field, call.param(field));
        }
        if (call.param("expireTime") != null) order.expireTime = Long.parseLong(call.param("expireTime"));
        if (call.param("autoCloseTime") != null) order.autoCloseTime = Long.parseLong(call.param("autoCloseTime"));
        order.id = String.valueOf(nextId++);
        book.orders.add(order);
        if (call.param("orderPrice") == null) {
            fill(book, order, price);
        } else {
            order.status = "PENDING";
            StandInServer.log("order " + order.id + ": " + side + " " + quantity.toPlainString() + " " + symbol + " " + order.priceType + " at " + order.orderPrice.toPlainString() + ", pending");
            push(book, order, "CREATE");
        }
        return info(order);
    }

    /** Edits a pending order (its price, quantity, TP/SL, trailing stop, expiry) or a position (TP/SL, trailing stop, auto-close): each field on its own, but a TP/SL on the wrong side refuses the edit. */
    private Object update(StandInServer.Call call, Book book, String status) {
        Order order = find(book, call.param("orderId"), status);
        if (order == null) return noOrder(call.param("orderId"));
        Market.Quote quote = market.quote(order.symbol);
        BigDecimal reference = "PENDING".equals(status) ? new BigDecimal(call.param("orderPrice", order.orderPrice.toPlainString()))
                : "BUY".equals(order.side) ? quote.bid : quote.ask;
        for (String field : new String[] {"takeProfitPrice", "stopLossPrice", "trailingStopLossPips"}) {
            // A level on the wrong side refuses the edit with its message, which the app toasts (it shows no per-field result).
            BigDecimal level = call.param(field) == null ? BigDecimal.ZERO : new BigDecimal(call.param(field));
            String error = level.signum() == 0 ? null : level(order, field, level, reference);
            if (error != null) return StandInServer.Reply.error(BAD_PRICE, error);
        }
        Map<String, Object> result = map("orderStatus", 1);
        if ("PENDING".equals(status) && call.param("quantity") != null) {
            BigDecimal quantity = new BigDecimal(call.param("quantity"));
            JsonObject rules = market.details(market.instrument(order.symbol));
            boolean valid = quantity.compareTo(rules.get("minTradingQuantity").getAsBigDecimal()) >= 0
                    && quantity.compareTo(rules.get("maxTradingQuantity").getAsBigDecimal()) <= 0
                    && quantity.remainder(rules.get("stepLot").getAsBigDecimal()).signum() == 0;
            result.put("quantity", valid ? 1 : 0);
            if (valid) order.quantity = quantity;
            else {
                result.put("quantityCode", BAD_QUANTITY);
                result.put("quantityMessage", "The quantity must be " + rules.get("minTradingQuantity").getAsString() + " to "
                        + rules.get("maxTradingQuantity").getAsString() + " lots.");
            }
        }
        if ("PENDING".equals(status) && call.param("orderPrice") != null) {
            BigDecimal price = new BigDecimal(call.param("orderPrice"));
            BigDecimal now = "BUY".equals(order.side) ? quote.ask : quote.bid;
            boolean valid = price.signum() > 0 && ("LIMIT".equals(order.priceType) == ("BUY".equals(order.side) == (price.compareTo(now) < 0)))
                    && price.compareTo(now) != 0;
            result.put("orderPrice", valid ? 1 : 0);
            if (valid) order.orderPrice = price;
            else {
                result.put("orderPriceCode", BAD_PRICE);
                result.put("orderPriceMessage", "A " + order.priceType.toLowerCase() + " order's price must be on the other side of " + now.toPlainString() + ".");
            }
        }
        for (String field : new String[] {"takeProfitPrice", "stopLossPrice", "trailingStopLossPips"}) {
            if (call.param(field) != null) result.put(field, setLevel(order, field, call.param(field)) == null ? 1 : 0);
        }
        for (String field : new String[] {"expireTime", "autoCloseTime"}) {
            if (call.param(field) == null) continue;
            long time = Long.parseLong(call.param(field));
            boolean valid = time == 0 || millis(time) > System.currentTimeMillis();
            result.put(field, valid ? 1 : 0);
            if (!valid) continue;
            if ("expireTime".equals(field)) order.expireTime = time == 0 ? null : time;
            else order.autoCloseTime = time == 0 ? null : time;
        }
        for (Object value : result.values()) if (Integer.valueOf(0).equals(value)) result.put("orderStatus", 0);
        push(book, order, "MODIFY");
        return result;
    }

    /** Sets a TP/SL price or trailing distance ("0" cancels it); the error when the level is on the wrong side of the price now. */
    private String setLevel(Order order, String field, String value) {
        BigDecimal level = new BigDecimal(value);
        if (level.signum() != 0) {
            Market.Quote quote = market.quote(order.symbol);
            BigDecimal reference = "PENDING".equals(order.status) ? order.orderPrice : "BUY".equals(order.side) ? quote.bid : quote.ask;
            String error = level(order, field, level, reference);
            if (error != null) return error;
        }
        BigDecimal set = level.signum() == 0 ? null : level;
        if ("takeProfitPrice".equals(field)) order.takeProfit = set;
        else if ("stopLossPrice".equals(field)) order.stopLoss = set;
        else {
            order.trailingPips = set;
            order.trailingPrice = null;
        }
        return null;
    }

    private String level(Order order, String field, BigDecimal level, BigDecimal reference) {
        if ("trailingStopLossPips".equals(field)) return level.signum() > 0 ? null : "The trailing stop must be above 0 pips.";
        boolean above = "takeProfitPrice".equals(field) == "BUY".equals(order.side);
        if (level.signum() > 0 && level.compareTo(reference) * (above ? 1 : -1) > 0) return null;
        return ("takeProfitPrice".equals(field) ? "The take-profit" : "The stop-loss") + " of a " + order.side.toLowerCase() + " order must be "
                + (above ? "above " : "below ") + reference.toPlainString() + ".";
    }

    private void fill(Book book, Order order, BigDecimal price) {
        order.status = "EXECUTED";
        order.openingPrice = price;
        order.openTime = now();
        order.margin = margin(order, price);
        StandInServer.log("order " + order.id + ": " + order.side + " " + order.quantity.toPlainString() + " " + order.symbol + " filled at "
                + price.toPlainString() + ", margin " + money(order.margin) + " USD");
        push(book, order, "CREATE");
    }

    private void cancel(Book book, Order order, int code, String reason) {
        order.status = "CANCELLED";
        order.closeTime = now();
        order.cancelReasonCode = code;
        order.reason = reason;
        StandInServer.log("order " + order.id + " cancelled" + (reason.isEmpty() ? "" : ": " + reason));
        push(book, order, "CANCEL");
    }

    /** Closes quantity of a position at the price now; a part closes as a new (closed) order and the position keeps the rest. */
    private Order close(Book book, Order order, BigDecimal quantity, String reason) {
        Market.Quote quote = market.quote(order.symbol);
        BigDecimal price = "BUY".equals(order.side) ? quote.bid : quote.ask;
        Order closed = order;
        if (quantity.compareTo(order.quantity) < 0) {
            closed = new Order();
            closed.id = String.valueOf(nextId++);
            closed.symbol = order.symbol;
            closed.side = order.side;
            closed.priceType = order.priceType;
            closed.orderPrice = order.orderPrice;
            closed.openingPrice = order.openingPrice;
            closed.leverage = order.leverage;
            closed.orderTime = order.orderTime;
            closed.openTime = order.openTime;
            closed.quantity = quantity;
            closed.margin = order.margin.multiply(quantity).divide(order.quantity, 2, RoundingMode.HALF_UP);
            order.margin = order.margin.subtract(closed.margin);
            order.quantity = order.quantity.subtract(quantity);
            book.orders.add(closed);
        }
        closed.netPl = pl(closed, price);
        closed.closePrice = price;
        closed.closeTime = now();
        closed.status = "CLOSED";
        closed.reason = reason;
        book.balance = book.balance.add(closed.netPl);
        StandInServer.log("order " + closed.id + ": closed " + quantity.toPlainString() + " " + order.symbol + " at " + price.toPlainString()
                + (reason.isEmpty() ? "" : " (" + reason + ")") + ", P/L " + money(closed.netPl) + " USD, balance " + money(book.balance) + " USD");
        push(book, order, closed == order ? "CLOSE" : "MODIFY");
        return closed;
    }

    /** Every second: pending orders that the price reached fill, positions whose TP/SL/trailing stop or auto-close time came close, expired orders are cancelled, alerts fire. */
    synchronized void tick() {
        long time = System.currentTimeMillis();
        for (Book book : books.values()) {
            for (Order order : new ArrayList<>(book.orders)) {
                JsonObject instrument = market.instrument(order.symbol);
                if (!market.open(instrument)) continue;
                Market.Quote quote = market.quote(order.symbol);
                boolean buy = "BUY".equals(order.side);
                if ("PENDING".equals(order.status)) {
                    BigDecimal price = buy ? quote.ask : quote.bid;
                    int side = price.compareTo(order.orderPrice);
                    boolean reached = "LIMIT".equals(order.priceType) ? (buy ? side <= 0 : side >= 0) : (buy ? side >= 0 : side <= 0);
                    if (order.expireTime != null && millis(order.expireTime) <= time) cancel(book, order, 1, "EXPIRED");
                    else if (reached && margin(order, price).compareTo(free(book)) > 0) cancel(book, order, 2, "NOT_ENOUGH_MARGIN");
                    else if (reached) fill(book, order, price);
                } else if ("EXECUTED".equals(order.status)) {
                    BigDecimal price = buy ? quote.bid : quote.ask;
                    if (order.trailingPips != null) {
                        BigDecimal distance = order.trailingPips.multiply(instrument.get("stepPrice").getAsBigDecimal());
                        BigDecimal trail = buy ? price.subtract(distance) : price.add(distance);
                        if (order.trailingPrice == null || trail.compareTo(order.trailingPrice) * (buy ? 1 : -1) > 0) order.trailingPrice = trail;
                    }
                    int sign = buy ? 1 : -1;
                    if (order.takeProfit != null && price.compareTo(order.takeProfit) * sign >= 0) close(book, order, order.quantity, "TAKE_PROFIT");
                    else if (order.stopLoss != null && price.compareTo(order.stopLoss) * sign <= 0) close(book, order, order.quantity, "STOP_LOSS");
                    else if (order.trailingPrice != null && price.compareTo(order.trailingPrice) * sign <= 0) close(book, order, order.quantity, "TRAILING_STOP");
                    else if (order.autoCloseTime != null && millis(order.autoCloseTime) <= time) close(book, order, order.quantity, "AUTO_CLOSE");
                }
            }
            if (book.orders.stream().anyMatch(order -> "EXECUTED".equals(order.status))) pushBalance(book);
        }
        for (Map.Entry<String, List<Map<String, Object>>> mine : alerts.entrySet()) {
            for (Map<String, Object> alert : new ArrayList<>(mine.getValue())) {
                boolean crossed = crossed(alert);
                if (crossed && alertsAbove.add(alert.get("id"))) {
                    StandInServer.log("alert " + alert.get("id") + ": " + alert.get("instrumentSymbol") + " reached " + alert.get("value"));
                    server.socket.push(mine.getKey(), ALERT_PUSH, new PushSocket.Proto().string(1, (String) alert.get("id"))
                            .string(2, (String) alert.get("instrumentSymbol")).varint(3, "SELL".equals(alert.get("type")) ? 1 : 0)
                            .varint(4, "LOWER_OR_EQUAL".equals(alert.get("trigger")) ? 1 : 0).string(5, alert.get("value").toString()));
                    if ("ONCE".equals(alert.get("rate"))) mine.getValue().remove(alert);
                    if ("DAILY".equals(alert.get("rate"))) alertsFiredOn.put(alert.get("id"), LocalDate.now(ZoneOffset.UTC));
                } else if (!crossed && !LocalDate.now(ZoneOffset.UTC).equals(alertsFiredOn.get(alert.get("id")))) {
                    alertsAbove.remove(alert.get("id")); // a daily alert that went today waits for tomorrow
                }
            }
        }
    }

    private boolean crossed(Map<String, Object> alert) {
        Market.Quote quote = market.quote((String) alert.get("instrumentSymbol"));
        BigDecimal price = "SELL".equals(alert.get("type")) ? quote.bid : quote.ask;
        int side = price.compareTo((BigDecimal) alert.get("value"));
        return "LOWER_OR_EQUAL".equals(alert.get("trigger")) ? side <= 0 : side >= 0;
    }

    /**
     * Tells the user's /ws-v2 sockets (PushSocket) an order's new state (OrderInfo2, of type CREATE, MODIFY, CLOSE or CANCEL),
     * then the balance, when the order's account is the one the user trades in.
     */
    private void push(Book book, Order order, String type) {
        if (!inUse(book)) return;
        BigDecimal price = "PENDING".equals(order.status) ? order.orderPrice : "CLOSED".equals(order.status) ? order.closePrice : order.openingPrice;
        BigDecimal lot = market.instrument(order.symbol).get("lotSize").getAsBigDecimal();
        server.socket.push(book.user, ORDER_PUSH, new PushSocket.Proto().string(1, order.symbol).string(2, order.id).string(3, type)
                .string(4, order.status).string(5, order.quantity.toPlainString()).string(6, price.toPlainString()).varint(7, order.orderTime)
                .varint(8, "SELL".equals(order.side) ? 1 : 0).string(9, plain(order.stopLoss)).string(10, plain(order.takeProfit))
                .string(11, plain(order.trailingPips)).string(12, order.quantity.multiply(lot).toPlainString()).string(13, order.leverage.toPlainString())
                .varint(14, "LIMIT".equals(order.priceType) ? 1 : "STOP".equals(order.priceType) ? 2 : 0).string(15, "0")
                .varint(16, CLOSE_REASONS.indexOf(order.reason) + 1));
        pushBalance(book);
    }

    /** The balance (AccountBalance) to the user's sockets, when the account is the one the user trades in. */
    private void pushBalance(Book book) {
        if (!inUse(book)) return;
        Map<String, Object> now = balance(book);
        PushSocket.Proto balance = new PushSocket.Proto();
        String[] fields = {"availableBalance", "balance", "equity", "margin", "maintenanceMargin", "marginRatio", "profitOrLoss", "currencyCode",
                "availableCashout", "overnightFunding", "credit"};
        for (int i = 0; i < fields.length; i++) balance.string(i + 1, String.valueOf(now.get(fields[i])));
        server.socket.push(book.user, BALANCE_PUSH, balance);
    }

    private static boolean inUse(Book book) {
        Accounts.Account account = Accounts.ACCOUNTS.get(book.user);
        return account != null && book.demo != "REAL_MONEY".equals(account.mode);
    }

    private static String plain(BigDecimal value) {
        return value == null ? "" : value.toPlainString();
    }

    /** BalanceInfo: the cash balance, the floating P/L and margin of the open positions at the prices now, and what follows from them. */
    Map<String, Object> balance(Book book) {
        BigDecimal pl = BigDecimal.ZERO;
        BigDecimal margin = BigDecimal.ZERO;
        for (Order order : book.orders) {
            if (!"EXECUTED".equals(order.status)) continue;
            Market.Quote quote = market.quote(order.symbol);
            pl = pl.add(pl(order, "BUY".equals(order.side) ? quote.bid : quote.ask));
            margin = margin.add(order.margin);
        }
        BigDecimal equity = book.balance.add(pl);
        BigDecimal free = equity.subtract(margin);
        return map("status", "AVAILABLE", "name", book.demo ? "DEMO" : "REAL_MONEY", "currencyCode", "USD", "profitOrLoss", money(pl),
                "equity", money(equity), "availableBalance", money(free), "margin", money(margin),
                "maintenanceMargin", money(margin.multiply(new BigDecimal("0.5"))),
                "marginRatio", margin.signum() == 0 ? BigDecimal.ZERO : equity.divide(margin, 4, RoundingMode.HALF_UP),
                "availableCashout", money(free.min(book.balance).max(BigDecimal.ZERO)), "bonus", BigDecimal.ZERO, "balance", money(book.balance),
                "rebate", BigDecimal.ZERO, "overnightFunding", BigDecimal.ZERO, "level", 0, "accountId", book.id, "credit", BigDecimal.ZERO);
    }

    private BigDecimal free(Book book) {
        return new BigDecimal(balance(book).get("availableBalance").toString());
    }

    /** The order's value at price over its leverage, in USD. */
    private BigDecimal margin(Order order, BigDecimal price) {
        JsonObject instrument = market.instrument(order.symbol);
        BigDecimal value = order.quantity.multiply(instrument.get("lotSize").getAsBigDecimal()).multiply(price);
        return usd(value.divide(order.leverage, 10, RoundingMode.HALF_UP), instrument).setScale(2, RoundingMode.HALF_UP);
    }

    /** The P/L of the order closed at price, in USD. */
    private BigDecimal pl(Order order, BigDecimal price) {
        JsonObject instrument = market.instrument(order.symbol);
        BigDecimal move = "BUY".equals(order.side) ? price.subtract(order.openingPrice) : order.openingPrice.subtract(price);
        return usd(move.multiply(order.quantity).multiply(instrument.get("lotSize").getAsBigDecimal()), instrument).setScale(2, RoundingMode.HALF_UP);
    }

    /** An amount in the instrument's currency, in USD at the bid now (a USDxxx pair divides, an xxxUSD pair multiplies). */
    private BigDecimal usd(BigDecimal amount, JsonObject instrument) {
        String currency = instrument.get("currencyCode").getAsString();
        if ("USD".equals(currency)) return amount;
        if (market.instrument("USD" + currency) != null) return amount.divide(market.quote("USD" + currency).bid, 10, RoundingMode.HALF_UP);
        if (market.instrument(currency + "USD") != null) return amount.multiply(market.quote(currency + "USD").bid);
        return amount;
    }

    private static BigDecimal leverage(JsonObject instrument) {
        return BigDecimal.ONE.divide(instrument.get("leverage").getAsBigDecimal(), 0, RoundingMode.HALF_UP);
    }

    /** OrderInfo: the order, with its P/L at the prices now while it is open; a pending order opens at its price (the app reckons its P/L from there). */
    private Map<String, Object> info(Order order) {
        JsonObject instrument = market.instrument(order.symbol);
        Market.Quote quote = market.quote(order.symbol);
        BigDecimal lot = instrument.get("lotSize").getAsBigDecimal();
        boolean open = "EXECUTED".equals(order.status);
        BigDecimal pl = open ? pl(order, "BUY".equals(order.side) ? quote.bid : quote.ask) : order.netPl;
        return map("subType", "", "orderId", order.id, "orderNo", order.id, "instrumentName", instrument.get("name").getAsString(),
                "instrumentSymbol", order.symbol, "volume", order.quantity.multiply(lot), "type", order.side, "status", order.status,
                "profitOrLoss", pl, "netProfitOrLoss", pl, "overnightFunding", BigDecimal.ZERO, "orderPrice", order.orderPrice,
                "orderValue", money(order.quantity.multiply(lot).multiply(order.orderPrice)).toPlainString(), "orderDatetime", iso(order.orderTime),
                "openingPrice", "PENDING".equals(order.status) ? order.orderPrice : order.openingPrice, "openingValue", money(order.quantity.multiply(lot).multiply(order.openingPrice)).toPlainString(),
                "openingDatetime", order.openTime == 0 ? "" : iso(order.openTime), "closePrice", order.closePrice,
                "closeValue", money(order.quantity.multiply(lot).multiply(order.closePrice)).toPlainString(),
                "closeDatetime", order.closeTime == 0 ? "" : iso(order.closeTime), "reason", order.reason, "cancelReasonCode", order.cancelReasonCode,
                "clientPrice", order.orderPrice, "clientPriceType", order.priceType, "maintenanceMargin", money(order.margin.multiply(new BigDecimal("0.5"))),
                "margin", order.margin, "takeProfitPrice", order.takeProfit, "stopLossPrice", order.stopLoss, "trailingStopLossPrice", order.trailingPrice,
                "expiryDateTime", "", "quantity", order.quantity, "currencyCode", "USD", "currencySymbol", "$", "tradingStopLoss", "",
                "expiryDatetime", "", "currentBuyPrice", quote.ask, "currentSellPrice", quote.bid, "orderPriceType", order.priceType,
                "trailingStopLossPips", order.trailingPips, "companyEvents", new ArrayList<>(), "leverage", order.leverage,
                "cancelSlTp", order.cancelSlTp, "expireTime", order.expireTime, "autoCloseTime", order.autoCloseTime);
    }

    /** The orders of the statuses asked (all when none), newest first, of the symbol, side (direct 0 buy, 1 sell) and time range asked. */
    private List<Order> filter(Book book, StandInServer.Call call) {
        List<Order> found = new ArrayList<>();
        String statuses = call.param("status", "");
        String direct = call.param("direct");
        String symbol = call.param("symbol", "");
        long from = call.param("startDatetime") == null ? 0 : time(call.param("startDatetime"));
        long to = call.param("endDatetime") == null ? Long.MAX_VALUE : time(call.param("endDatetime"));
        for (Order order : book.orders) {
            long when = order.closeTime != 0 ? order.closeTime : order.orderTime;
            if (!statuses.isEmpty() && !List.of(statuses.split(",")).contains(order.status)) continue;
            if (direct != null && !order.side.equals("0".equals(direct) ? "BUY" : "SELL")) continue;
            if (!symbol.isEmpty() && !symbol.equals(order.symbol)) continue;
            if (when < from || when > to) continue;
            found.add(0, order);
        }
        return found;
    }

    private Map<String, Object> page(List<Order> orders, int number, int size) {
        List<Object> rows = new ArrayList<>();
        for (int i = (number - 1) * size; i < Math.min(orders.size(), number * size); i++) rows.add(info(orders.get(i)));
        return map("total", orders.size(), "pageSize", size, "currentPage", number, "resultList", rows, "unReadSize", 0, "hasMore", number * size < orders.size());
    }

    private static Order find(Book book, String id, String status) {
        for (Order order : book.orders) {
            if (order.id.equals(id) && (status == null || status.equals(order.status))) return order;
        }
        return null;
    }

    private static Map<String, Object> openCoupon(Book book) {
        for (Map<String, Object> coupon : book.coupons) if ("INIT".equals(coupon.get("status"))) return coupon;
        return null;
    }

    private static BigDecimal closedPl(Book book, long since) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Order order : book.orders) if ("CLOSED".equals(order.status) && order.closeTime >= since * 1000) sum = sum.add(order.netPl);
        return sum;
    }

    private static List<Map<String, Object>> bySymbol(List<Map<String, Object>> items, String symbol) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (items != null) for (Map<String, Object> item : items) if (item.get("instrumentSymbol").equals(symbol)) found.add(item);
        return found;
    }

    private static Object remove(List<Map<String, Object>> items, String id) {
        if (items != null && items.removeIf(item -> item.get("id").equals(id))) return "";
        return StandInServer.Reply.error(NO_ORDER, "No alert " + id + ".");
    }

    private static StandInServer.Reply noOrder(String id) {
        return StandInServer.Reply.error(NO_ORDER, "No such open order: " + id + ".");
    }

    private static StandInServer.Reply closedMarket(String symbol) {
        return StandInServer.Reply.error(MARKET_CLOSED, "The market of " + symbol + " is closed now.");
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static BigDecimal money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP);
    }

    private static long now() {
        return System.currentTimeMillis();
    }

    private static long millis(long time) {
        return time < 100_000_000_000L ? time * 1000 : time;
    }

    private static String iso(long millis) {
        return ISO.format(Instant.ofEpochMilli(millis));
    }

    private static long time(String iso) {
        return java.time.LocalDateTime.parse(iso.replace(' ', 'T')).toInstant(ZoneOffset.UTC).toEpochMilli();
    }
}
