/*
 * Thread factory that gives each thread it creates the same fixed name and daemon flag.
 */
package threading;

import java.util.concurrent.ThreadFactory;

/**
 * <p>线程丁厂 需要设置name</p>
 *
 */
public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;

    public NamedThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable r) {
        // Every thread from one factory gets the same name, so names cannot tell them apart.
        Thread thread = new Thread(r, name);
        thread.setDaemon(daemon);
        return thread;
    }
}
