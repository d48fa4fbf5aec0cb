package server;

import java.io.IOException;

/**
 * Part of the stand-in server (StandInServer): the market data group: the quotes' WebSocket (PushSocket).
 */
final class MarketData {

    private MarketData() {
    }

    static void register(StandInServer server) throws IOException {
        server.route("GET", "/ws-v2", call -> server.socket.open());
    }
}
