/*
 * Gives Gson the full generic type Map<String, String> for decoding.
 */
package com.zalnotix.module.core.web;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

class StringMapTypeToken extends TypeToken<Map<String, String>> {

    public StringMapTypeToken() {}
}
