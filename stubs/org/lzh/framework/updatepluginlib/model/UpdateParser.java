// Stand-in for UpdatePlugin's UpdateParser: turns the check response into an Update.
package org.lzh.framework.updatepluginlib.model;

public interface UpdateParser {

    Update parse(String httpResponse) throws Exception;
}
