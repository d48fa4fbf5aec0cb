/*
 * Converts a raw response body into a BaseInfo holding a list of LiveCountryInfo, as an RxJava
 * mapping function. It parses the text into a Gson tree, copies errCode and message when "success"
 * is false, and otherwise deserializes the "value" array using the generic type captured by
 * CountryListTypeToken.
 */
package app.countrylist;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.internal.bind.JsonTreeReader;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.LiveCountryInfo;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.functions.Function;

import okhttp3.ResponseBody;

public final class CountryListMapper implements Function<ResponseBody, BaseInfo<List<LiveCountryInfo>>> {
    @Override
    public final BaseInfo<List<LiveCountryInfo>> apply(ResponseBody responseBody) throws IOException {
        // The body can be read only once, so the trimmed text is kept and everything after works
        // on it.
        String sourceStr = responseBody.string().trim();
        Gson gson = new Gson();
        JsonElement jsonElement = gson.fromJson(sourceStr, JsonElement.class);
        // getClass() throws a NullPointerException when parsing yields null, so a null parse fails
        // here before the type check.
        jsonElement.getClass();
        if (!(jsonElement instanceof JsonObject)) {
            throw new JsonParseException("响应格式异常");
        }
        BaseInfo<List<LiveCountryInfo>> baseInfo = new BaseInfo<>();
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        JsonElement jsonElement1 = jsonObject.get("success");
        // On failure, "errCode" and "message" must both be present, and the value is explicitly
        // cleared.
        if (!jsonElement1.getAsBoolean()) {
            baseInfo.setSuccessful(false);
            baseInfo.setValue(null);
            baseInfo.setErrCode(jsonObject.get("errCode").getAsInt());
            baseInfo.setMessage(jsonObject.get("message").getAsString());
            return baseInfo;
        }

        baseInfo.setSuccessful(true);
        JsonElement element = jsonObject.get("value");
        element.getClass();
        // A non-array "value" leaves the value unset while the result still reports success.
        if (element instanceof JsonArray) {
            Type type = new CountryListTypeToken().getType();
            // tree reader positioned on the "value" array
            JsonTreeReader jsonReader = new JsonTreeReader(element);
            List<LiveCountryInfo> countries = gson.fromJson(jsonReader, type);
            baseInfo.setValue(countries);
        }
        return baseInfo;
    }
}
