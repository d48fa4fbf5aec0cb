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
 * is a random walk from the instrument's starting price, one step a second, at the instrument's digits and spread; the
 * day opened at the starting price (yesterday's close).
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
    private final Map<String, double[]> walks = new LinkedHashMap<>(); // mid, high, low, start, last step (s)
    private final Random random = new Random();

    Market(JsonArray data) {
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement item : data) {
            JsonObject instrument = item.getAsJsonObject();
            String symbol = instrument.get("symbol").getAsString();
            double price = instrument.get("price").getAsDouble();
            instruments.put(symbol, instrument);
            walks.put(symbol, new double[] {price, price, price, price, now});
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
        details.addProperty("marginCurrencyCode", instrument.get("currencyCode").getAsString());
        details.addProperty("marginCalculationRule", "FOREX".equals(instrument.get("type").getAsString()) ? "FOREX" : "CFD");
        details.add("freezeLeverages", new JsonArray());
        details.add("companyEvents", new JsonArray());
        return details;
    }

    public synchronized Quote quote(String symbol) {
        JsonObject instrument = instruments.get(symbol);
        double[] walk = walks.get(symbol);
        long now = System.currentTimeMillis() / 1000;
        for (; walk[4] < now; walk[4]++) {
            walk[0] *= 1 + random.nextGaussian() * 0.0004;
            walk[1] = Math.max(walk[1], walk[0]);
            walk[2] = Math.min(walk[2], walk[0]);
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
}
