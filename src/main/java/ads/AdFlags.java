/*
 * Lazily created process-wide holder of a ready flag; getInstance uses double-checked locking on
 * the volatile instance, and isReady returns the public field.
 */
package ads;

/**
 * 就绪标记（单例）
 */
public final class AdFlags {
    public boolean ready = false;

    // 单例模式
    public static volatile AdFlags instance;

    public static AdFlags getInstance() {
        if (instance == null) {
            synchronized (AdFlags.class) {
                if (instance == null) {
                    instance = new AdFlags();
                }
            }
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

}
