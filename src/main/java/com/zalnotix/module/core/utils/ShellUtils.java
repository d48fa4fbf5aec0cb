package com.zalnotix.module.core.utils;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class ShellUtils {

    public androidx.camera.core.l0_2 imageConfig;

    public boolean finished;

    public String lastOutput;

    public String lastError;

    /**
     * 执行命令并逐行读取输出，直到 matcher 匹配某一行为止
     */
    public static void execCommand(String cmd, LineMatcher<String> matcher) {
        BufferedReader reader = null;
        Process process = null;
        try {
            // Runtime.exec(String) splits the command on whitespace and runs no shell, so pipes
            // and quotes are not interpreted. Only stdout is read. Errors are printed, never
            // thrown.
            process = Runtime.getRuntime().exec(cmd);
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                if (matcher.matches(line)) {
                    break;
                }
            }
            // Only when output has ended does this wait for the process to exit. The finally block
            // then closes the reader and destroys the process.
            if (line == null) {
                process.waitFor();
            }
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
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
     * startRegex and endRegex are regex fragments, not literals. The greedy group runs from the first startRegex
     * to the last endRegex on a line. For example ("a[1][2]b", "\\[", "\\]") gives "1][2". Null or
     * empty input, or no match, returns null.
     */
    public static String extractBetween(String expression, String startRegex, String endRegex) {
        if (TextUtils.isEmpty(expression)) {
            return null;
        }
        Pattern pattern = Pattern.compile(startRegex + "(.+)" + endRegex);
        Matcher matcher = pattern.matcher(expression);
        if (matcher.find()) {
            return matcher.group(1);
        }
        return null;
    }

    public interface LineMatcher<T> {

        boolean matches(String line);
    }

}
