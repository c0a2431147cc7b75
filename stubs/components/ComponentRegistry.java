// Stand-in for Firebase analytics' piece, written from this app's calls (AnalyticsBridge): records the registered classes.
package components;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class ComponentRegistry {
    public final List<Class<?>> registered = new ArrayList<>();

    public <T> void register(Class<T> type, Executor executor, Consumer<? super T> handler) {
        registered.add(type);
    }
}
