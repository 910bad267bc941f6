// Stand-in for UpdatePlugin's UpdateWorker: the app's subclass fetches the check response text.
package org.lzh.framework.updatepluginlib.business;

import org.lzh.framework.updatepluginlib.model.CheckEntity;

public abstract class UpdateWorker {

    /** Returns the raw response of the check request; runs off the main thread. */
    protected abstract String check(CheckEntity entity) throws Exception;

    /** Lets UpdateBuilder run check() from its own package. */
    public final String request(CheckEntity entity) throws Exception {
        return check(entity);
    }
}
