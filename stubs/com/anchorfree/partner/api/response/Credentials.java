package com.anchorfree.partner.api.response;

/**
 * Stand-in for the partner API's VPN credentials: the exit country, the server and the login for
 * it.
 */
public class Credentials {

    private final String country;
    private final String server;
    private final String username;
    private final String password;

    public Credentials(String country, String server, String username, String password) {
        this.country = country;
        this.server = server;
        this.username = username;
        this.password = password;
    }

    public String getCountry() {
        return country;
    }

    public String getServer() {
        return server;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }
}
