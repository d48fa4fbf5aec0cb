// Variant 0 of app.news.InvokeAdapter (a JSON callback of another module's country-document provider): nothing constructs it and it names com.ixrerex.core.data.document.DefaultCountryDocumentProvider, which exists nowhere; moved out unchanged so that InvokeAdapter compiles. Not built.
package app.news;

import com.ixrerex.core.data.document.DefaultCountryDocumentProvider;

import org.json.JSONObject;

final class InvokeAdapterOtherCases {

    public InvokeAdapter(boolean flag, DefaultCountryDocumentProvider target) {
        this.variant = 0;
        this.flag = flag;
        this.target = target;
    }

    public final Object invoke(Object p1) {
        switch (variant) {
            case 0:
                return DefaultCountryDocumentProvider.a(this.flag, (DefaultCountryDocumentProvider) this.target, (JSONObject) p1);
        }
    }
}
