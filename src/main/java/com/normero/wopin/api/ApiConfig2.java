/*
 * Reuses ApiConfig's settings, resolving the base address from shop.api2.url first.
 */
package com.normero.wopin.api;

public class ApiConfig2 extends ApiConfig {

    @Override
    public String getBaseUrl() {
        return System.getProperty("shop.api2.url", System.getProperty("shop.api.url", "https://distributor.shop-service.example/"));
    }
}
