/*
 * Holds a temporary access key, secret key and security token with an expiry kept as whole seconds
 * since the Unix epoch. The constructor reads the expiry text as UTC. If that text cannot be
 * parsed, the expiry becomes ClockManager's current time divided by 1000, plus 30 seconds.
 * toString prints all four fields.
 */
package oss.auth;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import app.oss.sdk.client.core.common.utils.ClockManager;

public class FederationToken {
    public String tempAccessKey;
    public String tempSecretKey;
    public String securityToken;
    public long expiration;

    /**
     * @param expirationString String格式的过期时间(格式: yyyy-MM-dd'T'HH:mm:ss)
     */
    public FederationToken(String tempAccessKey, String tempSecretKey, String securityToken,
                           String expirationString) {
        this.tempAccessKey = tempAccessKey;
        this.tempSecretKey = tempSecretKey;
        this.securityToken = securityToken;

        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            // Without the UTC zone the text would be read in the device's default zone, which
            // would shift expiration by that zone's offset.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));

            Date expirationDate = format.parse(expirationString);
            // Milliseconds become whole seconds: "1970-01-01T00:01:40" parses to 100000 ms and
            // gives 100. Trailing text after the seconds, such as "Z", does not cause a
            // ParseException.
            this.expiration = expirationDate.getTime() / 1000;
        } catch (ParseException e) {
            this.expiration = ClockManager.currentTimeMillis() / 1000
                    + 30; // 'expirationString' format not correct, using default expired time
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OSSFederationToken [tempAk=");
        sb.append(tempAccessKey).append(", tempSk=").append(tempSecretKey);
        sb.append(", securityToken=").append(securityToken);
        sb.append(", expiration=").append(expiration);
        sb.append("]");
        return sb.toString();
    }
}
