package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the stand-in server (StandInServer): the instruments of data/instruments.json and their prices. Each price
 * is a random walk from the instrument's starting price, one step a second, at the instrument's digits and spread,
 * from the stand-in's start on; before it, the price's history is a sum of waves of ten sizes (10 s to a year, each
 * from the instrument's own seeded noise) that ends at the starting price. Candles, the day's open, high and low
 * (yesterday's close is the day's open) and the trends are read from that one series.
 */
public final class Market {

    /** An instrument's price now: bid (sell) and ask (buy), the day's open, high and low, and yesterday's close. */
    public static final class Quote {
        public String symbol;
        public BigDecimal bid;
        public BigDecimal ask;
        public BigDecimal open;
        public BigDecimal high;
        public BigDecimal low;
        public BigDecimal lastClose;
        public long time;

        public BigDecimal change() {
            return bid.subtract(lastClose);
        }

        public BigDecimal changePercent() {
            return change().multiply(BigDecimal.valueOf(100)).divide(lastClose, 2, RoundingMode.HALF_UP);
        }
    }

    private final Map<String, JsonObject> instruments = new LinkedHashMap<>();
    private final Map<String, double[]> walks = new LinkedHashMap<>(); // mid, high, low, the day's open, last step (s)
    /** Each walk's mid price at every second since the start (index 0: the starting price). */
    private final Map<String, List<Double>> ticks = new LinkedHashMap<>();
    private final Random random = new Random();
    /** The history's wave sizes (seconds). */
    private static final long[] WAVES = {10, 60, 300, 900, 3600, 14400, 86400, 604800, 2592000, 31536000};
    private final long start = System.currentTimeMillis() / 1000;

    Market(JsonArray data) {
        long day = start - Math.floorMod(start, 86400);
        for (JsonElement item : data) {
            JsonObject instrument = item.getAsJsonObject();
            String symbol = instrument.get("symbol").getAsString();
            double price = instrument.get("price").getAsDouble();
            instruments.put(symbol, instrument);
            ticks.put(symbol, new ArrayList<>(java.util.Collections.singletonList(price)));
            double open = mid(symbol, day);
            double[] walk = {price, Math.max(open, price), Math.min(open, price), open, start};
            for (long t = day; t < start; t += 60) {
                walk[1] = Math.max(walk[1], mid(symbol, t));
                walk[2] = Math.min(walk[2], mid(symbol, t));
            }
            walks.put(symbol, walk);
        }
    }

    public List<JsonObject> instruments() {
        return new ArrayList<>(instruments.values());
    }

    /** The instrument, or null when the file has none of that symbol. */
    public JsonObject instrument(String symbol) {
        return instruments.get(symbol);
    }

    /** The instruments of a comma-joined symbol list; all of them when symbols is null or empty. */
    public List<JsonObject> instruments(String symbols) {
        if (symbols == null || symbols.isEmpty()) return instruments();
        List<JsonObject> found = new ArrayList<>();
        for (String symbol : symbols.split(",")) {
            JsonObject instrument = instruments.get(symbol.trim());
            if (instrument != null) found.add(instrument);
        }
        return found;
    }

    /** Crypto trades every day; the others from Monday to Friday (UTC). */
    public boolean open(JsonObject instrument) {
        DayOfWeek day = LocalDate.now(ZoneOffset.UTC).getDayOfWeek();
        return "CRYPTO".equals(instrument.get("type").getAsString()) || (day != DayOfWeek.SATURDAY && day != DayOfWeek.SUNDAY);
    }

    /** StatusInfo: open or closed now, with today's session and the next one. */
    public Map<String, Object> status(JsonObject instrument) {
        LocalDate today = LocalDate.now(ZoneOffset.UTC);
        LocalDate next = today.plusDays(1);
        while (!"CRYPTO".equals(instrument.get("type").getAsString()) && next.getDayOfWeek().getValue() > 5) next = next.plusDays(1);
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("symbol", instrument.get("symbol").getAsString());
        status.put("name", instrument.get("name").getAsString());
        status.put("type", instrument.get("type").getAsString());
        status.put("status", open(instrument) ? "MARKET_OPEN" : "MARKET_CLOSED");
        status.put("subStatus", "");
        status.put("effectiveDatetime", today + "T00:00:00");
        status.put("currentTradingSession", session(today));
        status.put("nextTradingSession", session(next));
        // WeekTradeInfo: "1" (Monday) to "7" (Sunday), each day's sessions as the app reads them (HH.MM, UTC), as above.
        Map<String, List<String>> week = new LinkedHashMap<>();
        for (int day = 1; day <= 7; day++) {
            week.put(String.valueOf(day), "CRYPTO".equals(instrument.get("type").getAsString()) || day <= 5 ? List.of("00.00-23.59") : List.of());
        }
        status.put("weekTradingSession", week);
        return status;
    }

    private static Map<String, Object> session(LocalDate day) {
        Map<String, Object> session = new LinkedHashMap<>();
        session.put("startDateTime", day + "T00:00:00");
        session.put("endDateTime", day + "T23:59:59");
        return session;
    }

    /** InstrumentInfo: the file's instrument with its trading rules (lots 0.01 to 50, TP/SL and pending price distances). */
    public JsonObject details(JsonObject instrument) {
        JsonObject details = instrument.deepCopy();
        details.remove("price");
        Map<String, Object> status = status(instrument);
        details.add("status", new JsonPrimitive((String) status.get("status")));
        details.add("effectiveDatetime", new JsonPrimitive((String) status.get("effectiveDatetime")));
        details.add("currentTradingSession", com.google.gson.JsonParser.parseString(StandInServer.GSON.toJson(status.get("currentTradingSession"))));
        details.add("nextTradingSession", com.google.gson.JsonParser.parseString(StandInServer.GSON.toJson(status.get("nextTradingSession"))));
        String[][] rules = {{"stepLot", "0.01"}, {"minTradingQuantity", "0.01"}, {"maxTradingQuantity", "50"}, {"defaultTradingQuantity", "0.01"},
                {"overnightFundingBuy", "-0.01"}, {"overnightFundingSell", "-0.01"}, {"maintenanceMargin", "50"},
                {"defaultTakeProfitPercentage", "1"}, {"defaultStopLossPercentage", "1"}, {"defaultClientPricePercentage", "1"},
                {"defaultTrailingStopLossPips", "100"},
                {"threeDayOvernightFundingTime", "3"}, {"maxInstrumentTradingQuantity", "100"}, {"maxPriceMarginRate", "0.05"}};
        for (String[] rule : rules) {
            if (!details.has(rule[0])) details.add(rule[0], new JsonPrimitive(new BigDecimal(rule[1])));
        }
        // The pending and TP/SL defaults are price distances from the market: two and ten spreads.
        BigDecimal spread = instrument.get("spread").getAsBigDecimal();
        details.add("defaultPendingPips", new JsonPrimitive(spread.multiply(BigDecimal.valueOf(2))));
        details.add("defaultTakeProfitOrStopLossPips", new JsonPrimitive(spread.multiply(BigDecimal.TEN)));
        int leverage = BigDecimal.ONE.divide(instrument.get("leverage").getAsBigDecimal(), 0, RoundingMode.HALF_UP).intValue();
        details.addProperty("leverageRatio", "1:" + leverage);
        details.addProperty("isDynamicSpread", false);
        details.addProperty("overnightFundingTime", "22:00:00");
        details.addProperty("unit", "");
        // The FOREX rule's margin is the lots' units over the leverage in the pair's base currency (EUR of EURUSD).
        details.addProperty("marginCurrencyCode", "FOREX".equals(instrument.get("type").getAsString())
                ? instrument.get("symbol").getAsString().substring(0, 3) : instrument.get("currencyCode").getAsString());
        details.addProperty("marginCalculationRule", "FOREX".equals(instrument.get("type").getAsString()) ? "FOREX" : "CFD");
        details.add("freezeLeverages", new JsonArray());
        details.add("companyEvents", new JsonArray());
        return details;
    }

    public synchronized Quote quote(String symbol) {
        JsonObject instrument = instruments.get(symbol);
        double[] walk = walks.get(symbol);
        long now = System.currentTimeMillis() / 1000;
        boolean open = open(instrument);
        for (; walk[4] < now; walk[4]++) {
            if (open) walk[0] *= 1 + random.nextGaussian() * 0.0004;
            walk[1] = Math.max(walk[1], walk[0]);
            walk[2] = Math.min(walk[2], walk[0]);
            ticks.get(symbol).add(walk[0]);
        }
        int digits = instrument.get("pipPosition").getAsInt();
        BigDecimal spread = instrument.get("spread").getAsBigDecimal();
        Quote quote = new Quote();
        quote.symbol = symbol;
        quote.bid = BigDecimal.valueOf(walk[0]).subtract(spread.divide(BigDecimal.valueOf(2))).setScale(digits, RoundingMode.HALF_UP);
        quote.ask = quote.bid.add(spread).setScale(digits, RoundingMode.HALF_UP);
        quote.open = BigDecimal.valueOf(walk[3]).setScale(digits, RoundingMode.HALF_UP);
        quote.lastClose = quote.open;
        quote.high = BigDecimal.valueOf(walk[1]).setScale(digits, RoundingMode.HALF_UP).max(quote.bid);
        quote.low = BigDecimal.valueOf(walk[2]).setScale(digits, RoundingMode.HALF_UP).min(quote.bid);
        quote.time = System.currentTimeMillis();
        return quote;
    }

    /** The mid price at second t: the walk's since the start, the history's before it. */
    private double mid(String symbol, long t) {
        if (t >= start) {
            quote(symbol);
            List<Double> walk = ticks.get(symbol);
            synchronized (this) {
                return walk.get((int) Math.min(t - start, walk.size() - 1));
            }
        }
        return instruments.get(symbol).get("price").getAsDouble() * Math.exp(wave(symbol, t) - wave(symbol, start));
    }

    /** The history's sum of waves at second t: each a line between its seeded values at multiples of its size. */
    private static double wave(String symbol, long t) {
        double sum = 0;
        for (long size : WAVES) {
            long knot = Math.floorDiv(t, size);
            double at = noise(symbol, size, knot);
            // A wave's size: the walk's (0.04 % a second's root) up to a minute, growing more slowly beyond it, at most 5 %.
            double height = size < 60 ? 0.0004 * Math.sqrt(size) : Math.min(0.05, 0.0031 * Math.pow(size / 60.0, 0.25));
            sum += height * (at + (noise(symbol, size, knot + 1) - at) * Math.floorMod(t, size) / size);
        }
        return sum;
    }

    /** A seeded value in [-1, 1) for the symbol's wave of size at knot. */
    private static double noise(String symbol, long size, long knot) {
        long h = symbol.hashCode() * 0x9E3779B97F4A7C15L + size * 0xBF58476D1CE4E5B9L + knot * 0x94D049BB133111EBL;
        h = (h ^ (h >>> 30)) * 0xBF58476D1CE4E5B9L;
        h = (h ^ (h >>> 27)) * 0x94D049BB133111EBL;
        return ((h ^ (h >>> 31)) >>> 11) / (double) (1L << 52) - 1;
    }

    /** Second t as the app's dates read it (UTC): 2026-12-01T10:00:00. */
    public static String dateTime(long t) {
        return java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME.format(java.time.LocalDateTime.ofEpochSecond(t, 0, ZoneOffset.UTC));
    }

    /** The bid (sell) or ask (buy) at second t, at the instrument's digits. */
    public BigDecimal price(String symbol, long t, boolean buy) {
        JsonObject instrument = instruments.get(symbol);
        BigDecimal spread = instrument.get("spread").getAsBigDecimal();
        BigDecimal bid = BigDecimal.valueOf(mid(symbol, t)).subtract(spread.divide(BigDecimal.valueOf(2)));
        return (buy ? bid.add(spread) : bid).setScale(instrument.get("pipPosition").getAsInt(), RoundingMode.HALF_UP);
    }

    /** The second a candle of the interval (ChartEvent's name: MI1 to H4, D1, W1, MO1) that holds second t starts. */
    public static long candleStart(String interval, long t) {
        java.time.LocalDate day = java.time.LocalDate.ofEpochDay(Math.floorDiv(t, 86400));
        switch (interval) {
            case "W1":
                return day.with(DayOfWeek.MONDAY).toEpochDay() * 86400;
            case "MO1":
                return day.withDayOfMonth(1).toEpochDay() * 86400;
            default:
                long size = candleSize(interval);
                return t - Math.floorMod(t, size);
        }
    }

    private static long candleSize(String interval) {
        switch (interval) {
            case "MI5": return 300;
            case "MI15": return 900;
            case "MI30": return 1800;
            case "H1": return 3600;
            case "H2": return 7200;
            case "H4": return 14400;
            case "D1": return 86400;
            default: return 60;
        }
    }

    private static long nextCandle(String interval, long start) {
        if ("MO1".equals(interval)) return java.time.LocalDate.ofEpochDay(start / 86400).plusMonths(1).toEpochDay() * 86400;
        return start + ("W1".equals(interval) ? 604800 : candleSize(interval));
    }

    /**
     * ChartInfo candles of the interval: size < 0 gives -size candles up to the one holding second from, size > 0
     * gives size candles from it on; none starts after now. Open, high, low and close are the bid's or ask's, sampled
     * sixty times a candle; the candle now closes at the price now.
     */
    public List<Map<String, Object>> candles(String symbol, String interval, long from, int size, boolean buy) {
        long now = System.currentTimeMillis() / 1000;
        List<Long> starts = new ArrayList<>();
        long at = candleStart(interval, Math.min(from, now));
        if (size < 0) {
            for (int i = 0; i < -size; i++, at = candleStart(interval, at - 1)) starts.add(0, at);
        } else {
            for (int i = 0; i < size && at <= now; i++, at = nextCandle(interval, at)) starts.add(at);
        }
        List<Map<String, Object>> candles = new ArrayList<>();
        for (long open : starts) {
            long close = Math.min(nextCandle(interval, open), now);
            BigDecimal high = price(symbol, open, buy);
            BigDecimal low = high;
            for (int i = 1; i <= 60; i++) {
                BigDecimal price = price(symbol, open + (close - open) * i / 60, buy);
                high = high.max(price);
                low = low.min(price);
            }
            Map<String, Object> candle = new LinkedHashMap<>();
            candle.put("open", price(symbol, open, buy));
            candle.put("high", high);
            candle.put("low", low);
            candle.put("close", price(symbol, close, buy));
            candle.put("datetime", dateTime(open));
            candles.add(candle);
        }
        return candles;
    }
}
