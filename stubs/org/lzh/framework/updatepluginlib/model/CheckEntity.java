// Stand-in for UpdatePlugin's CheckEntity: where the update check asks.
package org.lzh.framework.updatepluginlib.model;

public class CheckEntity {

    /**
     * Only the URL is kept; UpdatePlugin's CheckEntity also carries the request method, parameters
     * and headers.
     */
    private String url;

    public String getUrl() {
        return url;
    }

    public CheckEntity setUrl(String url) {
        this.url = url;
        return this;
    }
}
