package server;

import static server.StartAndHome.map;
import static server.StartAndHome.page;
import static server.StartAndHome.quotation;
import static server.StartAndHome.symbol;
import static server.StartAndHome.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;

/**
 * Part of the stand-in server (StandInServer): the market data group: the quotes' WebSocket (PushSocket); candles,
 * the day's minute line, the trends and the detail's indicators (MA, MACD, RSI, KDJ, StochRSI, ATR, CCI, WR, TRIX)
 * from Market's price series; each account's watchlist; the rankings (hot: the
 * biggest movers today, most followed: in the most watchlists, newest: the file's last instruments first); the
 * strategies (data/strategies.json: pivot levels from the last candle of their period, their direction from the price
 * against the pivot), the technical indicators (data/indicators.json: moving averages, RSI and momentum of their
 * period's candles counted bullish, bearish or neutral), the GPT analyses (data/gpt.json: their opinion from today's
 * change), the buyers' share (from today's change), the change over seven days, the instruments' notices and the
 * deposit guide (data/notices.json).
 */
final class MarketData {

    /** Each account's watchlist, in its order (a guest's under ""). */
    private static final Map<String, List<String>> WATCHLISTS = new ConcurrentHashMap<>();

    private MarketData() {
    }

    static void register(StandInServer server) throws IOException {
        Market market = server.market;
        server.route("GET", "/ws-v2", call -> server.socket.open());

        // Candles of the interval up to (size < 0) or from (size > 0) the candle holding datetime (UTC; now if none).
        server.route("GET", "/api/v1/instruments/klines", call -> {
            String symbol = call.param("symbol");
            String interval = call.param("interval", "H1");
            String datetime = call.param("datetime");
            long from = datetime == null ? now() : LocalDateTime.parse(datetime).toEpochSecond(ZoneOffset.UTC);
            if (market.instrument(symbol) == null) return map("interval", interval, "data", new JsonArray());
            return map("interval", interval, "data", market.candles(symbol, interval, from, Integer.parseInt(call.param("size", "-1000")),
                    "true".equals(call.param("isBuy"))));
        });
        // The day's minute line (KLineInfo): yesterday's close, the day's session and a point a minute up to now.
        server.route("GET", "/api/v1/instruments/timeline", call -> {
            String symbol = call.param("code");
            if (market.instrument(symbol) == null) return new JsonArray();
            boolean buy = "true".equals(call.param("isBuy"));
            long day = now() - Math.floorMod(now(), 86400);
            List<Object> points = new ArrayList<>();
            for (long minute = day; minute <= now(); minute += 60) {
                points.add(map("time", minute * 1000, "current", market.price(symbol, Math.min(minute + 60, now()), buy),
                        "open", market.price(symbol, minute, buy)));
            }
            return Arrays.asList(map("tradeDate", Integer.parseInt(Market.dateTime(day).substring(0, 10).replace("-", "")),
                    "lastclose", market.price(symbol, day, buy), "tradePeriods", Arrays.asList(map("startTime", day * 1000,
                            "endTime", (day + 86400) * 1000 - 1)), "timeLineItemList", points));
        });
        // TrendModel: each symbol's price at every hour of the last day, the last one now.
        server.route("GET", "/api/v1/instruments/trend", call -> {
            List<Object> trends = new ArrayList<>();
            for (JsonObject instrument : market.instruments(call.param("symbol", "").isEmpty() ? null : call.param("symbol"))) {
                List<BigDecimal> prices = new ArrayList<>();
                for (int hour = 24; hour >= 0; hour--) prices.add(market.price(symbol(instrument), now() - hour * 3600L, "true".equals(call.param("isBuy"))));
                trends.add(map("symbol", symbol(instrument), "data", prices));
            }
            return trends;
        });

        // The symbol's indicators at the interval's last candle (one row keyed by the symbol, as the detail's panel reads it).
        server.route("GET", "/api/v1/instruments/volatility/page-indicator", call -> {
            String symbol = call.param("code");
            if (market.instrument(symbol) == null) return map("total", 0, "resultList", new JsonArray());
            return map("total", 1, "resultList", Arrays.asList(map(symbol, indicators(market.candles(symbol, call.param("level", "H1"), now(), -300,
                    "true".equals(call.param("isBuy")))))));
        });

        server.route("GET", "/api/v1/customers/watch-lists", call -> watchlist(server, call));
        server.route("POST", "/api/v1/customers/watch-lists", call -> {
            List<String> list = watchlist(server, call);
            for (String symbol : symbols(call)) {
                if (!list.contains(symbol)) list.add(symbol);
            }
            return String.join(",", list);
        });
        server.route("POST", "/api/v1/customers/watch-lists/remove", call -> {
            List<String> list = watchlist(server, call);
            list.removeAll(symbols(call));
            return String.join(",", list);
        });
        server.route("POST", "/api/v1/customers/watch-lists/replace", call -> {
            List<String> list = watchlist(server, call);
            list.clear();
            list.addAll(symbols(call));
            return String.join(",", list);
        });

        server.route("GET", "/api/v4/operation/symbol/hot-search", call -> {
            List<JsonObject> hot = ofType(market, call.param("type"));
            hot.sort(Comparator.comparing((JsonObject i) -> market.quote(symbol(i)).changePercent().abs()).reversed());
            return ranks(market, call, hot);
        });
        server.route("GET", "/api/v4/operation/symbol/most-follow", call -> {
            List<JsonObject> followed = ofType(market, call.param("type"));
            followed.sort(Comparator.comparing((JsonObject i) -> WATCHLISTS.values().stream().filter(list -> list.contains(symbol(i))).count()).reversed());
            return ranks(market, call, followed);
        });
        server.route("GET", "/api/v4/operation/symbol/newest-publish", call -> {
            List<JsonObject> newest = market.instruments();
            java.util.Collections.reverse(newest);
            return ranks(market, call, newest);
        });

        JsonArray strategies = StandInServer.readData("strategies.json").getAsJsonArray();
        server.route("GET", "/api/v4/operation/strategy/detail", call -> {
            for (JsonElement item : strategies) {
                if (item.getAsJsonObject().get("id").getAsString().equals(call.param("id"))) return strategy(market, item.getAsJsonObject());
            }
            return StandInServer.Reply.error(404, "No such strategy");
        });
        // StrategyPeriodInfo: the symbol's strategy of each period.
        server.route("GET", "/api/v4/operation/strategy/period", call -> {
            Map<String, Object> periods = map("symbol", call.param("symbol"), "symbolName", market.instrument(call.param("symbol")) == null ? ""
                    : text(market.instrument(call.param("symbol")), "name"));
            for (JsonElement item : strategies) {
                if (item.getAsJsonObject().get("symbol").getAsString().equals(call.param("symbol"))) {
                    periods.put(item.getAsJsonObject().get("period").getAsString(), strategy(market, item.getAsJsonObject()));
                }
            }
            return periods;
        });
        // The information module's list (StrategyModel): one page, of a period when type names one.
        server.route("GET", "/api/v4/operation/strategy/page", call -> page(call, items(strategies,
                item -> call.param("type", "").isEmpty() || call.param("type").equalsIgnoreCase(text(item, "period"))), item -> {
                    Map<String, Object> strategy = strategy(market, item);
                    strategy.put("dailyChangeInPercentage", market.quote(text(item, "symbol")).changePercent());
                    strategy.put("link", "");
                    return strategy;
                }));
        // The opportunities' lists (StrategyInfo): of one category (the app's tab, categoryOf), or each item under each of its categories.
        server.route("POST", "/api/v4/operation/strategy/page/list", call -> {
            List<JsonObject> found = items(strategies, item -> inCategory(market, call, item, call.param("type", "")));
            return map("total", found.size(), "resultList", page(call, found, item -> strategyInfo(market, item)).get("resultList"));
        });
        server.route("POST", "/api/v4/operation/strategy/agg-data/list", call -> {
            List<Object> found = new ArrayList<>();
            for (JsonObject item : items(strategies, item -> true)) {
                for (String category : STRATEGY_TABS) {
                    if (!inCategory(market, call, item, category)) continue;
                    Map<String, Object> strategy = strategyInfo(market, item);
                    strategy.put("category", category);
                    found.add(strategy);
                }
            }
            return map("total", found.size(), "resultList", found);
        });

        JsonArray indicators = StandInServer.readData("indicators.json").getAsJsonArray();
        server.route("POST", "/api/v4/operation/tech-indicator/page/list", call -> {
            List<Object> found = new ArrayList<>();
            for (JsonObject item : items(indicators, item -> inCategory(market, call, item, call.param("type", "")))) {
                Map<String, Object> indicator = indicator(market, item);
                if (call.param("direction", "").isEmpty() || call.param("direction").equals(indicator.get("type"))) found.add(indicator);
            }
            int size = Integer.parseInt(call.param("size", "10"));
            int number = Math.max(1, Integer.parseInt(call.param("page", "1")));
            return map("total", found.size(), "resultList", found.subList(Math.min(found.size(), (number - 1) * size), Math.min(found.size(), number * size)));
        });
        server.route("POST", "/api/v4/operation/tech-indicator/agg-data/list", call -> {
            List<Object> found = new ArrayList<>();
            for (JsonObject item : items(indicators, item -> true)) {
                for (String category : INDICATOR_TABS) {
                    if (!inCategory(market, call, item, category)) continue;
                    Map<String, Object> indicator = indicator(market, item);
                    indicator.put("category", category);
                    found.add(indicator);
                }
            }
            return map("total", found.size(), "resultList", found);
        });

        JsonArray analyses = StandInServer.readData("gpt.json").getAsJsonArray();
        // The GPT tabs: each instrument type with analyses, and how many.
        server.route("GET", "/api/v1/chatgpt/symbol/type", call -> {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonObject item : items(analyses, item -> true)) counts.merge(text(market.instrument(text(item, "symbol")), "type"), 1, Integer::sum);
            List<Object> tabs = new ArrayList<>();
            counts.forEach((type, count) -> tabs.add(map("symbolTypeCode", type, "symbolTypeName", type.charAt(0) + type.substring(1).toLowerCase().replace('_', ' '),
                    "total", count)));
            return tabs;
        });
        server.route("GET", "/api/v1/chatgpt/symbol/list", call -> {
            List<JsonObject> found = items(analyses, item -> call.param("symbolType", "").isEmpty()
                    || call.param("symbolType").equals(text(market.instrument(text(item, "symbol")), "type")));
            return page(call, found, item -> analysis(market, item)).get("resultList");
        });
        server.route("GET", "/api/v1/chatgpt/symbol", call -> {
            List<JsonObject> found = items(analyses, item -> text(item, "symbol").equals(call.param("symbol")));
            return found.isEmpty() ? null : analysis(market, found.get(0));
        });
        server.route("GET", "/api/v1/chatgpt/symbol/translate", call -> {
            List<JsonObject> found = items(analyses, item -> text(item, "id").equals(call.param("id")));
            return map("data", found.isEmpty() ? "" : text(found.get(0), "data"));
        });

        // The buyers' and sellers' shares: buyers where the price rose today, sellers where it fell.
        server.route("GET", "/api/v1/cms/emotion", call -> {
            if (market.instrument(call.param("symbol")) == null) return map("buyer", 50, "seller", 50);
            int buyers = Math.max(5, Math.min(95, 50 + market.quote(call.param("symbol")).changePercent().multiply(BigDecimal.valueOf(20)).intValue()));
            return map("buyer", buyers, "seller", 100 - buyers);
        });
        // The change in percent over the interval (D7: seven days).
        server.route("GET", "/api/v4/operation/instruments/data/change-value", call -> {
            String symbol = call.param("symbol");
            String interval = call.param("interval", "D7");
            if (market.instrument(symbol) == null) return new JsonObject();
            BigDecimal then = market.price(symbol, now() - Long.parseLong(interval.substring(1)) * 86400, false);
            BigDecimal change = market.quote(symbol).bid.subtract(then).multiply(BigDecimal.valueOf(100)).divide(then, 2, RoundingMode.HALF_UP);
            return map(interval, change.toPlainString());
        });

        JsonObject notices = StandInServer.readData("notices.json").getAsJsonObject();
        server.route("GET", "/api/v4/operation/instruments/notices", call -> {
            List<Object> found = new ArrayList<>();
            for (JsonObject item : items(notices.getAsJsonArray("notices"), item -> text(item, "symbol").equals(call.param("symbol")))) {
                found.add(map("title", text(item, "title"), "content", text(item, "content"), "link", text(item, "link"), "infoDesc", text(item, "infoDesc")));
            }
            return found;
        });
        server.route("GET", "/api/v4/operation/instruments/data/deposit-guide", call -> notices.get("depositGuide"));
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    /** The request's account's watchlist (a new account's is empty). */
    private static List<String> watchlist(StandInServer server, StandInServer.Call call) {
        String user = server.user(call);
        return WATCHLISTS.computeIfAbsent(user == null ? "" : user, key -> new java.util.concurrent.CopyOnWriteArrayList<>());
    }

    private static List<String> symbols(StandInServer.Call call) {
        List<String> symbols = new ArrayList<>();
        for (String symbol : call.param("instrumentSymbols", "").split(",")) {
            if (!symbol.trim().isEmpty()) symbols.add(symbol.trim());
        }
        return symbols;
    }

    /** The instruments of a trade tab's type (SHARE: every market of shares); all of them for none or another. */
    private static List<JsonObject> ofType(Market market, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject instrument : market.instruments()) {
            String its = text(instrument, "type");
            if (its.equals(type) || ("SHARE".equals(type) && its.endsWith("_SHARE"))) found.add(instrument);
        }
        return found.isEmpty() ? market.instruments() : found;
    }

    /** RankPage: one page of instruments in their rank's order, with their quotations. */
    private static Map<String, Object> ranks(Market market, StandInServer.Call call, List<JsonObject> ranked) {
        Map<String, Object> page = page(call, ranked, instrument -> map("alias", text(instrument, "name"), "name", text(instrument, "name"),
                "symbol", symbol(instrument), "type", text(instrument, "type"), "description", text(instrument, "description"),
                "rank", ranked.indexOf(instrument) + 1, "quotationInfo", quotation(market.quote(symbol(instrument)), instrument)));
        int size = Integer.parseInt(call.param("size", "10"));
        return map("total", ranked.size(), "resultList", page.get("resultList"), "pageCount", (ranked.size() + size - 1) / size);
    }

    private static List<JsonObject> items(JsonArray data, Predicate<JsonObject> kept) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement item : data) {
            if (kept.test(item.getAsJsonObject())) found.add(item.getAsJsonObject());
        }
        return found;
    }

    /** The opportunities' category tabs: the strategies' (StrategyEntryFragment) and the indicators' (the trade tabs' codes after the same three). */
    private static final List<String> STRATEGY_TABS = Arrays.asList("Hot", "WatchList", "All", "Commodities", "FX", "SHARE", "Indices", "Crypto");
    private static final List<String> INDICATOR_TABS = Arrays.asList("Hot", "WatchList", "All", "FOREX", "COMMODITIES", "INDICES", "CRYPTO", "SHARE");

    /**
     * Whether the item's symbol falls in the category (a tab's code): All (or none) every one, Hot the five biggest movers
     * today, WatchList the request's watchList (comma-joined), the others its instrument's type (FX forex, SHARE every
     * market of shares).
     */
    private static boolean inCategory(Market market, StandInServer.Call call, JsonObject item, String category) {
        String symbol = text(item, "symbol");
        String type = text(market.instrument(symbol), "type");
        switch (category) {
            case "":
            case "All":
                return true;
            case "Hot":
                List<JsonObject> movers = market.instruments();
                movers.sort(Comparator.comparing((JsonObject i) -> market.quote(symbol(i)).changePercent().abs()).reversed());
                return movers.stream().limit(5).anyMatch(i -> symbol(i).equals(symbol));
            case "WatchList":
                return Arrays.asList(call.param("watchList", "").split(",")).contains(symbol);
            default:
                return type.equalsIgnoreCase("FX".equals(category) ? "FOREX" : category) || ("SHARE".equalsIgnoreCase(category) && type.endsWith("_SHARE"));
        }
    }

    /** A strategy with its pivot levels from the last whole candle of its period (INTRADAY: 4 h, ST: a day, MT: a week). */
    private static Map<String, Object> strategy(Market market, JsonObject item) {
        String symbol = text(item, "symbol");
        String period = text(item, "period");
        String interval = "INTRADAY".equals(period) ? "H4" : "MT".equals(period) ? "W1" : "D1";
        Map<String, Object> last = market.candles(symbol, interval, Market.candleStart(interval, now()) - 1, -1, false).get(0);
        BigDecimal high = (BigDecimal) last.get("high");
        BigDecimal low = (BigDecimal) last.get("low");
        int digits = market.instrument(symbol).get("pipPosition").getAsInt();
        BigDecimal pivot = high.add(low).add((BigDecimal) last.get("close")).divide(BigDecimal.valueOf(3), digits, RoundingMode.HALF_UP);
        BigDecimal range = high.subtract(low);
        Map<String, Object> strategy = map("id", item.get("id").getAsLong(), "symbol", symbol, "symbolName", text(market.instrument(symbol), "name"),
                "title", text(item, "title"), "description", text(item, "description"), "content", text(item, "content"), "darkImage", "", "image", "",
                "period", period, "time", now(),
                "direction", market.quote(symbol).bid.compareTo(pivot) >= 0 ? "up" : "down",
                "resistance3", high.add(pivot.subtract(low).multiply(BigDecimal.valueOf(2))), "resistance2", pivot.add(range),
                "resistance1", pivot.multiply(BigDecimal.valueOf(2)).subtract(low), "pivot", pivot,
                "support1", pivot.multiply(BigDecimal.valueOf(2)).subtract(high), "support2", pivot.subtract(range),
                "support3", low.subtract(high.subtract(pivot).multiply(BigDecimal.valueOf(2))));
        return strategy;
    }

    /** StrategyInfo: a strategy with its type (bullish or bearish), category (the instrument's type) and the symbol's trend. */
    private static Map<String, Object> strategyInfo(Market market, JsonObject item) {
        Map<String, Object> strategy = strategy(market, item);
        String symbol = text(item, "symbol");
        strategy.put("link", "");
        strategy.put("type", "up".equals(strategy.get("direction")) ? "bullish" : "bearish");
        strategy.put("category", text(market.instrument(symbol), "type"));
        strategy.put("quotationInfo", quotation(market.quote(symbol), market.instrument(symbol)));
        List<BigDecimal> trend = new ArrayList<>();
        for (int hour = 24; hour >= 0; hour--) trend.add(market.price(symbol, now() - hour * 3600L, false));
        strategy.put("trends", trend);
        strategy.put("operationLabel", null);
        return strategy;
    }

    /**
     * TecIndicatorInfo: the close of the period's last candle against its moving averages (5 to 200 candles), its RSI(14)
     * (under 30 bullish, over 70 bearish) and its momentum over ten candles, counted bullish, bearish or neutral.
     */
    private static Map<String, Object> indicator(Market market, JsonObject item) {
        String symbol = text(item, "symbol");
        List<Double> closes = new ArrayList<>();
        for (Map<String, Object> candle : market.candles(symbol, text(item, "period"), now(), -201, false)) closes.add(((BigDecimal) candle.get("close")).doubleValue());
        double close = closes.get(closes.size() - 1);
        int[] counts = new int[3]; // bullish, bearish, neutral
        for (int length : new int[] {5, 10, 20, 30, 50, 100, 200}) {
            double average = closes.subList(closes.size() - length, closes.size()).stream().mapToDouble(Double::doubleValue).average().orElse(close);
            counts[close > average ? 0 : close < average ? 1 : 2]++;
        }
        double gains = 0;
        double losses = 0;
        for (int i = closes.size() - 14; i < closes.size(); i++) {
            double step = closes.get(i) - closes.get(i - 1);
            if (step > 0) gains += step; else losses -= step;
        }
        double rsi = gains + losses == 0 ? 50 : 100 * gains / (gains + losses);
        counts[rsi < 30 ? 0 : rsi > 70 ? 1 : 2]++;
        double momentum = close - closes.get(closes.size() - 11);
        counts[momentum > 0 ? 0 : momentum < 0 ? 1 : 2]++;
        String type = counts[0] > counts[1] ? "bullish" : counts[1] > counts[0] ? "bearish" : "neutral";
        return map("id", text(item, "id"), "symbol", symbol, "symbolName", text(market.instrument(symbol), "name"), "period", text(item, "period"),
                "bullish", counts[0], "bearish", counts[1], "neutral", counts[2], "time", now(),
                "direction", "bullish".equals(type) ? "up" : "bearish".equals(type) ? "down" : "", "type", type,
                "category", text(market.instrument(symbol), "type"), "quotationInfo", quotation(market.quote(symbol), market.instrument(symbol)),
                "operationLabel", null);
    }

    /** GptSymbolInfo: the file's analysis (updated now, in Unix seconds, as the app formats it), its opinion from today's change (over 0.1 % either way, else neutral). */
    private static Map<String, Object> analysis(Market market, JsonObject item) {
        BigDecimal change = market.quote(text(item, "symbol")).changePercent();
        String opinion = change.compareTo(new BigDecimal("0.1")) > 0 ? "bullish" : change.compareTo(new BigDecimal("-0.1")) < 0 ? "bearish" : "neutral";
        return map("id", item.get("id").getAsLong(), "data", text(item, "data"), "updateTime", System.currentTimeMillis() / 1000, "language", text(item, "language"),
                "opinion", opinion, "symbol", text(item, "symbol"), "news", new JsonArray());
    }

    /**
     * The detail's indicator row of candles (oldest first), at the last one: 0 MA5 to MA120, 1 MACD(12,26,9) with DIF
     * and DEA, 2 RSI(14), 3 KDJ(9,3,3), 4 StochRSI(14) K and D, 5 ATR(14) and ATR(13), 6 CCI(14), 7 WR(14), 8 TRIX(12)
     * and its 20-candle average, 10 the last candle (open, close, high, low).
     */
    private static List<Object> indicators(List<Map<String, Object>> candles) {
        int n = candles.size();
        double[] close = new double[n];
        double[] high = new double[n];
        double[] low = new double[n];
        for (int i = 0; i < n; i++) {
            close[i] = ((BigDecimal) candles.get(i).get("close")).doubleValue();
            high[i] = ((BigDecimal) candles.get(i).get("high")).doubleValue();
            low[i] = ((BigDecimal) candles.get(i).get("low")).doubleValue();
        }
        List<Double> averages = new ArrayList<>();
        for (int length : new int[] {5, 10, 20, 30, 60, 120}) averages.add(Arrays.stream(close, n - length, n).average().orElse(0));
        double[] fast = ema(close, 12);
        double[] slow = ema(close, 26);
        double[] dif = new double[n];
        for (int i = 0; i < n; i++) dif[i] = fast[i] - slow[i];
        double[] dea = ema(dif, 9);
        double[] rsi = new double[n];
        for (int i = 14; i < n; i++) {
            double gains = 0;
            double losses = 0;
            for (int j = i - 13; j <= i; j++) {
                gains += Math.max(0, close[j] - close[j - 1]);
                losses += Math.max(0, close[j - 1] - close[j]);
            }
            rsi[i] = gains + losses == 0 ? 50 : 100 * gains / (gains + losses);
        }
        double k = 50;
        double d = 50;
        for (int i = 8; i < n; i++) {
            double top = Arrays.stream(high, i - 8, i + 1).max().orElse(close[i]);
            double bottom = Arrays.stream(low, i - 8, i + 1).min().orElse(close[i]);
            k = (2 * k + (top == bottom ? 50 : 100 * (close[i] - bottom) / (top - bottom))) / 3;
            d = (2 * d + k) / 3;
        }
        double[] stoch = new double[n];
        for (int i = 27; i < n; i++) {
            double top = Arrays.stream(rsi, i - 13, i + 1).max().orElse(0);
            double bottom = Arrays.stream(rsi, i - 13, i + 1).min().orElse(0);
            stoch[i] = top == bottom ? 50 : 100 * (rsi[i] - bottom) / (top - bottom);
        }
        double[] range = new double[n];
        for (int i = 1; i < n; i++) range[i] = Math.max(high[i] - low[i], Math.max(Math.abs(high[i] - close[i - 1]), Math.abs(low[i] - close[i - 1])));
        double[] typical = new double[n];
        for (int i = 0; i < n; i++) typical[i] = (high[i] + low[i] + close[i]) / 3;
        double mean = Arrays.stream(typical, n - 14, n).average().orElse(0);
        double deviation = Arrays.stream(typical, n - 14, n).map(t -> Math.abs(t - mean)).average().orElse(0);
        double top = Arrays.stream(high, n - 14, n).max().orElse(0);
        double bottom = Arrays.stream(low, n - 14, n).min().orElse(0);
        double[] triple = ema(ema(ema(close, 12), 12), 12);
        double[] trix = new double[n];
        for (int i = 1; i < n; i++) trix[i] = 100 * (triple[i] - triple[i - 1]) / triple[i - 1];
        Map<String, Object> last = candles.get(n - 1);
        return Arrays.asList(averages, Arrays.asList(2 * (dif[n - 1] - dea[n - 1]), dif[n - 1], dea[n - 1]), rsi[n - 1], Arrays.asList(k, d, 3 * k - 2 * d),
                Arrays.asList(stoch[n - 1], Arrays.stream(stoch, n - 3, n).average().orElse(0)),
                Arrays.asList(Arrays.stream(range, n - 14, n).average().orElse(0), Arrays.stream(range, n - 13, n).average().orElse(0)),
                deviation == 0 ? 0 : (typical[n - 1] - mean) / (0.015 * deviation), top == bottom ? 50 : 100 * (top - close[n - 1]) / (top - bottom),
                Arrays.asList(trix[n - 1], Arrays.stream(trix, n - 20, n).average().orElse(0)), null,
                Arrays.asList(last.get("open"), last.get("close"), last.get("high"), last.get("low")));
    }

    private static double[] ema(double[] values, int length) {
        double[] average = new double[values.length];
        average[0] = values[0];
        for (int i = 1; i < values.length; i++) average[i] = average[i - 1] + (values[i] - average[i - 1]) * 2 / (length + 1);
        return average;
    }
}
