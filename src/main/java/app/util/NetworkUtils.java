package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.RouteInfo;
import android.net.Uri;

import app.action.ShellUtil;
import app.config.NetworkConfig;
import com.zalnotix.module.base.BaseApplication;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * The device's connection as the system reports it for the active network.
 */
public final class NetworkUtils {

    private static NetworkCapabilities activeCapabilities() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return null;
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getNetworkCapabilities(network);
    }

    public static boolean isNetworkAvailable() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isVpnConnected() {
        NetworkCapabilities capabilities = activeCapabilities();
        return capabilities != null && capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN);
    }

    /**
     * "WIFI", "MOBILE", "ETHERNET", "OTHER" for a connected network, "NONE" without one.
     */
    public static String getNetworkState() {
        NetworkCapabilities capabilities = activeCapabilities();
        if (capabilities == null) return "NONE";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return "WIFI";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return "MOBILE";
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) return "ETHERNET";
        return "OTHER";
    }

    private static LinkProperties activeLinkProperties() {
        ConnectivityManager manager = (ConnectivityManager) BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) return null;
        Network network = manager.getActiveNetwork();
        return network == null ? null : manager.getLinkProperties(network);
    }

    /**
     * The active network's DNS servers, comma-separated; "" without a network.
     */
    public static String getLocalDns() {
        LinkProperties properties = activeLinkProperties();
        StringBuilder sb = new StringBuilder();
        if (properties != null) {
            for (InetAddress server : properties.getDnsServers()) {
                if (sb.length() > 0) sb.append(",");
                sb.append(server.getHostAddress());
            }
        }
        return sb.toString();
    }

    /**
     * The addresses the API host (NetworkConfig.channel) resolves to, one a line; throws when it
     * does not resolve.
     */
    public static String getDnsParseResult() throws UnknownHostException {
        StringBuilder sb = new StringBuilder();
        for (InetAddress address : InetAddress.getAllByName(Uri.parse(NetworkConfig.getInstance().channel).getHost())) {
            sb.append(address.getHostAddress()).append("\n");
        }
        return sb.toString();
    }

    /**
     * The gateway of the active network's default route, or null.
     */
    public static String getGatewayAddress() {
        LinkProperties properties = activeLinkProperties();
        if (properties == null) return null;
        for (RouteInfo route : properties.getRoutes()) {
            if (route.isDefaultRoute() && route.getGateway() != null) {
                return route.getGateway().getHostAddress();
            }
        }
        return null;
    }

    /**
     * The output of one ping to address (waiting at most 3 s), a line each; "" when ping cannot run.
     */
    public static String getPingOutput(String address) {
        StringBuilder sb = new StringBuilder();
        ShellUtil.runCommand("ping -c 1 -w 3 " + address, line -> {
            sb.append(line).append("\n");
            return false;
        });
        return sb.toString();
    }
}
