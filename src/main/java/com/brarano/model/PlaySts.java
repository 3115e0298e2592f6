/*
 * Holds an access key id, key secret, security token and expiration as Strings; this class never
 * compares expiration with the clock.
 */
package com.brarano.model;

public class PlaySts {
    private String access_key_id;
    private String access_key_secret;
    private String security_token;
    private String expiration;

    public String getExpiration() {
        return expiration;
    }

    public String getAccess_key_id() {
        return access_key_id;
    }

    public String getAccess_key_secret() {
        return access_key_secret;
    }

    public String getSecurity_token() {
        return security_token;
    }
}
