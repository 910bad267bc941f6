/*
 * Base for a part that registers its endpoints.
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** One app part's endpoints on the shop server stand-in; see ShopServer's top comment. */
public abstract class Routes {
    public abstract void register(ShopServer s);

    /** A row's field as text: "" when the row or field is missing, JSON text for an object. */
    static String str(JsonObject o, String k) {
        JsonElement v = o == null ? null : o.get(k);
        return v == null || v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString();
    }
}
