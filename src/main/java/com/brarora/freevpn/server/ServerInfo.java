/*
 * Plain holder for one server list entry, filled through setters. ipAddress has no setter here, so
 * this class itself never assigns it.
 */
package com.brarora.freevpn.server;

import com.anchorfree.partner.api.e.Country;

/**
 * One country of the server list: name holds its code and country its display name.
 */
public class ServerInfo {

    private String name;
    private String country;
    private String ipAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * The SDK's country for this entry's code.
     */
    public Country getVpnServer() {
        // Each call builds a new Country from the code, so two calls give two separate objects.
        return new Country(name);
    }
}
