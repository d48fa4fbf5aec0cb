/*
 * Pairs a Facebook access token with an email address in two public fields that the constructor
 * sets.
 */
package com.zalnotix.module.user.login.model;

import com.facebook.AccessToken;

public class FbModel {
    public AccessToken accessToken;
    public String email;

    public FbModel(AccessToken accessToken, String email) {
        this.accessToken = accessToken;
        this.email = email;
    }
}
