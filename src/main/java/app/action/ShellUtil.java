package app.action;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShellUtil {

    public String result;
    public String message;
    public boolean loaded;
    /** Told of each output line of a traced run (NetworkDetectionPresenter's traceroute). */
    public OutputObserver observer;

    public interface OutputObserver {
        void onOutput(String line, boolean isFinished, boolean isReached);
    }

    public interface LineFilter<T> {
        /**
         * Returning true stops reading further lines.
         */
        boolean accept(String line);
    }

    /**
     * Runs the command and passes its output lines to the filter until it accepts one.
     */
    public static void runCommand(String command, LineFilter<String> filter) {
        Process process = null;
        BufferedReader buf = null;
        try {
            process = Runtime.getRuntime().exec(command);
            buf = new BufferedReader(new InputStreamReader(process.getInputStream()));

            // Reading ends at the first accepted line or at the end of output.
            String line = buf.readLine();
            while (line != null) {
                if (filter.accept(line)) {
                    break;
                }
                line = buf.readLine();
            }
            // When output has ended, waits for the command to exit before the reader is closed and the process destroyed.
            if (line == null) {
                process.waitFor();
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (buf != null) {
                try {
                    buf.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
    }
    /**
     * regex1 and regex2 are regular expressions, so special characters need escaping. ".+" is
     * greedy: for "a[x] [y]" with "\\[" and "\\]" the result is "x] [y". Returns null on an empty
     * line or no match.
     */
    public static String extractBetween(String line, String regex1, String regex2) {
        if (!TextUtils.isEmpty(line)) {
            Pattern pattern = Pattern.compile(regex1 + "(.+)" + regex2);
            Matcher matcher = pattern.matcher(line);
            if (matcher.find()) {
                return matcher.group(1);
            }
        }
        return null;
    }
}
