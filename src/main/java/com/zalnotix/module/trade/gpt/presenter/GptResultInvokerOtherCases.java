// Case 0 of GptResultInvoker from another version: nothing constructs it (the GptResultPresenter constructor has no caller) and it names GptResultPresenter.mapLoadFinish, which exists nowhere; moved out unchanged so that GptResultInvoker compiles. Not built.
import com.zalnotix.module.base.models.BaseInfo;
            case 0:
                return GptResultPresenter.mapLoadFinish((GptResultPresenter) this.source, (List) this.extra, this.flag, (BaseInfo) object);
