/*
 * Callback that runs when a GraphRequestBatch for a token refresh completes. It builds a new
 * AccessToken from the refresh result, taking each field from the result when present and from the
 * old token otherwise, and passes it to the AccessTokenManager singleton's d method. The
 * constructor captures the result, the old token, a flag and three permission sets, and a() reads
 * them only after the batch is done. Every exit from a(), including the early returns, clears the
 * manager's d flag in the finally block.
 */
package app.dispatch;

import com.facebook.AccessToken;
import com.facebook.AccessTokenManager;
import com.facebook.GraphRequestBatch;

import java.util.Date;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs once the token refresh batch has completed and installs the refreshed access token.
 */
public final class AccessTokenRefreshTask implements GraphRequestBatch.Callback {
    public final AccessToken token;
    /**
     * When true, the three permission sets below replace the old token's sets. When false, the old
     * token's sets are kept.
     */
    public final AtomicBoolean refreshing;
    public final HashSet permissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;
    public final AccessTokenManager.RefreshResult refreshResult;
    public final AccessTokenManager manager;

    public AccessTokenRefreshTask(AccessTokenManager.RefreshResult refreshResult, AccessToken token, AtomicBoolean refreshing, HashSet permissions, HashSet declinedPermissions, HashSet expiredPermissions, AccessTokenManager manager) {
        this.refreshResult = refreshResult;
        this.token = token;
        this.refreshing = refreshing;
        this.permissions = permissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
        this.manager = manager;
    }

    @Override
    public final void a() {
        AccessToken token = this.token;
        AtomicBoolean refreshing = this.refreshing;
        // Captured before the try so that the finally block can clear it whichever return is
        // taken.
        AtomicBoolean inProgress = manager.d;
        AccessTokenManager.RefreshResult result = refreshResult;
        String newTokenString = result.a;
        int expiresAt = result.b;
        Long dataAccessExpiration = result.d;
        String graphDomain = result.e;
        try {
            AccessTokenManager.Companion companion = AccessTokenManager.f;
            // With no current token there is nothing to update, but the finally block still runs.
            if (companion.getInstance().c == null) {
                return;
            }
            AccessToken current = companion.getInstance().c;
            String currentUserId = current != null ? current.i : null;
            // Skip when the current token no longer belongs to the refreshed user.
            if (!Objects.equals(currentUserId, token.i)) {
                return;
            }
            // Nothing changed: no permissions were fetched, no new token string arrived and no
            // absolute expiry was given.
            if (!refreshing.get() && newTokenString == null && expiresAt == 0) {
                return;
            }
            Date expires = token.a;
            // An absolute expiry in seconds takes precedence; b=100 gives Date(100000).
            // Multiplying by 1000L widens the int to long before the product, so it cannot
            // overflow.
            if (result.b != 0) {
                expires = new Date(result.b * 1000L);
            } else if (result.c != 0) {
                long now = new Date().getTime();
                expires = new Date(result.c * 1000L + now);
            }
            Object tokenCompanion = AccessToken.l;
            String tokenString = newTokenString == null ? token.e : newTokenString;
            String applicationId = token.h;
            String userId = token.i;
            Set grantedPermissions = refreshing.get() ? permissions : token.b;
            Set declined = refreshing.get() ? declinedPermissions : token.c;
            Set expired = refreshing.get() ? expiredPermissions : token.d;
            TokenSource source = token.f;
            Date lastRefresh = new Date();
            Date dataAccessExpirationTime;
            if (dataAccessExpiration != null) {
                long seconds = dataAccessExpiration;
                dataAccessExpirationTime = new Date(seconds * 1000L);
            } else {
                dataAccessExpirationTime = token.j;
            }
            String domain = graphDomain == null ? token.k : graphDomain;
            AccessToken refreshed = new AccessToken(tokenString, applicationId, userId, grantedPermissions, declined,
                    expired, source, expires, lastRefresh, dataAccessExpirationTime, domain);
            // Passes the rebuilt token to the singleton's d method together with true.
            companion.getInstance().d(refreshed, true);
        } finally {
            inProgress.set(false);
        }
    }
}
