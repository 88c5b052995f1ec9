package com.zaltaza.boxhdmoviesonlinego;

/**
 * The parts that every server address is built from. Each key is a setting: keys 1 and 26 are
 * the two servers' bases, and the others are the path parts that callers append to them. Both
 * bases sit under one setting, the system property {@code backend.url} (the backend stand-in on
 * this machine unless a launcher or a test points it at another port).
 */
public class ApiKeyProvider {

    public static final String DEFAULT_BACKEND = "http://127.0.0.1:18080/";

    public static String token = "?token=local";
    public static String suffix = "&format=json";
    public static String serverBase = "/send";
    public static String reportParam = "?action=report";

    private static ApiKeyProvider instance;

    public static synchronized ApiKeyProvider getInstance() {
        if (instance == null) instance = new ApiKeyProvider();
        return instance;
    }

    /** Returns the setting for a key, or an empty text for a key that is not in use. */
    public String getApiKey(int key) {
        String backend = System.getProperty("backend.url", DEFAULT_BACKEND);
        switch (key) {
            case 1: return backend + "one/";
            case 2: return "api/";
            case 4: return "popup";
            case 5: return "privacy";
            case 6: return "ads";
            case 25: return "report";
            case 26: return backend + "two/";
            case 27: return "settings?pack=";
            case 28: return "home";
            case 31: return "category?id=";
            case 32: return "search?q=";
            case 33: return "credit?id=";
            case 34: return "privacy";
            default: return "";
        }
    }
}
