/*
 * Checks how FederationToken turns its date text into expiration seconds. A UTC timestamp gives
 * seconds since the epoch (00:01:40 on the first day is 60 + 40 = 100), and text that does not
 * parse gives ClockManager's now plus 30 seconds.
 */
package oss.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.oss.sdk.client.core.common.utils.ClockManager;

public class FederationTokenTest {

    @Test
    public void expirationIsUtcSeconds() {
        assertEquals(100, new FederationToken("ak", "sk", "t", "1970-01-01T00:01:40").expiration);
    }

    @Test
    public void unparseableDateExpiresThirtySecondsFromNow() {
        // The before and after readings bracket the construction, so the check holds however long
        // it takes.
        long before = ClockManager.currentTimeMillis() / 1000;
        long expiration = new FederationToken("ak", "sk", "t", "tomorrow").expiration;
        long after = ClockManager.currentTimeMillis() / 1000;
        assertTrue(expiration >= before + 30 && expiration <= after + 30);
    }
}
