// Stand-in for the host's tracing class: writes to standard error while the
// system property "trace" is true (java -Dtrace=true).
package com.ibm.as400.access;

public class Trace
{
    public static final int DIAGNOSTIC = 0;
    public static final int INFORMATION = 1;
    public static final int WARNING = 2;
    public static final int ERROR = 3;
    private static final String[] CATEGORIES = { "DIAGNOSTIC", "INFORMATION", "WARNING", "ERROR" };

    public static boolean isTraceOn()
    {
        return Boolean.getBoolean("trace");
    }

    public static boolean isTraceDiagnosticOn()
    {
        return isTraceOn();
    }

    public static void log(int category, String message)
    {
        log(category, message, null);
    }

    public static void log(int category, String message, Throwable e)
    {
        if (!isTraceOn())
            return;
        System.err.println(CATEGORIES[category] + ": " + message);
        if (e != null)
            e.printStackTrace();
    }
}
