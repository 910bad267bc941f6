package shopserver;

/** One app part's endpoints on the shop server stand-in; see ShopServer's top comment. */
public abstract class Routes {
    public abstract void register(ShopServer s);
}
