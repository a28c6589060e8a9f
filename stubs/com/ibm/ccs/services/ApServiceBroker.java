// Stand-in for the console's service broker: gives a new instance of the service class
// that the console registered for a service interface.
package com.ibm.ccs.services;

import com.ibm.ccp.ICciContext;
import java.util.HashMap;
import java.util.Map;

public class ApServiceBroker
{
    private static final ApServiceBroker INSTANCE = new ApServiceBroker();
    private final Map<Class<?>, Class<?>> services = new HashMap<>();

    public static ApServiceBroker getInstance()
    {
        return INSTANCE;
    }

    /** Registers the console's implementation of a service; null takes it away. */
    public synchronized void registerService(Class<?> type, Class<?> implementation)
    {
        services.put(type, implementation);
    }

    public synchronized Object getService(Class<?> type, ICciContext context) throws ApServiceException
    {
        Class<?> implementation = services.get(type);
        if (implementation == null)
            throw new ApServiceException("No service registered for " + type.getName(), null);
        try
        {
            return implementation.newInstance();
        }
        catch (ReflectiveOperationException e)
        {
            throw new ApServiceException("Cannot create " + implementation.getName(), e);
        }
    }
}
