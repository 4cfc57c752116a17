package wn46644.express;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
