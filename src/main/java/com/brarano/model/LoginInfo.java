/*
 * What Client/login answers: the user's id, the token that every later request sends, and the
 * password the chat service signs in with. It is kept in YjhApplication and saved as JSON under
 * the "login_info" key, so a restart still finds the user logged in.
 */
package com.brarano.model;

public class LoginInfo {
    private String id;
    private String token;
    private String password;

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getPassword() {
        return password;
    }
}
