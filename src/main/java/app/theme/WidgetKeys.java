package app.theme;

public final class WidgetKeys {
    private WidgetKeys() {
    }

    /** The storage key of a widget's value: the key's prefix followed by the widget id. */
    public static String forWidget(int appWidgetId, String prefix) {
        return prefix + appWidgetId;
    }
}
