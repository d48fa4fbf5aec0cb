package scratch;

import okhttp3.*;
import org.junit.Test;
import server.StandInServer;

public class TradingScratch {
    static OkHttpClient client;
    static String call(String method, String path, String form) throws Exception {
        Request.Builder b = new Request.Builder().url("https://app.app-host.example" + path).header("Session-Token", "tok");
        if (method.equals("POST")) b.post(RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded")));
        try (Response r = client.newCall(b.build()).execute()) {
            String body = r.body().string();
            System.out.println(method + " " + path + " " + form + "\n  -> " + r.code() + " " + body);
            return body;
        }
    }
    @Test
    public void run() throws Exception {
        StandInServer s = StandInServer.start();
        s.sessions.put("tok", "u1");
        client = new OkHttpClient();
        call("GET", "/api/v1/funds/balances", null);
        String o = call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=EURUSD&type=BUY&quantity=0.5&leverage=100");
        call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=EURUSD&type=BUY&quantity=0.005&leverage=100");
        call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=XAUUSD&type=BUY&quantity=50&leverage=50");
        call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=EURUSD&type=BUY&quantity=0.1&orderPrice=2&orderPriceType=LIMIT&leverage=100");
        call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=USDJPY&type=SELL&quantity=0.1&orderPrice=151.0&leverage=100");
        call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=BTCUSD&type=BUY&quantity=0.1&takeProfitPrice=1&leverage=5");
        call("POST", "/api/v1/orders/create-order", "marketPrice=1.1&instrumentSymbol=BTCUSD&type=BUY&quantity=0.1&takeProfitPrice=90000&stopLossPrice=60000&leverage=5");
        call("GET", "/api/v1/funds/balances", null);
        call("GET", "/api/v1/orders/page?status=EXECUTED%2CPENDING", null);
        call("POST", "/api/v1/orders/close-position", "marketPrice=1&orderId=100002&quantity=0.2");
        call("POST", "/api/v2/orders/update-position", "orderId=100002&takeProfitPrice=0.5&stopLossPrice=1.0");
        call("POST", "/api/v2/orders/update-order", "orderId=100003&orderPrice=1.2&quantity=0.2");
        call("POST", "/api/v1/orders/update-sp-batch", "orders=" + java.net.URLEncoder.encode("[{\"orderId\":\"100002\",\"takeProfitPrice\":\"2\",\"stopLossPrice\":\"\",\"trailingStopLossPips\":\"\"}]", "UTF-8"));
        call("POST", "/api/v1/orders/cancel-order", "orderId=100003");
        call("POST", "/api/v1/orders/close-position-batch", "orders=" + java.net.URLEncoder.encode("[{\"orderId\":\"100002\",\"quantity\":\"0.3\",\"marketPrice\":\"1\"},{\"orderId\":\"999\",\"quantity\":\"1\",\"marketPrice\":\"1\"}]", "UTF-8"));
        call("GET", "/api/v1/orders/page?status=CLOSED%2CCANCELLED&page=1&size=20", null);
        call("GET", "/api/v2/instruments/mixed-data?status=EXECUTED%2CPENDING", null);
        call("GET", "/api/v1/funds/balances", null);
        call("POST", "/api/v1/customers/alerts/add", "rate=ONCE&instrumentSymbol=EURUSD&type=BUY&trigger=HIGHER_OR_EQUAL&value=1.01");
        call("GET", "/api/v1/bonus/activity/aggregation?symbol=EURUSD&lots=0.1&volume=1&spread=1&refresh=0", null);
        call("GET", "/api/v1/bonus/mocktrade/info", null);
        call("GET", "/api/v2/customers/agreement", null);
        call("POST", "/api/v1/customers/demo/balance", "balance=20000");
        call("POST", "/api/v1/customers/demo/reset", "");
        call("GET", "/api/v1/funds/balances", null);
    }
}
