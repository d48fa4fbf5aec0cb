package sdk.token;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;

/**
 * Token提供者接口
 */
public interface TokenProvider {

    /**
     * 获取当前Token
     *
     * @return Token字符串，可能为null
     */
    @Nullable
    String getToken();

    /**
     * 获取Token的异步Task
     *
     * @return Token Task
     */
    @NonNull
    Task<String> getTokenTask();

    /**
     * 删除当前Token
     */
    void deleteToken();
}
