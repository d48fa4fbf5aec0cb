package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the stand-in server (StandInServer): the calls of the start and the home tab before sign-in: the ping, the
 * country lists, the scene config (the native page route table) and the toggles, the language texts, the upgrade
 * check, the instruments with their types, statuses and quotations, the risers and fallers, the home recommendations,
 * and the device and marketing reports.
 * Campaigns (impressions, material, theme) are none here, so those lists come back empty.
 */
final class StartAndHome {

    /** The newest version of the app that the stand-in knows: the app's own, so no upgrade is offered. */
    private static final String LATEST_VERSION = "5.5.0";

    private StartAndHome() {
    }

    static void register(StandInServer server) throws IOException {
        Market market = server.market;
        server.route("GET", "/api/v1/cms/ping", call -> null);
        JsonElement countries = StandInServer.readData("countries.json");
        server.route("GET", "/api/v3/cms/countries", call -> countries);
        // The live-account country list; the other config types are none here.
        server.route("GET", "/api/v1/misc/configs", call -> "COUNTRY_LIST".equals(call.param("type")) ? countries : new JsonArray());
        // The scene's native page route table: every page the app routes to natively, for each scene alike.
        JsonElement pageRoutes = StandInServer.readData("page-routes.json");
        server.route("GET", "/api/v1/misc/scene-config", call -> pageRoutes);
        JsonObject toggles = new JsonObject();
        toggles.addProperty("hasInit", true);
        toggles.addProperty("ob_skip", true); // the guide's skip: a guest may look around before signing up
        server.route("GET", "/api/v3/operation/toggle", call -> toggles);
        // The texts the app already holds are the newest: the same version, nothing to replace.
        server.route("GET", "/api/v3/cms/language/update", call -> map("version", call.param("version", "1")));
        server.route("GET", "/api/v1/app/upgrade", call -> map("title", "", "version", LATEST_VERSION, "content", "",
                "isForceUpdate", false, "updatedPercent", "100", "downloadUrl", ""));
        server.route("POST", "/api/v1/customers/language", call -> map("language", call.param("language")));
        server.route("POST", "/api/v1/customers/locale", call -> null);
        server.route("POST", "/api/v1/app/device/bind-deviceToken", call -> new JsonObject());
        server.route("POST", "/api/v1/app/device/first-open", call -> new JsonObject());
        server.route("POST", "/api/v1/app/device/marketing-data", call -> "");
        server.route("GET", "/chat/http/reply/not-read-num", call -> 0);
        server.route("GET", "/api/v3/operation/impression", call -> new JsonArray());
        server.route("GET", "/api/v4/operation/theme", call -> map("theme", "", "impression", new JsonArray()));
        server.route("POST", "/api/v4/operation/material/effect-configs/get-content", call -> map("contents", new JsonArray()));
        server.route("GET", "/api/v3/cms/getDispText", call -> new JsonArray());
        server.route("GET", "/api/v1/growth/promotion/deeplink", call -> map("link", ""));
        // A link's code (its last path segment) names a native page of the route table: its app link is that page's, else none.
        server.route("GET", "/api/v3/cms/applink", call -> {
            for (JsonElement route : pageRoutes.getAsJsonArray()) {
                if (text(route.getAsJsonObject(), "url").equals(call.param("code", ""))) return map("link", "https://broker.example/" + call.param("code"));
            }
            return map("link", "");
        });
        server.route("GET", "/api/v3/cms/mixed-data", call -> new JsonObject());

        server.route("GET", "/api/v4/operation/instruments", call -> {
            List<Object> names = new ArrayList<>();
            int index = 0;
            for (JsonObject instrument : market.instruments()) {
                names.add(map("symbol", symbol(instrument), "name", text(instrument, "name"), "engName", text(instrument, "name"),
                        "description", text(instrument, "description"), "type", text(instrument, "type"), "currencyPair", new JsonArray(),
                        "industry", "", "icon", "", "sortIndex", index++));
            }
            return map("resultList", names);
        });
        server.route("GET", "/api/v4/operation/instrument-types", call -> {
            Map<String, Object> types = new LinkedHashMap<>();
            for (JsonObject instrument : market.instruments()) {
                // A market of shares (US_SHARE) sits under the shares tab (SHARE), as the trade tabs group them.
                String type = text(instrument, "type");
                boolean shares = type.endsWith("_SHARE");
                String name = shares ? type.substring(0, type.indexOf('_')) + " shares" : type.charAt(0) + type.substring(1).toLowerCase();
                types.putIfAbsent(type, map("code", type, "name", name, "engName", name, "fatherCode", shares ? "SHARE" : "",
                        "fatherName", shares ? "Shares" : "", "industrys", new JsonArray()));
            }
            return map("resultList", new ArrayList<>(types.values()));
        });
        server.route("GET", "/api/v1/instruments/all", call -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject instrument : market.instruments(call.param("symbols"))) all.add(market.details(instrument));
            return all;
        });
        server.route("GET", "/api/v1/instruments/status/all", call -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject instrument : market.instruments(call.param("symbols"))) all.add(market.status(instrument));
            return all;
        });
        server.route("GET", "/api/v1/instruments/quotations/all", call -> {
            List<Object> all = new ArrayList<>();
            for (JsonObject instrument : market.instruments(call.param("symbols"))) all.add(quotation(market.quote(symbol(instrument)), instrument));
            return all;
        });
        server.route("GET", "/api/v1/instruments/quotations/change", call -> {
            // Each window's range and its change in percent (the app draws value as a percent): 5 and 60 minutes back, and today.
            String symbol = call.param("symbol");
            Market.Quote quote = market.quote(symbol);
            boolean buy = !"false".equals(call.param("isBuy"));
            BigDecimal price = buy ? quote.ask : quote.bid;
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> ranges = new LinkedHashMap<>();
            for (int minutes : new int[] {5, 60}) {
                BigDecimal first = market.price(symbol, now - minutes * 60L, buy), min = price, max = price;
                for (long t = now - minutes * 60L; t < now; t += minutes) {
                    min = min.min(market.price(symbol, t, buy));
                    max = max.max(market.price(symbol, t, buy));
                }
                ranges.put(minutes + "M", map("min", min, "max", max, "value",
                        price.subtract(first).multiply(BigDecimal.valueOf(100)).divide(first, 2, java.math.RoundingMode.HALF_UP)));
            }
            ranges.put("DAY", map("min", quote.low, "max", quote.high, "value", quote.changePercent()));
            return ranges;
        });
        server.route("GET", "/api/v1/instruments/sort-symbols", call -> {
            List<String> symbols = new ArrayList<>();
            for (JsonObject instrument : ranked(market, "DOWN".equalsIgnoreCase(call.param("direction")))) {
                if (call.param("symbols", "").contains(symbol(instrument))) symbols.add(symbol(instrument));
            }
            return symbols;
        });
        // Risers and fallers: the instruments by their change today; the volatile ones by its size.
        server.route("GET", "/api/v1/instruments/active-plus", call -> {
            List<Object> gainers = new ArrayList<>();
            List<Object> losers = new ArrayList<>();
            for (JsonObject instrument : ranked(market, false)) {
                if (market.quote(symbol(instrument)).change().signum() > 0) gainers.add(active(instrument));
            }
            for (JsonObject instrument : ranked(market, true)) {
                if (market.quote(symbol(instrument)).change().signum() < 0) losers.add(active(instrument));
            }
            List<JsonObject> volatile_ = market.instruments();
            volatile_.sort(Comparator.comparing((JsonObject i) -> market.quote(symbol(i)).changePercent().abs()).reversed());
            List<Object> volatility = new ArrayList<>();
            for (JsonObject instrument : volatile_) volatility.add(active(instrument));
            return map("GAINER", gainers, "LOSER", losers, "VOLATILITY", volatility);
        });
        server.route("GET", "/api/v4/operation/instruments/recommend/one-dollar", call -> page(call, market.instruments(), instrument -> {
            Market.Quote quote = market.quote(symbol(instrument));
            return map("icon", "", "name", text(instrument, "name"), "symbol", symbol(instrument), "changePercent", quote.changePercent(),
                    "changeDirection", quote.change().signum() < 0 ? "DOWN" : "UP", "changePeriod", "1D",
                    "tag", map("text", text(instrument, "type"), "id", text(instrument, "type")), "price", quote.ask);
        }));
        // What the country's traders hold: buyers where the price rose today, sellers where it fell.
        server.route("GET", "/api/v4/operation/instruments/recommend/country", call -> {
            Map<String, Object> page = page(call, market.instruments(), instrument -> {
                BigDecimal change = market.quote(symbol(instrument)).changePercent();
                int buyers = Math.max(5, Math.min(95, 50 + change.multiply(BigDecimal.valueOf(20)).intValue()));
                return map("code", symbol(instrument), "name", text(instrument, "name"), "icon", "", "buyerPercentage", buyers, "sellerPercentage", 100 - buyers);
            });
            page.put("matchType", "COUNTRY");
            page.put("nationalityCode", call.param("nationalityCode", ""));
            return page;
        });
    }

    /** QuotationInfo: the price now, with the day's change from yesterday's close (its percentage a fraction, as the app's quote pushes compute it). */
    static Map<String, Object> quotation(Market.Quote quote, JsonObject instrument) {
        BigDecimal fraction = quote.change().divide(quote.lastClose, 10, java.math.RoundingMode.HALF_UP);
        return map("symbol", quote.symbol, "type", text(instrument, "type"), "sellPrice", quote.bid, "buyPrice", quote.ask,
                "dailyChangeInPercentage", fraction, "dailyChangeInValue", quote.change(), "dailyHigh", quote.high,
                "dailyLow", quote.low, "lastClose", quote.lastClose, "open", quote.open,
                "dailyChangeInPercentage2", fraction, "dailyChangeInValue2", quote.change(), "dailyHigh2", quote.high,
                "dailyLow2", quote.low, "lastClose2", quote.lastClose, "open2", quote.open, "updateTimestamp", quote.time);
    }

    private static List<JsonObject> ranked(Market market, boolean fallersFirst) {
        List<JsonObject> ranked = market.instruments();
        Comparator<JsonObject> byChange = Comparator.comparing(i -> market.quote(symbol(i)).changePercent());
        ranked.sort(fallersFirst ? byChange : byChange.reversed());
        return ranked;
    }

    private static Map<String, Object> active(JsonObject instrument) {
        return map("name", text(instrument, "name"), "symbol", symbol(instrument), "type", text(instrument, "type"));
    }

    /** One page (page from 1, size) of items, as BasePageInfo. */
    static Map<String, Object> page(StandInServer.Call call, List<JsonObject> items, java.util.function.Function<JsonObject, Object> row) {
        int size = Integer.parseInt(call.param("size", "10"));
        int number = Math.max(1, Integer.parseInt(call.param("page", "1")));
        List<Object> rows = new ArrayList<>();
        for (int i = (number - 1) * size; i < Math.min(items.size(), number * size); i++) rows.add(row.apply(items.get(i)));
        return map("total", items.size(), "pageSize", size, "currentPage", number, "resultList", rows, "unReadSize", 0,
                "hasMore", number * size < items.size());
    }

    static String symbol(JsonObject instrument) {
        return text(instrument, "symbol");
    }

    static String text(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsString() : "";
    }

    /** A JSON object of name, value pairs. */
    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
